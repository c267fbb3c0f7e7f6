/*
 * Starts MainActivity under Robolectric through a Compose test rule and prints the whole semantics
 * tree of its first screen.
 */
package com.cyratix.hapticfeedbackdemo

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start, not a test: Robolectric stands in for the phone, starts MainActivity and this prints
 * what its screen shows. Run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    /**
     * The rule launches the activity before start runs. A maxDepth of Int.MAX_VALUE prints every
     * nested node.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        println(rule.onRoot().printToString(maxDepth = Int.MAX_VALUE))
    }
}
