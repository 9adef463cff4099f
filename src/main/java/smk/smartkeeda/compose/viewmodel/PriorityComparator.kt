/*
 * Orders home layouts by ascending priority, so lower priority values sort first.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.ui.screens.home.SealedLiveHomeLayout

internal class PriorityComparator : Comparator<SealedLiveHomeLayout> {
    override fun compare(a: SealedLiveHomeLayout, b: SealedLiveHomeLayout) =
        compareValues(a.priority, b.priority)
}
