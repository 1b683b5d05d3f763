/*
 * Three navigation modes; no behavior is attached to them here.
 */
package unnamed;

public enum NavigationMode {
    Normal,

    TopLevelMenu,

    Blocked,
}
