/*
 * Turns each event from a MyTestCard into HomeEvent.OnMyTestClick carrying the item shown.
 */
package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quararo.smartread.domain.entities.MyTestData
import com.quararo.smartread.presentation.ui.home.HomeEvent

@Composable
fun MyTestItem(modifier: Modifier,item: MyTestData, onEvent: (HomeEvent) -> Unit) {
    // Keyed on onEvent and item, so the wrapper lambda is rebuilt only when one of them changes.
    val onCardEvent: (MyTestCardEvent) -> Unit = remember(onEvent, item) {
        { onEvent(HomeEvent.OnMyTestClick(it, item)) }
    }
    MyTestCard(modifier = modifier, item, onCardEvent)
}
