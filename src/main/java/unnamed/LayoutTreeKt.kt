/*
 * Climbs from a coordinator's tree node through parents' scope roots, stopping where no parent has
 * one, and returns that node's scope coordinator.
 */
package unnamed

fun findRoot(coordinator: NodeCoordinator): NodeCoordinator {
    var node = coordinator.treeNode()
    while (node.parentNode()?.scopeRoot() != null) {
        val scopeRoot = node.parentNode()?.scopeRoot()!!
        node = if (scopeRoot.isVirtualScopeRoot()) {
            node.parentNode()!!
        } else {
            node.parentNode()!!.scopeRoot()!!
        }
    }
    return node.outerCoordinator().scopeCoordinator()!!
}
