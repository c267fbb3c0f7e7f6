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

/**
 * Lazy delegation builds each lambda once, on first read, so every composition reuses the same
 * instance.
 */
val lambda1: @Composable () -> Unit by lazy { @Composable { App() } }
val lambda2: @Composable () -> Unit by lazy {
    @Composable {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = lambda1
        )
    }
}
/**
 * The theme must wrap the Surface, or its background would come from default colours.
 */
val lambda3: @Composable () -> Unit by lazy {
    @Composable { HapticFeedbackDemoTheme(content = lambda2) }
}
/**
 * The LazyItemScope receiver means these run only as lazy-list items.
 */
val lambda4: @Composable LazyItemScope.() -> Unit by lazy {
    @Composable { Title() }
}
val lambda5: @Composable LazyItemScope.() -> Unit by lazy {
    @Composable { Footer() }
}
