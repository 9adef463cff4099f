/*
 * Wraps a single plan id in a list and returns the repository's add-to-cart flow unchanged.
 */
package com.quararo.smartread.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.domain.entities.plans.AddPlanToCart
import smk.smartkeeda.shared.data.Resource

fun MainViewModel.addPlanToCartFlow(
    planId: Int
): Flow<Resource<AddPlanToCart>> = planRepository.addPlanToCart(listOf(planId))
