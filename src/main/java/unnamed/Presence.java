/*
 * Holds a details string and a state string, either of which may be null, and builds equality,
 * hash and text from both fields.
 */
package unnamed;

public final class Presence {
    public final String details;
    public final String state;

    public Presence(String str, String str2) {
        this.details = str;
        this.state = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Presence)) {
            return false;
        }
        Presence presence = (Presence) obj;
        return Intrinsics.areEqual(this.details, presence.details) && Intrinsics.areEqual(this.state, presence.state);
    }

    @Override
    public final int hashCode() {
        String str = this.details;
        // A null field adds 0. The details hash is multiplied by 31 before the state hash is
        // added, so a Presence with both fields null hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.state;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return UShortCodesKt.concat("Presence(details=", this.details, ", state=", this.state, ")");
    }
}
