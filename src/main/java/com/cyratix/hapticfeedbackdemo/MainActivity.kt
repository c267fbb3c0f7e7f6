/*
 * Starts the app: onCreate installs themedContent, which draws App inside the theme and a
 * full-screen Surface. App lays out one scrolling LazyColumn with a title item, then one
 * DemoWindow per entry of descriptions, then a footer item.
 */
package com.cyratix.hapticfeedbackdemo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import com.cyratix.hapticfeedbackdemo.ui.components.DemoWindow
import com.cyratix.hapticfeedbackdemo.ui.demos.DragAndDrop
import com.cyratix.hapticfeedbackdemo.ui.demos.Keyboard
import com.cyratix.hapticfeedbackdemo.ui.demos.RadioDial
import com.cyratix.hapticfeedbackdemo.ui.demos.Stopwatch
import com.cyratix.hapticfeedbackdemo.ui.demos.TextCursor

/**
 * Main Activity
 */
class MainActivity : ComponentActivity() {

    /**
     * Lifecycle onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // themedContent nests theme, then Surface, then App, so the whole screen is themed.
        setContent(content = themedContent)
    }
}

@Composable
fun App(){
    LazyColumn {
        item(content = titleItem)

        // Each entry yields a DemoWindow with its title and description, and the window's body is
        // the demo matching that entry's type.
        items(
            descriptions
        ){
            DemoWindow(
                title = it.title,
                description = it.description
            ) {
                // Descriptions is open, not sealed, so an entry of any other type falls to else
                // and gets a window with an empty body.
                when(it){
                    is Descriptions.DragAndDrop -> DragAndDrop()
                    is Descriptions.Keyboard -> Keyboard()
                    is Descriptions.RadioDial -> RadioDial()
                    is Descriptions.Stopwatch -> Stopwatch()
                    is Descriptions.TextCursor -> TextCursor()
                    else -> {}
                }
            }
        }

        item(content = footerItem)

    }
}
