/*
 * An IllegalStateException subtype with a no-argument constructor and a message constructor.
 */
package unnamed;

public final class IllegalStateFailure extends IllegalStateException
{
    public IllegalStateFailure()
    {
        super();
    }

    public IllegalStateFailure(String message)
    {
        super(message);
    }
}
