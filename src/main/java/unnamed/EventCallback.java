/*
 * Single-method callback that receives one hw0 value per event.
 */
package unnamed;

public interface EventCallback {
    void onEvent(hw0 info);
}
