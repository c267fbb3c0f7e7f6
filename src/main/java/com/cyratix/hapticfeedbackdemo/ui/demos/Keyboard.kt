/*
 * An on-screen QWERTY keyboard of three letter rows below a line of typed text. Each tap on a key
 * plays the KEYBOARD_TAP haptic and appends that letter to the saved text. The keys are fixed
 * 24x36dp boxes spaced 4dp apart. The text line and the rows are spread evenly down the demo's
 * height and centred across it.
 */
package com.cyratix.hapticfeedbackdemo.ui.demos

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyratix.hapticfeedbackdemo.ui.components.DemoWindow
import com.cyratix.hapticfeedbackdemo.ui.theme.HapticFeedbackDemoTheme

@Composable
fun Keyboard() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Saveable, so what was typed survives recreation.
        var typed by rememberSaveable { mutableStateOf("") }

        // The haptic is performed on the host view, so it follows that view's own haptic-enabled
        // setting.
        val view = LocalView.current

        // The text starts empty, so this line shows nothing until the first tap.
        Text(
            text = typed,
            style = MaterialTheme.typography.titleLarge,
        )

        // Each row is a string walked letter by letter. The widest row, with 10 keys, spans 10 ×
        // 24 + 9 × 4 = 276dp, which fits inside the demo area on common phone widths.
        listOf("QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM").forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                row.forEach { letter ->
                    Box(
                        modifier = Modifier
                            .size(width = 24.dp, height = 36.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(MaterialTheme.colorScheme.surface)
                            .clickable {
                                // The haptic fires on every tap, including those that push out an
                                // old letter. After 16 letters "ABCDEFGHIJKLMNOP", tapping Q
                                // leaves "BCDEFGHIJKLMNOPQ".
                                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                // Only the last 16 letters are kept, so the line never wraps.
                                typed = (typed + letter).takeLast(16)
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        // The Char is turned into a String for Text. The same string is what the
                        // tests match to find a key.
                        Text(text = letter.toString())
                    }
                }
            }
        }
    }
}

/**
 * The preview places the keyboard in DemoWindow so its SpaceEvenly column has a bounded height.
 */
@Preview(showBackground = true)
@Composable
private fun KeyboardPreview() {
    HapticFeedbackDemoTheme {
        DemoWindow {
            Keyboard()
        }
    }
}
