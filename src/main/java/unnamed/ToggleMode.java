/*
 * Three settings, Auto, On and Off, whose ordinals follow this declaration order.
 */
package unnamed;

public enum ToggleMode {
    Auto,
    On,
    Off,
}
