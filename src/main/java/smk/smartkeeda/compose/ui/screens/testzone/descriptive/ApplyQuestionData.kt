/*
 * Turns fetched descriptive quiz data into view-model state. It resets the per-question time map
 * and builds a UI state for each question id. It then assembles the visible sections, with one
 * entry per optional group that is either the picked section or a placeholder. Everything is
 * written in a single UI state update with status Success, and only after that is the quiz timer
 * started.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import kotlinx.coroutines.flow.update
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesSection
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuizData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection
import smk.smartkeeda.ui.Status

internal fun DescriptiveViewModel.applyQuestionData(
    data: DescriptiveQuizData,
    args: DescriptiveQuizArgs
) {
    // Cleared first so entries from an earlier load don't linger; associate keeps the last time if
    // a question id repeats.
    _questionTimeSpentMap.clear()
    _questionTimeSpentMap.putAll(
        data.sectionsData
            .flatMap { it.ques }
            .associate { it.id to it.currentSpentTime }
    )

    // A question id that appears in two sections keeps the state from the later section.
    val qStates = buildMap<String, DescQuestionUiState> {
        data.sectionsData.forEach { sd ->
            sd.ques.forEach { q ->
                put(
                    q.id,
                    DescQuestionUiState(
                        section = sd.section,
                        userAnswer = q.userAnswer,
                        isSeen = q.isSeen,
                        isMarked = q.isMarked
                    )
                )
            }
        }
    }

    totalDuration = data.totalTime

    val sections = buildList<DescriptiveSection> {
        // Regular sections keep their order; optional ones are dropped here only when
        // haveOptionalSection is true, otherwise they are listed like any other.
        addAll(
            data.sectionsData
                .filterNot { it.isOptional && data.haveOptionalSection }
                .map { it.section }
        )

        if (data.haveOptionalSection) {
            val optionalSections = data.sectionsData.filter { it.isOptional }
            // buildMap keeps insertion order, so groups follow the order in which their first
            // section appears.
            val optionalSectionsNames = buildMap<Int, MutableList<DescriptiveQuesSection>> {
                optionalSections.forEach { sd ->
                    val secList = getOrPut(sd.groupId) { mutableListOf() }
                    secList.add(sd)
                }
            }

            // Each group adds one entry after the regular sections; for example, sections named
            // "Essay Writing" and "letter draft" merge to "EW/LD".
            optionalSectionsNames.forEach { (groupId, sds) ->
                // Initials of each section name, joined with "/"
                val mergeSecName =
                    sds.joinToString(separator = "/") { sd ->
                        sd.section.name
                            .uppercase()
                            .split(" ")
                            .joinToString(separator = "") { word -> word.take(1) }
                    }

                // A null selectedOptionId, or no entry for this group, falls through to the merged
                // placeholder, whose id is the group number as a string.
                val pickedSectionId = data.selectedOptionId?.find { it.groupNo == groupId }?.sectionId
                if (pickedSectionId != null) {
                    val optionalSection = data.sectionsData.find { sd ->
                        pickedSectionId == sd.section.id
                    }
                    // The picked id must match a section in sectionsData; otherwise the !! throws.
                    add(optionalSection?.section!!)
                } else {
                    add(
                        DescriptiveSection(
                            name = mergeSecName,
                            id = groupId.toString()
                        )
                    )
                }
            }
        }
    }

    // String group-number keys match optionalSectionData's; no selection gives an empty map.
    val optIds = data.selectedOptionId?.associate {
        it.groupNo.toString() to it.sectionId.orEmpty()
    } ?: mapOf()

    _quizUIState.update { quizUiState ->
        quizUiState.copy(
            currentSectionIndex = data.currentSection,
            sectionData = data.sectionsData,
            quesStates = qStates,
            availableSection = sections,
            status = Status.Success,
            isLiveTest = args.isLiveTest,
            selectedOptionalSectionId = optIds,
            optionalSectionData = buildMap<String, MutableList<DescriptiveQuesSection>> {
                // This is the same grouping as above, but it is keyed by the group number as a
                // string and holds the full section data.
                data.sectionsData
                    .filter { it.isOptional }
                    .forEach { sd ->
                        val groupId = sd.groupId.toString()
                        val existingList = this[groupId] ?: mutableListOf()
                        existingList += sd
                        put(groupId, existingList)
                    }
            }
        )
    }

    // This runs last, after totalDuration and the UI state are set.
    startQuizTimer()
}
