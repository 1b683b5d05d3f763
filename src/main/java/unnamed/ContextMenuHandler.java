/*
 * Declares one abstract hook that subclasses implement to handle a region entry.
 */
package unnamed;

public abstract class ContextMenuHandler {
  public abstract void handle(LinkedMapEntry region);
}
