/*
 * Draws a horizontal tuning dial: 201 thin ticks in a snapping LazyRow, a fixed marker at the
 * centre, faded edges and a frequency readout, and it vibrates as ticks pass. One LazyListState
 * drives all of it, and its firstVisibleItemIndex feeds both the haptic collector and
 * StationDisplay's text. Content padding of half the box width lets the first and last ticks
 * scroll to the centre. That padding starts at 0 and is set once the box is measured.
 */
package com.cyratix.hapticfeedbackdemo.ui.demos

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyratix.hapticfeedbackdemo.ui.theme.Colors
import com.cyratix.hapticfeedbackdemo.ui.theme.HapticFeedbackDemoTheme
import kotlinx.coroutines.flow.drop

@Composable
fun RadioDial() {

    // Starts at item 32, so the readout first shows 850 + 32 = 882, formatted as "88.2".
    val state = rememberLazyListState(32)

    val view = LocalView.current
    val density = LocalDensity.current

    // Keyed on Unit so only one collector runs for the life of the composable; drop(1) skips the
    // index emitted at start, so nothing vibrates on first show.
    LaunchedEffect(key1 = Unit) {
        snapshotFlow { state.firstVisibleItemIndex }
            .drop(1)
            .collect {
                // Stronger feedback when the dial hits either end
                if (it == 0 || it == state.layoutInfo.totalItemsCount - 1) {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                } else {
                    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                }
            }
    }

    // Holds half the measured box width in dp; changing it recomposes the row with new content
    // padding.
    var padding by remember {
        mutableStateOf(0.dp)
    }

    Box(
        modifier = Modifier
            .onSizeChanged {
                // Converts pixels to dp with the current density; a 1080 px width at density 2.75
                // gives 540 px, about 196.4 dp.
                padding = with(density) {
                    (it.width / 2).toDp()
                }
            }
            .fillMaxSize()
    ) {
        // The 5 dp is taken off the padding and the result is clamped at 0, so the padding is
        // never negative, including before the first measurement while padding is still 0.
        LazyRow(
            modifier = Modifier.fillMaxSize(),
            state = state,
            contentPadding = PaddingValues(horizontal = (padding - 5.dp).coerceAtLeast(0.dp)),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = rememberSnapFlingBehavior(lazyListState = state),
        ) {
            // Every fifth tick (index 0, 5, 10…) is fully opaque and the rest use alpha 0.8, which
            // marks whole-megahertz steps.
            items(201) {
                Box(
                    Modifier
                        .padding(horizontal = 4.dp)
                        .fillMaxHeight(.9f)
                        .width(1.dp)
                        .background(
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                                .copy(alpha = if (it % 5 == 0) 1f else .8f),
                        )
                )
            }
        }

        // Declared after the row, so this marker draws on top of it, fixed at the centre.
        Box(
            Modifier
                .align(Alignment.Center)
                .padding(horizontal = 4.dp)
                .fillMaxHeight(.9f)
                .width(5.dp)
                .background(
                    color = Colors.yellow.copy(alpha = .4f),
                    shape = CircleShape,
                )
        )

        // The gradient runs surface, clear, clear, surface, so the ticks fade out at both edges;
        // it draws over the row and the marker.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            MaterialTheme.colorScheme.surface,
                            Color.Transparent,
                            Color.Transparent,
                            MaterialTheme.colorScheme.surface,
                        )
                    )
                )
        )

        // Declared last, so the readout sits above the edge fade.
        StationDisplay(
            Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp),
            state = state,
        )
    }
}

@Composable
private fun StationDisplay(
    modifier: Modifier = Modifier,
    state: LazyListState,
) {
    // derivedStateOf makes the Text recompose only when the formatted string changes; index 200
    // gives 1050, shown as "105.0".
    val station by remember {
        derivedStateOf {
            (850 + state.firstVisibleItemIndex).let { "${it / 10}.${it % 10}" }
        }
    }
    Text(
        text = "$station FM",
        modifier = modifier,
        color = Colors.yellow,
        style = MaterialTheme.typography.labelSmall
    )
}

@Preview(showBackground = true)
@Composable
private fun RadioDialPreview() {
    // Wrapped in the app theme so the MaterialTheme colors and typography resolve in the preview.
    HapticFeedbackDemoTheme {
        RadioDial()
    }
}
