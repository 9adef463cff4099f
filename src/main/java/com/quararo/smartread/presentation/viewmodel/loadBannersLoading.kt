/*
 * Marks the banner slider as loading in the home UI state and leaves the existing banners
 * untouched.
 */
package com.quararo.smartread.presentation.viewmodel

import kotlinx.coroutines.flow.getAndUpdate
import smk.smartkeeda.ui.Status

/**
 * @see MainViewModel.loadBanners
 */
internal suspend fun MainViewModel.loadBannersLoading() {
    _homeUiState.getAndUpdate {
        it.copy(sliderStatus = Status.Loading)
    }
}
