/*
 * Two panel modes, Expanded and Chat, with ordinals in declaration order.
 */
package unnamed;

public enum PanelState {
    Expanded,
    Chat
}
