/*
 * Shows a stopwatch row with a centered mm:ss readout, a stop button and a play/pause button. One
 * coroutine wakes every second and, only while isRunning is true, adds a second and plays a tick
 * haptic. The buttons only reset seconds or flip isRunning, so all timing happens in that loop.
 */
package com.cyratix.hapticfeedbackdemo.ui.demos

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.cyratix.hapticfeedbackdemo.R
import com.cyratix.hapticfeedbackdemo.ui.components.Button
import com.cyratix.hapticfeedbackdemo.ui.theme.Colors
import com.cyratix.hapticfeedbackdemo.ui.theme.HapticFeedbackDemoTheme
import kotlinx.coroutines.delay

@Composable
fun Stopwatch() {
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Saved across configuration changes along with isRunning; the readout is built only from
        // this count.
        val seconds = rememberSaveable { mutableIntStateOf(0) }

        val time by remember {
            // Minutes are not wrapped at an hour: 3725 seconds gives 62:05, since 3725/60 = 62 and
            // 3725%60 = 5.
            derivedStateOf {
                "${(seconds.intValue / 60).toString().padStart(2, '0')}:${(seconds.intValue % 60).toString().padStart(2, '0')}"
            }
        }

        var isRunning by rememberSaveable { mutableStateOf(false) }

        val view = LocalView.current
        // Keyed on Unit, so the loop starts once when this composable enters composition and is
        // not restarted when isRunning changes.
        LaunchedEffect(Unit) {
            while (true) {
                if (isRunning) {
                    seconds.intValue += 1
                    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                }
                // The delay runs even while paused, so the first increment after pressing play
                // comes up to a second later.
                delay(1000)
            }
        }

        Text(
            text = time,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge,
        )

        Button(
            color = Colors.red,
            drawable = R.drawable.stop,
        ) {
            view.performHapticFeedback(HapticFeedbackConstants.REJECT)
            seconds.intValue = 0
            // Stopping here keeps the count at 0 until play is pressed again.
            isRunning = false
        }

        Button(
            color = Colors.green,
            drawable = if (isRunning) R.drawable.pause else R.drawable.play,
        ) {
            view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            isRunning = !isRunning
        }
    }
}

@Preview
@Composable
private fun StopwatchPreview() {
    HapticFeedbackDemoTheme {
        Stopwatch()
    }
}
