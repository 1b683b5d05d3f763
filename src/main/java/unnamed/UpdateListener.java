/*
 * Callback told which item changed and at what position.
 */
package unnamed;

public interface UpdateListener {
    void onItemUpdated(int position, Object item);
}
