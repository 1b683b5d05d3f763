/*
 * Selects whether an action is presented as a menu item or as a button.
 */
package unnamed;

public enum ActionStyle {
    Menu,
    Button
}
