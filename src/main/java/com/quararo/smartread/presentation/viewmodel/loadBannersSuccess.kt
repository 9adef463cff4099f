/*
 * Stores fetched banners and sets sliderStatus to Success in a single state update.
 */
package com.quararo.smartread.presentation.viewmodel

import kotlinx.coroutines.flow.getAndUpdate
import smk.smartkeeda.domain.entities.SliderData
import smk.smartkeeda.ui.Status

/**
 * @see MainViewModel.loadBanners
 */
internal suspend fun MainViewModel.loadBannersSuccess(data: List<SliderData>) {
    // getAndUpdate applies the change atomically and may rerun the lambda if another update races
    // it; the returned old state is ignored.
    _homeUiState.getAndUpdate {
        it.copy(
            sliderStatus = Status.Success,
            banners = data
        )
    }
}
