/*
 * Draws a round icon button with a raised face that sinks while pressed, and plays a keyboard-tap
 * haptic at the start of each press. A single interaction source feeds both the click handling and
 * the pressed state. That pressed state drives both the face offset and a coroutine that triggers
 * the haptic.
 */
package com.cyratix.hapticfeedbackdemo.ui.components

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.cyratix.hapticfeedbackdemo.ui.theme.getTextColor
import kotlinx.coroutines.flow.drop

@Composable
fun Button(
    color: Color,
    drawable: Int,
    onClick: () -> Unit,
){
    // Remembered so the same source survives recomposition, letting the pressed state track the
    // clickable's own interactions.
    val interactionSource = remember { MutableInteractionSource() }

    val isPressed by interactionSource.collectIsPressedAsState()
    val view = LocalView.current
    // Keyed on Unit, so the collector starts once and runs while the button stays in composition.
    LaunchedEffect (key1 = Unit){
        // Skip the initial state so haptics only fire on actual presses
        snapshotFlow {
            isPressed
        }.drop(1)
            .collect{
                // snapshotFlow emits only on change, so a press emits true and a release emits
                // false; only the true edge buzzes.
                if (it){
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                }
            }
    }

    // Modifier order matters. The first two backgrounds stay put as a darker base. The offset then
    // shifts the border, top background and icon up 15 px when idle and 1 px when pressed, a 14 px
    // sink. With indication null, this shift is the only visual press feedback.
    Box(
        modifier = Modifier
            .padding(8.dp)
            .size(64.dp)
            .hoverable(
                interactionSource = interactionSource
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .background(color = color, CircleShape)
            .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(0.2f))), CircleShape)
            .offset{ IntOffset(x = 0, y = if (isPressed) -1 else -15)}
            .border(
                1.dp,
                Brush.verticalGradient(listOf(Color.White.copy(0.3f), Color.Transparent)),
                CircleShape
            )
            .background(color = color,CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(drawable),
            contentDescription = null,
            tint = color.getTextColor()
        )
    }
}
