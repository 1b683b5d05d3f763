/*
 * Listener whose cursor-change and frame-tick callbacks both default to doing nothing.
 */
package unnamed;

public interface ValueListener extends BaseListener {
    default void onChanged(Cursor2 cursor) {
    }

    default void onTick(long frameTimeMs) {
    }
}
