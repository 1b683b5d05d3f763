/*
 * Callbacks for a scroll reaching its limit and for progress toward that limit.
 */
package unnamed;

public interface ScrollListener {
    void onScrollLimit(int index, int offset, int limit, boolean reached);

    void onScrollProgress(int index, int offset, int limit, int progress);
}
