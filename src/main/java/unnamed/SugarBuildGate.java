/*
 * An immutable pair of a matches flag and a reason string. Equality, hashing and toString all
 * cover both fields.
 */
package unnamed;

public final class SugarBuildGate
{
    public final boolean getMatches()
    {
        return matches;
    }

    /**
     * The constructor takes the reason first and the flag second; reason must be non-null, because
     * equals and hashCode call methods on it.
     */
    public SugarBuildGate(String reason, final boolean matches) {
        this.matches = matches;
        this.reason = reason;
    }

    public final String getReason()
    {
        return reason;
    }

    @Override
    public final boolean equals(final Object obj)
    {
        if (this != obj)
        {
            if (obj instanceof SugarBuildGate)
            {
                final SugarBuildGate compatibility = (SugarBuildGate) obj;
                return this.matches == compatibility.matches && this.reason.equals(compatibility.reason);
            }
            else
            {
                return false;
            }
        }

        return true;
    }

    @Override

    public final int hashCode()
    {
        int result = Boolean.hashCode(this.matches);
        // Boolean.hashCode gives 1231 for true, so a true gate with reason hash r hashes to 1231 ×
        // 31 + r.
        result = result * 31 + reason.hashCode();

        return result;
    }
    @Override

    public final String toString()
    {
        return "OneXSugarBuildGate(matches=" + this.matches + ", reason=" + this.reason + ")";
    }
    public final boolean matches;
    public final String reason;
}
