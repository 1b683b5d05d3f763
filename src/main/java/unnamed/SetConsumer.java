package unnamed;

import java.util.Set;

/**
 * Consumes a set of values.
 */
public abstract class SetConsumer
{
	public abstract void accept( Set set );
}
