/*
 * Immutable value pairing a name with a creation timestamp; equals and hashCode both use the two
 * fields, and toString prints them as CustomCollection(name=..., createdAt=...).
 */
package unnamed;

public final class CustomCollection {
    public final String name;
    public final long createdAt;

    public CustomCollection(long createdAt, String name) {
        // Dereferencing name makes a null name fail here with NullPointerException, so hashCode
        // can call name.hashCode() without a check.
        name.getClass();
        this.name = name;
        this.createdAt = createdAt;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustomCollection)) return false;
        CustomCollection that = (CustomCollection) o;
        if (!CoreUtils.areEqual(this.name, that.name)) return false;
        if (this.createdAt != that.createdAt) return false;
        return true;
    }

    public final int hashCode() {
        // The name hash times 31, plus the hash of createdAt, covering the same two fields that
        // equals compares.
        int h = this.name.hashCode() * 31;
        return Long.hashCode(this.createdAt) + h;
    }

    public final String toString() {
        StringBuilder sb = HashCombiner.format(this.createdAt, "CustomCollection(name=", this.name, ", createdAt=");
        sb.append(")");
        return sb.toString();
    }
}
