/*
 * Callback that receives an int together with a float value.
 */
package unnamed;

public interface IntFloatListener {
    void onFloatChanged(int i, float f);
}
