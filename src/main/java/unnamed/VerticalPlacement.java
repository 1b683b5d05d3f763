/*
 * Two vertical placements, Above and Below, carrying no extra data.
 */
package unnamed;

public enum VerticalPlacement {
    Above,
    Below
}
