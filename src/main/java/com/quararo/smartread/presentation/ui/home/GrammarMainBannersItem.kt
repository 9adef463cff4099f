/*
 * Renders the home banners from uiState.banners as a lazy-list item, with half the general padding
 * below them.
 */
package com.quararo.smartread.presentation.ui.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
fun LazyItemScope.GrammarMainBannersItem(
    uiState: HomeUiState,
) {
    SmartReadBanners(
        modifier = Modifier.padding(bottom = halfGeneralPadding),
        data = uiState.banners,
    )
}
