/*
 * Shows a tappable row that turns haptic feedback on the hosting View on or off, with a label and
 * a switch that mirror the setting. The view flag is the source of truth, and the Compose state
 * only copies it so the row recomposes.
 */
package com.cyratix.hapticfeedbackdemo.ui.components

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp

@Composable
fun Footer(
    modifier: Modifier = Modifier
) {

    val view = LocalView.current
    // This is seeded once and not re-read, so changes made to the flag elsewhere are not
    // reflected.
    var isHapticsOn by remember {
        mutableStateOf(view.isHapticFeedbackEnabled)
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable {
                    // Because performHapticFeedback honours the view's flag, REJECT is felt only
                    // when turning off and CONFIRM only when turning on.
                    view.performHapticFeedback(HapticFeedbackConstants.REJECT)
                    view.isHapticFeedbackEnabled = !view.isHapticFeedbackEnabled
                    isHapticsOn = view.isHapticFeedbackEnabled
                    view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                }
                .padding(16.dp),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Text("Turn ${if (isHapticsOn) "off" else "on"} haptic feedback")

            Spacer(Modifier.width(16.dp))


            // A null onCheckedChange makes the switch display-only, so taps reach the row instead.
            Switch(isHapticsOn, onCheckedChange = null)
        }
    }
}
