package com.quararo.smartread.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.domain.entities.SliderData
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.SliderHome

/**
 * The reading module's sliders: no main category, exam group 1.
 */
fun MainViewModel.fetchBanners(position: SliderHome): Flow<Resource<List<SliderData>>> = legacyRepository.getSlider(
    position = position.apiValue,
    mainCategoryID = "",
    examGroupID = 1
)
