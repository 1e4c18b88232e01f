package unnamed

import androidx.navigation.NavGraph

/** Makes [destinationId] the start of [graph], so setting the graph opens it there. */
fun navigateToDestination(graph: NavGraph, destinationId: Int) {
    graph.setStartDestination(destinationId)
}

@JvmName("navigateGraphToDestination")
fun NavGraph.navigateToDestination(destinationId: Int) = navigateToDestination(this, destinationId)
