/*
 * Maps a list position to the key that the supplied function returns for that UserRank.
 */
package com.quararo.smartread.presentation.ui

import com.quararo.smartread.domain.entities.UserRank

class DrillUserRankKey(
    private val key: (UserRank) -> Any,
    private val items: List<UserRank>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
