/*
 * A drag-and-drop demo. A circular piece starts at a home spot on the left and can be dragged by a
 * finger; it either settles on a bordered square on the right or springs back home. The area's
 * size is captured after layout, and the home and target corners are worked out from it in pixels
 * on every recomposition. Drag callbacks set isDragging, dragPosition and isDropped, which pick
 * the animated offset that places the piece and centres DotsBackdrop. A LONG_PRESS haptic marks
 * the pickup, and CONFIRM or REJECT marks the drop.
 */
package com.cyratix.hapticfeedbackdemo.ui.demos

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.toOffset
import com.cyratix.hapticfeedbackdemo.ui.components.DemoWindow
import com.cyratix.hapticfeedbackdemo.ui.components.DotsBackdrop
import com.cyratix.hapticfeedbackdemo.ui.theme.Colors
import com.cyratix.hapticfeedbackdemo.ui.theme.HapticFeedbackDemoTheme

/**
 * These sizes are in dp and are rounded to whole pixels below. The centring offset for a dropped
 * piece is positive only while TargetSize exceeds PieceSize.
 */
private val PieceSize = 40.dp
private val TargetSize = 64.dp

@Composable
fun DragAndDrop() {
    val view = LocalView.current
    val density = LocalDensity.current

    // The demo area's size in pixels, known after the first layout.
    var area by remember { mutableStateOf(IntSize.Zero) }

    // Both are centred vertically: the piece's home 16dp in from the left edge and the target
    // 16dp in from the right. Offsets are top-left corners in pixels.
    val margin = with(density) { 16.dp.roundToPx() }
    val pieceSize = with(density) { PieceSize.roundToPx() }
    val targetSize = with(density) { TargetSize.roundToPx() }
    // At density 2 the margin is 32px and pieceSize is 80px, so in a 400px-tall area home is (32,
    // 160). Before the first layout the area is zero, so home's y is -40; the size change then
    // recomposes with real values.
    val home = IntOffset(margin, (area.height - pieceSize) / 2)
    // At density 2 in a 1000x400px area, target is (1000 - 32 - 128, (400 - 128) / 2) = (840,
    // 136).
    val target = IntOffset(area.width - margin - targetSize, (area.height - targetSize) / 2)

    // A plain remember, so a drag in progress is not restored after recreation, unlike isDropped.
    var isDragging by remember { mutableStateOf(false) }
    // Saveable, so a piece that was dropped on the target stays there across recreation.
    var isDropped by rememberSaveable { mutableStateOf(false) }
    // Where the finger has taken the piece's top-left corner.
    var dragPosition by remember { mutableStateOf(Offset.Zero) }

    // While dragging, the piece follows the finger with no animation lag. Otherwise it springs to
    // the middle of the target or back home.
    val pieceOffset by animateIntOffsetAsState(
        targetValue = when {
            // During a drag the snap spec applies, so the offset jumps straight to the rounded
            // finger position on every move.
            isDragging -> dragPosition.round()
            // Centring the piece in the target: (128 - 80) / 2 = 24, so the piece sits at (864,
            // 160). That is the same y as home, because both are centred vertically.
            isDropped -> target + IntOffset((targetSize - pieceSize) / 2, (targetSize - pieceSize) / 2)
            else -> home
        },
        animationSpec = if (isDragging) snap() else spring(dampingRatio = .5f),
        label = ""
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { area = it }
    ) {
        // The centre is taken from the animated offset, so DotsBackdrop follows the piece through
        // the spring as well as the drag.
        DotsBackdrop(center = (pieceOffset + IntOffset(pieceSize / 2, pieceSize / 2)).toOffset())

        // The target box is drawn at the corner computed in composition. It has no input handling
        // and only marks the drop zone.
        Box(
            modifier = Modifier
                .offset { target }
                .size(TargetSize)
                .border(2.dp, Colors.green, RoundedCornerShape(8.dp))
        )

        // Declared after the target so the piece is drawn over it.
        Box(
            modifier = Modifier
                .offset { pieceOffset }
                .size(PieceSize)
                .background(Colors.purple, CircleShape)
                .pointerInput(area) {
                    // The pointerInput key is area, so the detector restarts when the size changes
                    // and its callbacks capture the new target; otherwise the drop test would use
                    // the zero-size target. The drag starts from the current animated offset, so
                    // grabbing the piece mid-spring causes no jump. For example, dropping with the
                    // corner at (850, 150) puts the centre at (890, 190), which lies inside the
                    // target rectangle from (840, 136) to (968, 264). Rect.contains excludes the
                    // right and bottom edges.
                    detectDragGestures(
                        onDragStart = {
                            isDragging = true
                            dragPosition = pieceOffset.toOffset()
                            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        },
                        onDragEnd = {
                            isDragging = false
                            // Dropped when the piece's centre is over the target.
                            isDropped = Rect(target.toOffset(), Size(targetSize.toFloat(), targetSize.toFloat()))
                                .contains(dragPosition + Offset(pieceSize / 2f, pieceSize / 2f))
                            view.performHapticFeedback(
                                if (isDropped) HapticFeedbackConstants.CONFIRM
                                else HapticFeedbackConstants.REJECT
                            )
                        }
                    ) { _, dragAmount ->
                        dragPosition += dragAmount
                    }
                }
        )
    }
}

/**
 * The preview wraps the demo in the theme and in DemoWindow, which gives DragAndDrop's fillMaxSize
 * a bounded 200dp area.
 */
@Preview(showBackground = true)
@Composable
private fun DragAndDropPreview() {
    HapticFeedbackDemoTheme {
        DemoWindow {
            DragAndDrop()
        }
    }
}
