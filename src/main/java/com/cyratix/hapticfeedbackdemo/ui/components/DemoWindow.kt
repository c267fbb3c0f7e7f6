/*
 * Frames one demo as a full-width column padded 16dp on every side. The column holds a title line,
 * a description line and a rounded box 200dp tall on the surface-variant colour, and the caller's
 * content is composed inside that box.
 */
package com.cyratix.hapticfeedbackdemo.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun DemoWindow(
    title: String = "Title",
    description: String = "Description",
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // Title and description default to placeholder text, so a caller such as a preview that
        // passes only content still shows both lines.
        Text(text = title, style = MaterialTheme.typography.titleLarge)
        Text(text = description, style = MaterialTheme.typography.bodyMedium)

        // The demos fill their parent, which a lazy list leaves unbounded in height, so the area
        // has a fixed one.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
        ) {
            // Content is composed inside the clipped box, so anything it draws past the edges is
            // cut off at the rounded corners.
            content()
        }
    }
}
