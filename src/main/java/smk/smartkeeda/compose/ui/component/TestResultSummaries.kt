/*
 * Rebuilds the summary list from the test sections. The list is cleared, a totals entry goes
 * first, and then one entry per section follows in section order. Each section's counts are also
 * added into the totals entry.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.response.testzone.start.QuestionData
import smk.smartkeeda.compose.data.response.testzone.start.TestSection
import smk.smartkeeda.compose.data.response.testzone.start.TestSummary

suspend fun updateTestSummaries(
    array: SnapshotStateList<TestSummary>,
    sectionList: SnapshotStateList<TestSection>
) {
    // Clearing first makes array[0] the fresh totals entry added below; without it, counts would
    // be added onto an old first entry.
    array.clear()

    val questionList = mutableListOf<QuestionData>()
    // The flattened list is used only for the question count in the totals label; sections of 10
    // and 15 questions give "Total(Q. 25)".
    sectionList.forEach { section -> questionList.addAll(section.questionData) }

    // First entry holds the totals across all sections
    array.add(
        TestSummary("Total(Q. ${questionList.size})")
    )

    for (section in sectionList) {
        // A question with A equal to "Y" counts as attempted or markedAttempted depending on m.
        // Questions without A "Y" can count in both unattempted (s "Y") and marked (m "Y"), or in
        // both unseen and marked.
        val attempted= section.questionData.count { q->(q.A=="Y" && q.m!="Y") }
        val unattempted=section.questionData.count { q -> q.s=="Y" && q.A!="Y" }
        val unseen = section.questionData.count { q -> q.s!="Y" && q.A!="Y" }
        val marked= section.questionData.count { q-> q.A!="Y" && q.m=="Y"}
        val markedAttempted=section.questionData.count { q -> q.A=="Y" && q.m=="Y" }

        // Totals accumulate in place on the first entry, so two sections with 3 and 4 attempted
        // leave totalAttempted at 7.
        with(array[0]){
            this.totalAttempted += attempted
            this.totalUnattempted+=unattempted
            this.totalUnseen+=unseen
            this.totalMarked+=marked
            this.totalMarkedAttempt+=markedAttempted
        }

        array.add(
            TestSummary(
                section.catgoryName,
                totalAttempted = attempted,
                totalUnattempted = unattempted,
                totalUnseen = unseen,
                totalMarked = marked,
                totalMarkedAttempt = markedAttempted
            )
        )
    }
}
