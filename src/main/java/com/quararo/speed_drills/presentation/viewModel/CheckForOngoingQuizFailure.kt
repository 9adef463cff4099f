/*
 * Receives a failed ongoing-drill lookup and discards it, leaving UI state untouched.
 */
package com.quararo.speed_drills.presentation.viewModel

import smk.smartkeeda.shared.data.Resource

internal class CheckForOngoingQuizFailure {
    suspend operator fun invoke(failure: Resource.Failure) {
        // Ignored intentionally
    }
}
