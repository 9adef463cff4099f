/*
 * Records a failed banner load: only sliderStatus changes, taken from the failure, so any banners
 * already in state stay.
 */
package com.quararo.smartread.presentation.viewmodel

import kotlinx.coroutines.flow.getAndUpdate
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

/**
 * @see MainViewModel.loadBanners
 */
internal suspend fun MainViewModel.loadBannersFailure(failure: Resource.Failure) {
    _homeUiState.getAndUpdate {
        it.copy(sliderStatus = failure.asStatus())
    }
}
