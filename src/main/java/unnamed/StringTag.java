/*
 * Wraps one string with value equality.
 */
package unnamed;

public final class StringTag implements yi {
    public final String value;

    public StringTag(String value) {
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // value must be non-null, since equals and hashCode both dereference it; a null argument
        // to equals just yields false.
        return (other instanceof StringTag) && this.value.equals(((StringTag) other).value);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "StringAnnotation(value=" + this.value + ")";
    }
}
