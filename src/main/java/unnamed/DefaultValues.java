/*
 * Holds four shared ImageOptionKey constants, each wrapping one default value: the integer 4, an
 * empty text marker, true, and 1.0.
 */
package unnamed;

public abstract class DefaultValues {
    public static final ImageOptionKey defaultInt = new ImageOptionKey(Integer.valueOf(4));
    public static final ImageOptionKey defaultEmpty = new ImageOptionKey(EmptyText.EMPTY);
    public static final ImageOptionKey defaultFlag = new ImageOptionKey(Boolean.TRUE);
    public static final ImageOptionKey defaultScale = new ImageOptionKey(Double.valueOf(1.0d));
}
