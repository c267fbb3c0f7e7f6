/*
 * Shows the app's name, read from string resources, as a large headline padded 16dp on all sides.
 */
package com.cyratix.hapticfeedbackdemo.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyratix.hapticfeedbackdemo.R

@Composable
fun Title() {
    // No width or alignment is set, so the text sits at the start edge of whatever holds it.
    Text(
        text = stringResource(R.string.app_name),
        modifier = Modifier.padding(16.dp),
        style = MaterialTheme.typography.headlineLarge
    )
}
