/*
 * Listener that maps a value to another value, given a DensityContext.
 */
package unnamed;

public interface ParamTransformer extends BaseListener {
    Object transform(DensityContext densityContext, Object obj);
}
