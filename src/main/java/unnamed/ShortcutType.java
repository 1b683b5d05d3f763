/*
 * Four shortcut kinds, in a fixed declaration order.
 */
package unnamed;

public enum ShortcutType {
	Icon,
	Widget,
	MediaShortcut,
	GameShortcut;

	private ShortcutType() {
	}
}
