/*
 * Mutable pairing of a string id with an int state. Equality compares both fields, and the hash
 * mixes both. toString prints the state by its looked-up name rather than its number.
 */
package unnamed;

public final class IdAndState {
    public String id;
    public int state;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof IdAndState) && RuntimeChecks.areEqual(this.id, ((IdAndState)obj).id) && this.state == ((IdAndState)obj).state;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id's hashCode is called directly, so a null id throws here. Changing either field
        // alters the hash.
        return HashCombiner.hashOf(this.state) + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String stateName = StateNames.nameOf(this.state);
        StringBuilder sb = new StringBuilder();
        sb.append("IdAndState(id=");
        sb.append(id);
        sb.append(", state=");
        sb.append(stateName);
        sb.append(")");
        return sb.toString();
    }
}
