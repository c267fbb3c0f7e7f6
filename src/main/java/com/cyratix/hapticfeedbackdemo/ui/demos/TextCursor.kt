/*
 * Draws a line of text with a blue caret and a draggable handle beneath it, and gives haptic
 * feedback each time the caret steps to another character. The Text reports its layout, and from
 * it the code takes the bounding box of the character at cursorIndex; the caret bar and the handle
 * are both positioned from that box. Dragging the handle changes a horizontal pixel offset, and
 * each drag step scans the character boxes to choose a new cursorIndex. That moves the caret and
 * fires a haptic tick through a snapshot flow. On release the handle springs back under the caret.
 */
package com.cyratix.hapticfeedbackdemo.ui.demos

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyratix.hapticfeedbackdemo.ui.theme.Colors
import com.cyratix.hapticfeedbackdemo.ui.theme.HapticFeedbackDemoTheme
import kotlinx.coroutines.flow.drop
import kotlin.math.roundToInt

@Composable
fun TextCursor() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // TopStart alignment gives the Text and the overlays the same origin, so offsets taken
        // from the text layout land on the drawn glyphs.
        Box(contentAlignment = Alignment.TopStart) {

            var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

            // This is the index of the character whose right edge the caret sits on, saved across
            // configuration changes. Because the text starts with a space, index 0 puts the caret
            // just before the H.
            val cursorIndex = rememberSaveable {
                mutableIntStateOf(1)
            }

            val view = LocalView.current

            // snapshotFlow emits only when the index really changes, and drop(1) skips the value
            // present at launch, so haptics fire on moves and not on first composition.
            LaunchedEffect(Unit) {
                snapshotFlow { cursorIndex.intValue }
                    .drop(1)
                    .collect {
                        view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
                    }
            }

            // This is the bounding box of the character at the caret, and it is Rect.Zero until
            // the first layout arrives.
            val rect by remember(textLayoutResult, cursorIndex.intValue) {
                derivedStateOf {
                    textLayoutResult?.getBoundingBox(cursorIndex.intValue) ?: Rect.Zero
                }
            }

            val density = LocalDensity.current

            // This is the caret bar. The two offsets place it at rect.right, and the -1dp shift
            // centres the 2dp bar on that edge.
            Box(
                modifier = Modifier
                    .offset { IntOffset(rect.left.toInt(), rect.top.toInt()) }
                    .offset { IntOffset(rect.width.toInt(), 0) }
                    .offset(x = (-1).dp, y = 0.dp)
                    .width(2.dp)
                    .height(with(density) { rect.height.toDp() })
                    .padding(bottom = 2.dp)
                    .background(Colors.blue, CircleShape)
            )

            // This is the handle's x position in pixels during a drag; it is read only while
            // isDragging is true.
            val offset = rememberSaveable {
                mutableIntStateOf(0)
            }

            var isDragging by remember {
                mutableStateOf(false)
            }

            val text = rememberSaveable {
                " Hello World"
            }

            // At rest the 16dp handle is centred under the caret (right edge minus 8dp), just
            // below the glyph box, and while dragging its x follows the drag offset. snap keeps it
            // on the finger, and the bouncy spring animates it back on release.
            val pillOffset by animateIntOffsetAsState(
                targetValue = if (isDragging)
                    IntOffset(0, rect.top.toInt()) +
                            IntOffset(0, rect.height.toInt()) +
                            IntOffset(offset.intValue, 0)
                else
                    IntOffset(rect.left.toInt(), rect.top.toInt()) +
                            IntOffset(
                                rect.width.toInt() - with(density) { 8.dp.roundToPx() },
                                rect.height.toInt()
                            ),
                animationSpec = if (isDragging) snap() else spring(dampingRatio = .5f),
                label = ""
            )

            Box(
                modifier = Modifier
                    .offset { pillOffset }
                    .width(16.dp)
                    .height(16.dp)
                    .background(
                        Colors.blue,
                        CutCornerShape(topStartPercent = 50, topEndPercent = 50, bottomStartPercent = 0, bottomEndPercent = 0)
                    )
                    .pointerInput(Unit) {
                        // onDragStart seeds the offset with the resting x, so the handle does not
                        // jump when a drag begins.
                        detectDragGestures(
                            onDragStart = {
                                isDragging = true
                                offset.intValue = rect.left.roundToInt() + rect.width.toInt() - 8.dp.roundToPx()
                            },
                            onDragEnd = {
                                isDragging = false
                            }
                        ) { _, dragAmount ->
                            offset.intValue += dragAmount.x.roundToInt()
                            // Move the cursor to the character under the dragged handle
                            textLayoutResult?.let { textLayoutResult ->
                                text.indices.forEach { i ->
                                    textLayoutResult.getBoundingBox(i).apply {
                                        // Every index is checked and the last match wins. For
                                        // example, with boxes [10,30] and [30,50] and an offset of
                                        // 30, the later character is chosen. If no box contains
                                        // the offset, the caret stays put. The test uses the
                                        // handle's left x, not its centre.
                                        if (left <= offset.intValue && offset.intValue <= right) {
                                            cursorIndex.intValue = i
                                        }
                                    }
                                }
                            }
                        }
                    }
            )

            // Each new layout replaces textLayoutResult, which recomputes rect and moves the caret
            // and handle.
            Text(
                text = text,
                letterSpacing = 2.sp,
                onTextLayout = { textLayoutResult = it },
                style = MaterialTheme.typography.headlineLarge
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun TextCursorPreview() {
    // The preview wraps the demo in the app theme so that the MaterialTheme typography resolves.
    HapticFeedbackDemoTheme {
        TextCursor()
    }
}
