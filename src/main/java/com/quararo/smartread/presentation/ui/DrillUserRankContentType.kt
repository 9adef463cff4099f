/*
 * Turns a content-type function on UserRank into a lookup by index into the held items list.
 */
package com.quararo.smartread.presentation.ui

import com.quararo.smartread.domain.entities.UserRank

class DrillUserRankContentType(
    private val contentType: (UserRank) -> Any?,
    private val items: List<UserRank>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws.
        return contentType.invoke(items[index])
    }
}
