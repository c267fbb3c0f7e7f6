/*
 * Robolectric UI tests that launch MainActivity, scroll its lazy list to each demo and drive it
 * with clicks and swipes. Each test checks the text shown and the last haptic constant recorded by
 * Robolectric's shadow of the Compose view. Helpers find that view, scroll by item index, read
 * node bounds and convert dp to pixels. Touch points are computed from the layout that DemoWindow
 * and the demos set up, so changing their paddings or sizes moves these points. One test checks
 * getTextColor on the two gray colours.
 */
package com.cyratix.hapticfeedbackdemo

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import com.cyratix.hapticfeedbackdemo.ui.theme.Gray20
import com.cyratix.hapticfeedbackdemo.ui.theme.Gray80
import com.cyratix.hapticfeedbackdemo.ui.theme.getTextColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The activity is launched fresh for each test, so saved state such as typed text or a dropped
     * piece starts anew.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** LocalView's view: the AndroidComposeView inside the activity's ComposeView. */
    private val view: View
        get() = (rule.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup)
            .getChildAt(0)

    /**
     * The shadow keeps only the last haptic constant, so each assertion checks the final feedback
     * of the gestures before it.
     */
    private fun lastHaptic() = shadowOf(view).lastHapticFeedbackPerformed()

    /** Items: 0 the title, 1 to 5 the windows in the order of descriptions, 6 the footer. */
    private fun scrollTo(index: Int) {
        // The first node able to scroll to an index is taken to be the screen's lazy list.
        rule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(index)
    }

    /**
     * fetchSemanticsNode fails unless exactly one node shows this text.
     */
    private fun bounds(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot

    private fun px(dp: Int) = with(rule.density) { dp.dp.toPx() }

    @Test
    fun startShowsTitleFiveWindowsInOrderAndFooter() {
        rule.onNodeWithText("Haptic Feedback Demo").assertExists()
        // zipWithNext pairs neighbours, giving four comparisons. Each scrolls to the upper
        // window's item index before comparing tops.
        listOf("Text cursor", "Radio dial", "Keyboard", "Drag and drop", "Stopwatch")
            .zipWithNext().forEachIndexed { i, (upper, lower) ->
                scrollTo(i + 1)
                assertTrue("$upper above $lower", bounds(upper).top < bounds(lower).top)
            }
        scrollTo(6)
        rule.onNodeWithText("Turn off haptic feedback").assertExists()
    }

    @Test
    fun draggingTheTextHandleRightMovesTheCaret() {
        scrollTo(1)
        val text = rule.onNodeWithText(" Hello World").fetchSemanticsNode()
        // GetTextLayoutResult fills the list, and single fails unless exactly one layout is
        // returned.
        val layout = mutableListOf<TextLayoutResult>()
            .also { text.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
        // The handle hangs 16dp tall below the caret, which stands right of index 1, the H.
        val caret = layout.getBoundingBox(1)
        // The touch point is 8dp below the caret's bottom, which is the middle of the 16dp-tall
        // handle.
        val handle = text.boundsInRoot.topLeft + Offset(caret.right, caret.bottom + px(8))

        rule.onRoot().performTouchInput {
            // The swipe travels the touch slop plus 16dp, so it counts as a drag and moves the
            // handle past at least one character.
            swipe(handle, handle + Offset(viewConfiguration.touchSlop + px(16), 0f))
        }

        assertEquals(HapticFeedbackConstants.TEXT_HANDLE_MOVE, lastHaptic())
    }

    @Test
    fun radioDialTicksAndHitsTheStartWithALongPress() {
        scrollTo(2)
        rule.onNodeWithText("88.2 FM").assertExists()
        val dial = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))

        // A slow one-second swipe left scrolls the dial away from 88.2, and the last feedback must
        // be a tick.
        dial.performTouchInput { swipeLeft(durationMillis = 1000) }
        rule.onNodeWithText("88.2 FM").assertDoesNotExist()
        assertEquals(HapticFeedbackConstants.CLOCK_TICK, lastHaptic())

        // A 50ms swipe right flings the dial to the 85.0 end, where the last feedback must be
        // LONG_PRESS.
        dial.performTouchInput { swipeRight(durationMillis = 50) }
        rule.onNodeWithText("85.0 FM").assertExists()
        assertEquals(HapticFeedbackConstants.LONG_PRESS, lastHaptic())
    }

    @Test
    fun keyboardTypesTappedLettersInOrder() {
        scrollTo(3)
        // "H" is clicked while the typed line is still empty. Otherwise the typed "H" would also
        // match, and onNodeWithText would fail on two nodes.
        rule.onNodeWithText("H").performClick()
        rule.onNodeWithText("I").performClick()
        rule.onNodeWithText("HI").assertExists()
        assertEquals(HapticFeedbackConstants.KEYBOARD_TAP, lastHaptic())
    }

    @Test
    fun dragAndDropRejectsAMissAndConfirmsADropOnTheTarget() {
        scrollTo(4)
        // The demo area stands 8dp below the description, 200dp tall, 16dp in from either side.
        val description = bounds(Descriptions.DragAndDrop.description)
        // The vertical middle is the description's bottom plus the 8dp gap and half of the 200dp
        // area.
        val middle = description.bottom + px(8 + 100)
        // The home centre is 16dp margin plus 20dp, half the piece, in from the area's left edge,
        // which lines up with the description's left.
        val home = Offset(description.left + px(16 + 20), middle)
        // The target centre is the root width minus 16dp column padding, 16dp margin and 32dp,
        // half the target.
        val target = Offset(rule.onRoot().fetchSemanticsNode().size.width - px(16 + 16 + 32), middle)

        // Moving 80dp right and 60dp up leaves the piece's centre outside the target, so the drop
        // is rejected.
        rule.onRoot().performTouchInput { swipe(home, home + Offset(px(80), px(-60)), 500) }
        assertEquals(HapticFeedbackConstants.REJECT, lastHaptic())

        // Ending at the target's centre lands the piece's centre inside the target rectangle.
        rule.onRoot().performTouchInput { swipe(home, target, 500) }
        assertEquals(HapticFeedbackConstants.CONFIRM, lastHaptic())
    }

    @Test
    fun stopwatchCountsPausesAndStops() {
        scrollTo(5)
        // The time text's bounds pick the buttons on its row from every clickable node, and
        // sorting by left edge puts stop first.
        val time = bounds("00:00")
        // Left to right: stop, then play/pause.
        val (stop, play) = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .map { it.boundsInRoot }
            .filter { it.center.y in time.top..time.bottom }
            .sortedBy { it.left }
        // The buttons are found by position, so they are pressed by clicking their centre through
        // the root.
        fun press(button: Rect) = rule.onRoot().performTouchInput { click(button.center) }

        // With auto-advance off, time moves only through advanceTimeBy. 125,000ms is 2 minutes 5
        // seconds, so the display must read 02:05.
        rule.mainClock.autoAdvance = false
        press(play)
        rule.mainClock.advanceTimeBy(125_000)
        rule.onNodeWithText("02:05").assertExists()
        assertEquals(HapticFeedbackConstants.CLOCK_TICK, lastHaptic())

        // A second press on play pauses the watch, so 5 more seconds leave it at 02:05.
        press(play)
        rule.mainClock.advanceTimeBy(5_000)
        rule.onNodeWithText("02:05").assertExists()

        // Stop resets the display to 00:00 even after another second passes.
        press(stop)
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithText("00:00").assertExists()
    }

    @Test
    fun footerTurnsHapticFeedbackOffAndOn() {
        scrollTo(6)
        // The footer toggles its own label and the view's haptic-enabled flag together.
        rule.onNodeWithText("Turn off haptic feedback").performClick()
        rule.onNodeWithText("Turn on haptic feedback").assertExists()
        assertFalse(view.isHapticFeedbackEnabled)

        rule.onNodeWithText("Turn on haptic feedback").performClick()
        rule.onNodeWithText("Turn off haptic feedback").assertExists()
        assertTrue(view.isHapticFeedbackEnabled)
        // Turning feedback back on must end with a CONFIRM haptic.
        assertEquals(HapticFeedbackConstants.CONFIRM, lastHaptic())
    }

    @Test
    fun textColorIsWhiteOnDarkAndBlackOnLight() {
        // Dark Gray20 must take white text, and light Gray80 must take black text.
        assertEquals(Color.White, Gray20.getTextColor())
        assertEquals(Color.Black, Gray80.getTextColor())
    }
}
