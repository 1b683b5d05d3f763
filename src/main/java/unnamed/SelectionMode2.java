/*
 * Enum-like constant type that hands its string and int arguments straight to EnumBase.
 */
package unnamed;

public final class SelectionMode2 extends EnumBase {
    public SelectionMode2(String str, int i) {
        super(str, i);
    }
}
