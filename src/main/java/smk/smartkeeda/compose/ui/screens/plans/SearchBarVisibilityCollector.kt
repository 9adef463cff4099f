/*
 * Reacts to a stream of booleans: when true arrives while the query text is empty, it collapses
 * the search bar back to its icon, and every emission, true or false, clears the search box
 * highlight.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class SearchBarVisibilityCollector(  private val searchQuery: MutableState<String>,
                                   private val showSearchIcon: MutableState<Boolean>,
                                   private val showSearchBar: MutableState<Boolean>,
                                   private val  searchBoxHighlight: MutableState<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
      if(value && searchQuery.value.isEmpty()){
          showSearchIcon.value = true
          showSearchBar.value = false
      }
        searchBoxHighlight.value = false
        }
    }
