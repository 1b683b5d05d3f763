/*
 * Callback interface that receives the EditingBuffer an action works on.
 */
package unnamed;

public interface ActionListener {
    void onAction(EditingBuffer buffer);
}
