/*
 * Two process-wide MutableStateFlow values, both starting as null, each created once at class load
 * and wrapped in its own LazyHolder. The getters always return those same two holders.
 */
package unnamed;

public abstract class StateHolders
{

	public static final MutableStateFlow baseState;
	public static final LazyHolder baseStateHolder;
	public static final MutableStateFlow altState;
	public static final LazyHolder altStateHolder;
	static
	{
		baseState = StaticHelpers.mutableStateFlow( null );
		baseStateHolder = new LazyHolder( baseState );
		altState = StaticHelpers.mutableStateFlow( null );
		altStateHolder = new LazyHolder( altState );
	}

	public static LazyHolder getAltStateHolder()
	{
		return altStateHolder;
	}

	public static LazyHolder getBaseStateHolder()
	{
		return baseStateHolder;
	}

}
