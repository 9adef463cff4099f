/*
 * Holds a jsoup Element and two span counts, each in Compose MutableState so writes notify
 * readers; both spans default to zero.
 */
package com.example.jsoupmy.util

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import org.jsoup.nodes.Element

data class TableCell(
    var element: MutableState<Element> = mutableStateOf(Element("")),
    var colspan: MutableState<Int> = mutableStateOf(0),
    var rowSpan: MutableState<Int> = mutableStateOf(0),
)
