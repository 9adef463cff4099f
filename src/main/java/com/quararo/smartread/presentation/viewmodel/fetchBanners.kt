package com.quararo.smartread.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.domain.entities.SliderData
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.SliderHome

/**
 * pageSize is 1, so each requested page holds one slider item.
 */
fun MainViewModel.fetchBanners(position: SliderHome): Flow<Resource<List<SliderData>>> = legacyRepository.getSlider(
    position = position.apiValue,
    type = "",
    pageSize = 1
)
