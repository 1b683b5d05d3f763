package unnamed;

public final class CharEqualsMatcher implements ObjectPredicate
{
    public final char expected;
    
    public CharEqualsMatcher(final char expected) {
        this.expected = expected;
    }
    
    @Override
    public final boolean apply(final Object o) {
        return this.matches((Character) o);
    }
    
    public final boolean matches(final char c) {
        return c == this.expected;
    }
    
    @Override
    public final String toString() {
        final StringBuilder value = new StringBuilder("CharMatcher.is('");
        char c = this.expected;
        final char[] array = new char[6];
        array[0] = '\\';
        array[1] = 'u';
        for (int i = 0; i < 4; ++i) {
            array[5 - i] = "0123456789ABCDEF".charAt(c & '\u000f');
            c >>= 4;
        }
        value.append(String.copyValueOf(array));
        value.append("')");
        return value.toString();
    }
}
