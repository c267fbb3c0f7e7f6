/*
 * Builds each composable lambda once, lazily, so every use gets the same instance. themedContent,
 * surfaceContent and appContent nest into the theme, then a Surface, then App.
 */
package com.cyratix.hapticfeedbackdemo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyratix.hapticfeedbackdemo.ui.components.Footer
import com.cyratix.hapticfeedbackdemo.ui.components.Title
import com.cyratix.hapticfeedbackdemo.ui.theme.HapticFeedbackDemoTheme

val appContent: @Composable () -> Unit by lazy { @Composable { App() } }
/**
 * The Surface fills the screen and reads its background colour from MaterialTheme, so it has to
 * run inside the theme wrapper.
 */
val surfaceContent: @Composable () -> Unit by lazy {
    @Composable {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = appContent
        )
    }
}
val themedContent: @Composable () -> Unit by lazy {
    @Composable { HapticFeedbackDemoTheme(content = surfaceContent) }
}
/**
 * The receiver is LazyItemScope so these lambdas can be passed straight to item(content = ...).
 */
val titleItem: @Composable LazyItemScope.() -> Unit by lazy {
    @Composable { Title() }
}
val footerItem: @Composable LazyItemScope.() -> Unit by lazy {
    @Composable { Footer() }
}
