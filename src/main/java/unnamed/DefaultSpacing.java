/*
 * Shared zero offset and a default padding packed by LayoutConstraints.create.
 */
package unnamed;

public abstract class DefaultSpacing {
    public static final int defaultOffset = 0;
    public static final long defaultPadding = LayoutConstraints.create(defaultOffset,defaultOffset,15);
}
