package com.quararo.smartread.presentation.ui

import com.quararo.smartread.domain.entities.UserRank

// Default content type for rank items: none
object DrillUserRankNoKey : (UserRank) -> Nothing? {
    /**
     * Returning null puts every rank item in one shared content type.
     */
    override fun invoke(item: UserRank): Nothing? {
        return null
    }
}
