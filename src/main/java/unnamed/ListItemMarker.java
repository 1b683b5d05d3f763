/*
 * Marks list items as animation targets, adding no members to AnimationTarget.
 */
package unnamed;

public interface ListItemMarker extends AnimationTarget {
}
