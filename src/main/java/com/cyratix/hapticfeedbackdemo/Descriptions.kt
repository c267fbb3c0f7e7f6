/*
 * Lists the five demos in screen order as singleton subclasses of Descriptions. Each subclass
 * carries the title and instruction text shown on a demo window. App renders the windows in this
 * list's order and picks which demo to draw by each entry's subclass type.
 */
package com.cyratix.hapticfeedbackdemo

/**
 * A new demo needs an entry here and a matching branch in App's when, or its window shows no demo.
 */
val descriptions: List<Descriptions> = listOf(
    Descriptions.TextCursor,
    Descriptions.RadioDial,
    Descriptions.Keyboard,
    Descriptions.DragAndDrop,
    Descriptions.Stopwatch
)

/**
 * A demo window's title and a sentence on what to do in it and which feedback is felt.
 */
open class Descriptions(val title: String, val description: String) {
    object TextCursor : Descriptions(
        "Text cursor",
        "Drag the handle under the text: each character the caret moves by gives a text handle tick."
    )
    object RadioDial : Descriptions(
        "Radio dial",
        "Scroll the dial to tune a station: each step ticks like a clock, and either end gives a long press."
    )
    object Keyboard : Descriptions(
        "Keyboard",
        "Tap the keys to type: each key gives a keyboard tap."
    )
    object DragAndDrop : Descriptions(
        "Drag and drop",
        "Pick up the piece and drop it on the target: it gives a long press when lifted, a confirm on the target and a reject anywhere else."
    )
    object Stopwatch : Descriptions(
        "Stopwatch",
        "Play, pause and stop the watch: every second ticks like a clock, play and pause confirm, stop rejects, and each press taps."
    )
}
