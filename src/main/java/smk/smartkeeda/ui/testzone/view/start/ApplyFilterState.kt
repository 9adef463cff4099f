/*
 * Switches the test screen between filtered and full question lists: it flips two
 * bottomLayoutState flags, replaces sectionList, then refreshes the question list and the pager at
 * the current section.
 */
package smk.smartkeeda.ui.testzone.view.start

import android.util.Log

suspend fun TestStartFragment.applyFilterState(filterEnabled: Boolean) {
    if(!filterEnabled) {
        bottomLayoutState[2] = true
        bottomLayoutState[3] = false
        sectionList = rearangeList(sectionList)
        Log.e("aadasdadasdasdUnnasdasd", sectionList.toString())
    }
    else {
        bottomLayoutState[2] = false
        bottomLayoutState[3] = true
        sectionList = fiterList(sectionList)
        Log.e("aadasdadasdasd", sectionList.toString())
    }
    testQuestionRecyclerAdapter.notifyDataSetChanged()
    switchPagerContent(true, currentSectionPosition)
}
