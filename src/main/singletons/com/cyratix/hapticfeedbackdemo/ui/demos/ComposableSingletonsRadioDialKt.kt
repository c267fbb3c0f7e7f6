/*
 * Holds three cached composable lambdas for the radio-dial demo. lambda_1 draws one tick of a dial
 * for an item index inside a LazyItemScope: tall for every tenth index and short otherwise.
 * lambda_2 calls RadioDial(), and lambda_3 wraps lambda_2 in a DemoWindow. Each lambda first uses
 * its change flags and the composer to decide whether it can skip, and otherwise runs its body
 * between optional trace events.
 */
package com.cyratix.hapticfeedbackdemo.ui.demos

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyratix.hapticfeedbackdemo.ui.components.DemoWindow
import com.cyratix.hapticfeedbackdemo.ui.theme.Colors

object `ComposableSingletons$RadioDialKt` {
  /**
   * This lambda takes an item scope and an index ahead of the composer and flags. Its result type
   * is Any?, but both branches yield Unit.
   */
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: Function4<LazyItemScope, Int, Composer, Int, Any?> =
      composableLambdaInstance(
          -155857298,
          false,
      ) { items: LazyItemScope, index: Int, composer: Composer, changed: Int ->
        var dirty = changed
        // Record whether the item index changed since the last composition
        if ((dirty and 0x70) == 0) {
          // 32 marks the index as different from the value stored last time, and 16 marks it as
          // equal. The test runs only when the caller left all of the 0x70 bits clear.
          dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Worked case: an unchanged index adds 16, so skipping also needs 128 from changed, with
        // 1, 64 and 512 clear, giving 144. A changed index adds 32 instead and leaves 16 clear, so
        // the masked value can never be 144.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -155857298,
                dirty,
                -1,
                "com.cyratix.hapticfeedbackdemo.ui.demos.ComposableSingletons\$RadioDialKt.lambda-1.<anonymous> (RadioDial.kt:84)",
            )
          }
          // A composable lambda's compiled form is a Function2 that takes the composer and flags.
          // Each tick is 2dp wide with 4dp of padding on each side, so it takes 10dp of row width.
          (@Composable {
            // Worked case: index 20 gives 20 % 10 == 0 and a tick 30% of the available height,
            // while index 23 gives a tick 10% high.
            Box(
                Modifier
                    .padding(horizontal = 4.dp)
                    .fillMaxHeight(fraction = if (index % 10 == 0) 0.3F else 0.1F)
                    .width(2.0F.dp)
                    .background(color=Colors.yellow, shape=CircleShape),
            )
          } as Function2<Composer, Int, Unit>)(composer, 0)
          // The end uses the same guard as the start, so the two stay paired while tracing stays
          // on.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }

  /**
   * This is the content that lambda_3 passes to DemoWindow.
   */
  @Suppress("UNCHECKED_CAST")
  internal val lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          414880567,
          false,
      ) { composer: Composer, changed: Int ->
        // Skip when the changed flags report nothing new and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
          // Skipping keeps the last output of this group, so RadioDial is not called again.
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                414880567,
                changed,
                -1,
                "com.cyratix.hapticfeedbackdemo.ui.demos.ComposableSingletons\$RadioDialKt.lambda-2.<anonymous> (RadioDial.kt:163)",
            )
          }
          (@Composable { RadioDial() } as Function2<Composer, Int, Unit>)(composer, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      } as Function2<Composer, Int, Unit>

  @Suppress("UNCHECKED_CAST")
  internal val lambda_3: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -1955748295,
          false,
      ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -1955748295,
                changed,
                -1,
                "com.cyratix.hapticfeedbackdemo.ui.demos.ComposableSingletons\$RadioDialKt.lambda-3.<anonymous> (RadioDial.kt:162)",
            )
          }
          // lambda_2 is read when this lambda runs and becomes the window's content, under
          // DemoWindow's default title and text.
          (@Composable {
            // lambda_2 is a val, so the content argument is the same instance on every run.
            DemoWindow(
                content = lambda_2 as @Composable () -> Unit,
            )
          } as Function2<Composer, Int, Unit>)(composer, 0)
          // Paired with the guarded traceEventStart above.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      } as Function2<Composer, Int, Unit>
}
