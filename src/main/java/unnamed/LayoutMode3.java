/*
 * Two layout choices, Flow and Paged, with ordinals 0 and 1.
 */
package unnamed;

public enum LayoutMode3 {
   Flow,
   Paged;
}
