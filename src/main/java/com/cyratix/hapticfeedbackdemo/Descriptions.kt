package com.cyratix.hapticfeedbackdemo

/**
 * Iteration follows this order; the read-only List type allows no adding or removing.
 */
val descriptions: List<Descriptions> = listOf(
    Descriptions.TextCursor,
    Descriptions.RadioDial,
    Descriptions.Keyboard,
    Descriptions.DragAndDrop,
    Descriptions.Stopwatch
)
