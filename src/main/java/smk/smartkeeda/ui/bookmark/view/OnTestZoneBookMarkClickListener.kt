/*
 * The test-zone counterpart of OnBookMarkClickListener: clicks are reported by position, and
 * navigation passes a TestZoneBookMarkList item.
 */
package smk.smartkeeda.ui.bookmark.view

import smk.smartkeeda.ui.bookmark.model.TestZoneBookMarkList

interface OnTestZoneBookMarkClickListener {
    fun onTestZoneClick(position: Int)
    fun onTestZoneReClick(position: Int)
    fun onTestZoneLongClick(position: Int)
    fun onTestZoneNavigate(item: TestZoneBookMarkList)
}
