/*
 * Supplies accent colors that switch with the system theme, and picks black or white text for a
 * given background by measured contrast. Each Colors property is a composable getter that asks
 * isSystemInDarkTheme on every read and returns the dark or light variant. getTextColor packs the
 * Compose color into an Android ARGB int and compares it against white with ColorUtils. The
 * preview renders all five accents in several forms.
 */
package com.cyratix.hapticfeedbackdemo.ui.theme

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils

/**
 * Convenience colors that change color depending on theme.
 */
object Colors {
    /**
     * Composable getter, so it can only be read inside composition, and each read returns the
     * variant for the current theme rather than a stored value.
     */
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

/**
 * Returns white only when white text reaches a contrast ratio above 4.0 against this color: pure
 * black gives 21, so white; pure white gives 1, so black. ColorUtils rejects a translucent
 * background, so a receiver with alpha below 1 throws instead of returning.
 */
fun Color.getTextColor(): Color {
    // Calculate contrast ratio
    val contrastRatioWithWhite = ColorUtils.calculateContrast(
        AndroidColor.WHITE,
        toIntColor()
    )

    // Choose white or black for maximum contrast
    return if (contrastRatioWithWhite > 4.0) Color.White else Color.Black
}

/**
 * Scales each 0 to 1 channel to 0 to 255 and truncates rather than rounds, so a channel of 0.5
 * becomes 127.
 */
private fun Color.toIntColor() = AndroidColor.argb(
    (alpha * 255).toInt(),
    (red * 255).toInt(),
    (green * 255).toInt(),
    (blue * 255).toInt()
)

@Preview(showSystemUi = false)
@Composable
private fun ColorPalettePreview() {
    // One row per accent, stacked from the top. The colors follow whatever theme the preview runs
    // in.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        listOf(
            Colors.purple,
            Colors.blue,
            Colors.green,
            Colors.yellow,
            Colors.red,
        ).forEach { color ->
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // Fades from the accent to transparent, left to right, so the color is shown over
                // the background.
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    color,
                                    Color.Transparent
                                )
                            ), RoundedCornerShape(4.dp)
                        )
                )

                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .background(color, CircleShape)
                )

                Text("Hello", color = color)
                Icon(imageVector = Icons.Rounded.FavoriteBorder, tint = color, contentDescription = null)

                // This chip has no fixed size; it grows to fit the padded label and is filled with
                // the accent.
                Box(
                    modifier = Modifier.background(
                        color,
                        RoundedCornerShape(4.dp)
                    ).padding(16.dp)
                ) {
                    // The label color comes from the accent's contrast, not from the theme.
                    Text("Goodbye", color = color.getTextColor())
                }
                // The border gradient runs the other way, from transparent to the accent.
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .border(2.dp, Brush.horizontalGradient(listOf(Color.Transparent, color)),
                            RoundedCornerShape(4.dp))
                )
            }
        }
    }
}
