/*
 * Static table of twelve attribute resource ids, in the order given.
 */
package unnamed;

public abstract class ThemeAttributes {
    public static final int[] styleableAttrs = {16842948, 16842987, 16842993, 2130969044, 2130969045, 2130969046, 2130969047,
            2130969048, 2130969202, 2130969519, 2130969591, 2130969608};
}
