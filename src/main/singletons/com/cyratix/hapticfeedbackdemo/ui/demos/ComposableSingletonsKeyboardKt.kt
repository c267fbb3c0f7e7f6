/*
 * Holds two cached composable lambdas that show the keyboard demo inside a DemoWindow. lambda_2
 * draws a DemoWindow and passes lambda_1 as its content, and lambda_1 calls Keyboard(). Each
 * lambda either skips its group or runs its body between optional trace events. Because they are
 * vals of an object, each is built once, when the object is first used, and then reused.
 */
package com.cyratix.hapticfeedbackdemo.ui.demos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.cyratix.hapticfeedbackdemo.ui.components.DemoWindow

object `ComposableSingletons$KeyboardKt` {
  /**
   * Built by composableLambdaInstance under a fixed key, and traceEventStart gets the same key so
   * the trace event lines up with this lambda.
   */
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -1131601691,
          false,
      ) { composer: Composer, changed: Int ->
        // Skip when the changed flags report nothing new and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
          // Skipping keeps the output this group produced last time, so Keyboard is not called
          // again.
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -1131601691,
                changed,
                -1,
                "com.cyratix.hapticfeedbackdemo.ui.demos.ComposableSingletons\$KeyboardKt.lambda-1.<anonymous> (Keyboard.kt:134)",
            )
          }
          // A composable lambda's compiled form is a Function2 that takes the composer and flags.
          (@Composable { Keyboard() } as Function2<Composer, Int, Unit>)(composer, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      } as Function2<Composer, Int, Unit>

  @Suppress("UNCHECKED_CAST")
  internal val lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -275968921,
          false,
      ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
          // Same skip test as lambda_1, applied to this lambda's own flags.
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -275968921,
                changed,
                -1,
                "com.cyratix.hapticfeedbackdemo.ui.demos.ComposableSingletons\$KeyboardKt.lambda-2.<anonymous> (Keyboard.kt:133)",
            )
          }
          // lambda_1 becomes the window's content, under DemoWindow's default title and text.
          (@Composable {
            // lambda_1 is a val, so DemoWindow gets the same content instance each time this body
            // runs.
            DemoWindow(
                content = lambda_1 as @Composable () -> Unit,
            )
          } as Function2<Composer, Int, Unit>)(composer, 0)
          // The end uses the same guard as the start, so the two stay paired while tracing stays
          // on through the body.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      } as Function2<Composer, Int, Unit>
}
