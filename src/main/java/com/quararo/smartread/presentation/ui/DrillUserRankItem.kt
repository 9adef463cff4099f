/*
 * Renders one rank row by taking the UserRank at the given index and passing it to UserRankCard.
 */
package com.quararo.smartread.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quararo.smartread.domain.entities.UserRank

class DrillUserRankItem(private val items: List<UserRank>) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val rank = items[index]
        UserRankCard(
            data = rank
        )
    }
}
