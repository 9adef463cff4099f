/*
 * Hands the request and retake flag unchanged to the repository's submit call and returns its
 * result.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescSubmitRequest

internal suspend fun DescriptiveViewModel.submitDescriptive(
    request : DescSubmitRequest,
    isRetake: Boolean,
) = repository.submitDescriptiveTest(request,isRetake)
