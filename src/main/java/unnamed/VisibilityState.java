/*
 * Four visibility phases, with Showing and Hiding as the in-between states.
 */
package unnamed;

public enum VisibilityState {
    Hidden,
    Showing,
    Visible,
    Hiding
}
