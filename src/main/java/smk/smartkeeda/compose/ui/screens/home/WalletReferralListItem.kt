/*
 * Renders one row of the paged referral list by passing the wallet transaction at the given index
 * to ReferralListItem with a one-based position.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems

import smk.smartkeeda.compose.data.response.home.WalletTransactionModel

@Composable
internal fun LazyItemScope.WalletReferralListItem(
    referral: LazyPagingItems<WalletTransactionModel>,
    index: Int
) {
    // itemSnapshotList reads only items that are already loaded and triggers no page load.
    // getOrNull returns null for an out-of-range index or a placeholder.
    val data = referral.itemSnapshotList.getOrNull(index)
    return ReferralListItem(
        index = index + 1,
        user = data,
        onClick = remember {
            {}
        }
    )
}
