/*
 * Decodes two booleans from an int flag value, each true when its bit (1 or 2) is clear.
 */
package unnamed;

public abstract class BitFlags
{
    public final boolean firstFlag;
    public final boolean secondFlag;

    public BitFlags(int flags)
    {
        boolean first;
        this.firstFlag = (flags & 1) == 0;
        first = (flags & 2) == 0;
        this.secondFlag = first;
    }
}
