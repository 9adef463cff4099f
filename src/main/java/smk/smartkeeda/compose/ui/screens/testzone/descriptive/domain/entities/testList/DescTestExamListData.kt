/*
 * Groups one exam's descriptive test sections under its id and name; it is marked live and has no
 * sections by default.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.testList

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescTestListSectionData

data class DescTestExamListData (
    val id: String = "",
    val examName: String = "",
    val isLive: Boolean = true,
    val section: List<DescTestListSectionData> = listOf()
)
