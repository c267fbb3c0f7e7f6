package com.cyratix.hapticfeedbackdemo.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Convenience colors that change color depending on theme.
 */
object Colors {
    val purple @Composable get() = theme(
        dark = Color(0xFFCC79FF),
        light = Color(0xFFB978E0),
    )
    val blue @Composable get() = theme(
        dark = Color(0xFF4C7FE6),
        light = Color(0xFF4FAEB6),
    )
    val green @Composable get() = theme(
        dark = Color(0xFFACF545),
        light = Color(0xFFB6E97B),
    )
    val yellow @Composable get() = theme(
        dark = Color(0xFFFFDF3C),
        light = Color(0xFFC09E43),
    )
    val red @Composable get() = theme(
        dark = Color(0xFFEE5D5D),
        light = Color(0xFFAF3E3E),
    )

    @Composable
    private fun theme(dark: Color, light: Color): Color = if (isSystemInDarkTheme()) dark else light
}
