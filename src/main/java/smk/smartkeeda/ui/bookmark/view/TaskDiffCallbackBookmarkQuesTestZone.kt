/*
 * Diff rules for test-zone bookmarks: two rows are the same item when their tqAutoID matches, and
 * a matched row is redrawn only when equals reports a difference.
 */
package smk.smartkeeda.ui.bookmark.view

import androidx.recyclerview.widget.DiffUtil

import smk.smartkeeda.ui.bookmark.model.TestZoneBookMarkList

class TaskDiffCallbackBookmarkQuesTestZone : DiffUtil.ItemCallback<TestZoneBookMarkList>() {
    override fun areItemsTheSame(oldItem: TestZoneBookMarkList, newItem: TestZoneBookMarkList) = oldItem.tqAutoID == newItem.tqAutoID
    override fun areContentsTheSame(oldItem: TestZoneBookMarkList, newItem: TestZoneBookMarkList) = oldItem == newItem
}
