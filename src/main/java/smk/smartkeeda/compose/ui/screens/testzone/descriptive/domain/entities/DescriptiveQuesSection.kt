/*
 * Holds a section's questions, the current question's index and a group id.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities

data class DescriptiveQuesSection(
    val currentQuesIndex: Int = 0,
    val section: DescriptiveSection = DescriptiveSection(),
    val isOptional: Boolean = false,
    val ques: List<DescriptiveQuesData> = listOf<DescriptiveQuesData>(),
    val groupId: Int = 0
) {

    /**
     * Gives null for a negative or out-of-range index, e.g. index 3 with three questions.
     */
    fun currentQues(index: Int = currentQuesIndex): DescriptiveQuesData? {
        return ques.getOrNull(index)
    }

}
