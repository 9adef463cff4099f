package com.example.jsoupmy.util

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import smk.smartkeeda.compose.util.ColorPalette

/**
 * Shows an HTML fragment: each top-level element as a paragraph, list items numbered (ol) or
 * bulleted (ul); a named color attribute colours the text.
 */
@Composable
fun Html(text: String, modifier: Modifier = Modifier) {
    val scope = remember { HtmlElementsScope(ColorPalette.Html) }
    val body = remember(text) { Jsoup.parseBodyFragment(text).body() }
    Column(modifier) {
        body.children().forEach { scope.HtmlElement(it) }
    }
}

@Composable
private fun HtmlElementsScope.HtmlElement(element: Element) {
    val color = colorPalette.get(element.attr("color")) ?: Color.Unspecified
    when (element.tagName()) {
        "ol", "ul" -> element.children().forEachIndexed { index, item ->
            val mark = if (element.tagName() == "ol") "${index + 1}. " else "\u2022 "
            Text(mark + item.text(), color = color)
        }
        else -> Text(element.text(), color = color)
    }
}
