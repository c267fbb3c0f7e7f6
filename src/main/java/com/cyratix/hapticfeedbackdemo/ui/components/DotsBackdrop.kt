/*
 * Draws a 16-column by 8-row grid of small dots across its box, shaded by a radial gradient that
 * is strongest at center. One zig-zag path passes through every cell centre, and a dash pattern of
 * zero-length round-capped dashes turns that line into one dot per cell. The path and intervals
 * depend only on the box size, so they are built in drawWithCache and only drawn in onDrawBehind.
 */
package com.cyratix.hapticfeedbackdemo.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke

@Composable
fun DotsBackdrop(
    center: Offset
) {
    // Read during composition because colorScheme is a composable read and cannot be reached from
    // the draw lambdas.
    val dotColor = MaterialTheme.colorScheme.onSurface

    Box(
        Modifier
            .fillMaxSize()
            .drawWithCache {
                // Zig-zag through the grid rows, starting at the centre of the first cell
                val path = Path().apply {
                    // Example: a 1600x800 box has 100x100 cells, so the path starts at (50, 50).
                    moveTo(
                        size.width / 16 / 2,
                        size.height / 8 / 2
                    )
                    repeat(8) {
                        // Each run spans 15 cell widths (1500 in the example) to the row's last
                        // cell centre, going right on even rows and left on odd ones.
                        relativeLineTo(
                            dx = (if (it % 2 == 0) 1 else -1) * (size.width - size.width / 16),
                            dy = 0f,
                        )
                        relativeLineTo(
                            dx = 0f,
                            dy = size.height / 8,
                        )
                    }
                }

                // Zero-length dashes with round caps leave one dot per grid cell
                val pathEffectIntervals = buildList {
                    // Each row adds 32 entries: 16 zero-length dashes with 15 cell-width gaps,
                    // then a row-height gap covering the vertical step, so dots fall only on
                    // horizontal runs.
                    repeat(8) {
                        repeat(16) {
                            add(0f)
                            // Here it is the column index, and no gap follows the last dot because
                            // the run ends there.
                            if (it == 16 - 1) return@repeat
                            add(this@drawWithCache.size.width / 16)
                        }
                        add(this@drawWithCache.size.height / 8)
                    }
                }.toFloatArray()

                onDrawBehind {
                    drawPath(
                        path = path,
                        style = Stroke(
                            width = 5f,
                            cap = StrokeCap.Round,
                            pathEffect = PathEffect.dashPathEffect(
                                intervals = pathEffectIntervals,
                                phase = 0f,
                            ),
                        ),
                        brush = Brush.radialGradient(
                            colors = listOf(
                                dotColor.copy(alpha = 0.4f),
                                dotColor.copy(alpha = 0.04f)
                            ),
                            center = center,
                            radius = size.height,
                        ),
                    )
                }
            }
    )
}
