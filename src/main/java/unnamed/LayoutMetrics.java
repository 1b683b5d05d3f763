/*
 * Read-only view of the first and last index, item count, visibility and offset.
 */
package unnamed;

public interface LayoutMetrics {
  int getFirstIndex();

  int getLastIndex();

  int getItemCount();

  boolean hasVisibleItems();

  int getOffset();
}
