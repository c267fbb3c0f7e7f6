package com.cyratix.hapticfeedbackdemo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

/**
 * Main Activity
 */
class MainActivity : ComponentActivity() {

    /**
     * Lifecycle onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lambda3 nests theme, then Surface, then App, so the whole screen is themed.
        setContent(content = lambda3)
    }
}
