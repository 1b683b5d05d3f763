/*
 * Two layout choices, Flow and Paged, in that ordinal order.
 */
package unnamed;

public enum LayoutMode {
    Flow,
    Paged;
    private LayoutMode() {}
}
