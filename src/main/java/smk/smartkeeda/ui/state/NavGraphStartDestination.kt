package smk.smartkeeda.ui.state

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

private val NavGraph.startDestination: NavDestination?
    get() = findNode(startDestinationId)

// Follows nested graphs down to the first destination that is not itself a graph
private tailrec fun findStartDestination(graph: NavDestination): NavDestination {
    // The !! throws if a graph's start id matches no node.
    return if (graph is NavGraph) findStartDestination(graph.startDestination!!) else graph
}
