/*
 * Render callbacks for start and progress; both default to doing nothing.
 */
package unnamed;

public interface Rendering {
    default void onStart() {
    }

    default void onProgress(Callback callback, long progress) {
    }
}
