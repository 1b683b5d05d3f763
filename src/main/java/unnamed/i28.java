/*
 * Wraps one string and reports the constant type code 1852994675 from getType.
 */
package unnamed;

public final class i28 implements yu {
    public final String a;

    public i28(String str) {
        this.a = str;
    }

    @Override // unnamed.yu
    public final int getType() {
        return 1852994675;
    }
}
