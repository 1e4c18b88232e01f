package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Each key maps to the list of nodes it depends on, or null when it has none. Edge lists come from
 * a pool and go back to it on clear().
 */
public final class DependencyGraph {
    private final ObjectPool listPool = new SimpleObjectPool(10);
    private final IndexedMap graph = new IndexedMap();
    private final ArrayList sortedNodes = new ArrayList();
    private final HashSet visiting = new HashSet();

    /**
     * Depth-first: a node's dependencies are added before the node itself. Meeting a node that is
     * still in visiting means a cycle. For example, addEdge(A, B) sorts to [B, A].
     */
    private void visit(Object node, ArrayList sortedNodes, HashSet visiting) {
        if (sortedNodes.contains(node)) {
            // Node has already been processed
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList neighbors = (ArrayList) graph.get(node);
        if (neighbors != null) {
            for (int i = 0, size = neighbors.size(); i < size; i++) {
                visit(neighbors.get(i), sortedNodes, visiting);
            }
        }
        visiting.remove(node);
        sortedNodes.add(node);
    }

    private ArrayList obtainList() {
        ArrayList result = (ArrayList) listPool.acquire();
        if (result == null) {
            return new ArrayList();
        }
        return (ArrayList) result;
    }

    private void recycleList(ArrayList list) {
        list.clear();
        listPool.release(list);
    }

    /**
     * Both nodes must be added first through addNode. The edge goes into node's list, so node
     * sorts after incomingEdge. An edge added twice is stored twice.
     */
    public void addEdge(Object node, Object incomingEdge) {
        if (!graph.containsKey(node) || !graph.containsKey(incomingEdge)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before"
                    + " being added as an edge");
        }
        ArrayList edges = (ArrayList) graph.get(node);
        if (edges == null) {
            edges = obtainList();
            graph.put(node, edges);
        }
        edges.add(incomingEdge);
    }

    public void addNode(Object node) {
        if (!graph.containsKey(node)) {
            graph.put(node, null);
        }
    }

    public void clear() {
        // Returns every edge list to the pool before dropping the map entries.
        for (int i = 0, size = graph.size(); i < size; i++) {
            ArrayList edges = (ArrayList) graph.valueAt(i);
            if (edges != null) {
                recycleList(edges);
            }
        }
        graph.clear();
    }

    public boolean contains(Object node) {
        return graph.containsKey(node);
    }

  /**
   * Returns a {@link List} of nodes which this node points to, or null if there are no such nodes.
   */
  public List getEdges(Object node) {
    return (List) graph.get(node);
  }

  /**
   * Returns a {@link List} of nodes which point to to this node, or null if there are no such nodes.
   */
  public List getParents(Object node) {
    // The list is created lazily, so the result is null when no node lists this one.
    ArrayList parentNodes = null;
    for (int i = 0, size = graph.size(); i < size; i++) {
      ArrayList edges = (ArrayList) graph.valueAt(i);
      if (edges != null && edges.contains(node)) {
        if (parentNodes == null) {
          parentNodes = new ArrayList<>();
        }
        parentNodes.add(graph.keyAt(i));
      }
    }
    return parentNodes;
  }

  /**
   * Returns the same internal list on every call, and the next sort overwrites it, so copy it to
   * keep it. Throws RuntimeException on a cycle.
   */
  public ArrayList topologicalSort() {
    sortedNodes.clear();
    visiting.clear();
    for (int i = 0, size = graph.size(); i < size; i++) {
      visit(graph.keyAt(i), sortedNodes, visiting);
    }
    return sortedNodes;
  }

    /**
     * Checks if a node has incoming edges.
     *
     * @param node The node to check for incoming edges.
     * @return True if the node has incoming edges, false otherwise.
     */
    public boolean hasIncomingEdges(Object node) {
        // Iterate through the edge lists of all nodes in the graph
        int size = graph.size();
        // Linear scan over every edge list in the graph.
        for (int i = 0; i < size; ++i) {
            ArrayList edges = (ArrayList) graph.valueAt(i);
            if (edges != null && edges.contains(node)) {
                return true; // Node is a destination in an edge
            }
        }
        return false; // Node does not have incoming edges
    }
}
