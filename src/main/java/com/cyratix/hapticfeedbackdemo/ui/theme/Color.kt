/*
 * Fixed, fully opaque ARGB color constants in a lighter and a darker group, independent of the
 * system theme.
 */
package com.cyratix.hapticfeedbackdemo.ui.theme

import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)
val Gray80 = Color(0xFFF0F0F0)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)
val Gray20 = Color(0xFF0C0C0C)
