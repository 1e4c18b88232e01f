package unnamed

import androidx.navigation.NavGraph

/** Makes [destinationId] the start of the graph, so setting the graph opens it there. */
@JvmName("navigateGraphToDestination")
fun NavGraph.navigateToDestination(destinationId: Int) = navigateToDestination(this, destinationId)
