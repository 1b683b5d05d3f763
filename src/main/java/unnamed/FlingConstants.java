/*
 * Computes once, at class load, the ratio ln 0.78 / ln 0.9, which is about 2.358.
 */
package unnamed;

public abstract class FlingConstants {
    public static final float FLING_DECAY;

    static {
        double log = Math.log(0.78d) / Math.log(0.9d);
        FLING_DECAY = (float) log;
    }
}
