/*
 * Takes a video-details failure and changes no view model state.
 */
package com.quararo.smartread.presentation.viewmodel

import smk.smartkeeda.shared.data.Resource

@Suppress("UNUSED_PARAMETER")
fun MainViewModel.onActiveTestVideoFailure(
    failure: Resource.Failure
) {
}
