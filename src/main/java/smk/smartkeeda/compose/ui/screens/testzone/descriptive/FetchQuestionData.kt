/*
 * Hands loading of a descriptive test's questions to the repository, passing the utsr, test id and
 * retake flag.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuizData
import smk.smartkeeda.shared.data.Resource

internal suspend fun DescriptiveViewModel.fetchQuestionData(
    args: DescriptiveQuizArgs
): Resource<DescriptiveQuizData?> {
    return repository.fetchDescriptiveQuesData(args.utsr, args.testId, args.isRetake)
}
