/*
 * Picks one of two Material 3 colour schemes from the system dark-mode setting and applies it to
 * all content below. Only primary, secondary, tertiary and the text colours on background and
 * surface are set; every other colour role keeps the library's default for that scheme.
 */
package com.cyratix.hapticfeedbackdemo.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80,
    onBackground = Gray80,
    onSurface = Gray80,
)

private val LightColorScheme = lightColorScheme(
    primary = Purple40,
    secondary = PurpleGrey40,
    tertiary = Pink40,
    onBackground = Gray20,
    onSurface = Gray20,
)

/**
 * Dark or light follows the system setting, as [Colors] does.
 */
@Composable
fun HapticFeedbackDemoTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (isSystemInDarkTheme()) DarkColorScheme else LightColorScheme,
        content = content
    )
}
