/*
 * Computes the smallest and largest offset reachable from a dependency node by walking its edges
 * depth-first. Each child's offset is added along the way, and a box is crossed from one of its
 * end nodes to the other by its measured size. Both walks stop at a LayoutRoot box and return the
 * reach passed in there.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutExtents {
  public LayoutBox root;
  public ArrayList children;


  /**
   * Starts with reach as the candidate, so a node without cross-box children returns its own
   * reach. Edges to nodes of the same box are skipped, which leaves the end-to-start hop below as
   * the only way across a box.
   */
  public static long minReach(DependencyNode dependency, long reach) {
    LayoutBox box = dependency.box;
    ArrayList edges = dependency.edges;
    if (box instanceof LayoutRoot) {
      return reach;
    }

    int index = 0;
    int size = edges.size();
    long children = reach;
    while (index < size) {
      ActionVisitor visitor = (ActionVisitor) edges.get(index);
      index++;
      if (visitor instanceof DependencyNode) {
        DependencyNode child = (DependencyNode) visitor;
        if (child.box != box) {
          long childReach = child.offset;
          children = Math.min(children, minReach(child, childReach + reach));
        }
      }
    }
    DependencyNode end = box.end;
    DependencyNode start = box.start;
    // Only the end node crosses its box backwards: the measure is subtracted, and currentReach
    // minus the start offset also competes for the minimum.
    if (dependency == end) {
      long currentReach = reach - box.measure();
      return Math.min(Math.min(children, minReach(start, currentReach)), currentReach - start.offset);
    }
    return children;
  }

  public static long maxReach(DependencyNode dependency, long reach) {
    LayoutBox box = dependency.box;
    ArrayList edges = dependency.edges;
    if (box instanceof LayoutRoot) {
      return reach;
    }

    int index = 0;
    int size = edges.size();
    long children = reach;
    while (index < size) {
      ActionVisitor visitor = (ActionVisitor) edges.get(index);
      index++;
      if (visitor instanceof DependencyNode) {
        DependencyNode child = (DependencyNode) visitor;
        if (child.box != box) {
          long childReach = child.offset;
          children = Math.max(children, maxReach(child, childReach + reach));
        }
      }
    }
    DependencyNode start = box.start;
    DependencyNode end = box.end;
    // Mirrors the end-node step in minReach, crossing the box forwards by adding its measure.
    if (dependency == start) {
      long currentReach = box.measure() + reach;
      return Math.max(Math.max(children, maxReach(end, currentReach)), currentReach - end.offset);
    }
    return children;
  }
}
