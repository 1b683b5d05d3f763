/*
 * Predicate over a RomItem whose test depends on mode: 0 checks platform and tab ids, and any
 * other value checks sizes. A null item throws NullPointerException in both modes.
 */
package unnamed;

/**
 * Predicates matching ROM items against selection criteria.
 */
public final class SelectionFilter implements Function1
{
	public final int mode;
	public final SelectionCriteria criteria;

	public SelectionFilter( SelectionCriteria criteria, int mode )
	{
		super();
		this.mode = mode;
		this.criteria = criteria;
	}

	@Override
	public final Object invoke( Object obj )
	{
		Object localObject = ( RomItem ) obj;
		switch ( mode )
		{
			default:
			{
				if ( localObject == null )
				{
					throw new NullPointerException();
				}
				final long sizeBytes = ( (RomItem) localObject ).sizeBytes;
				// Sizes count only when both are positive, so an unknown size on either side
				// passes. Example: criteria 1024 with item 0 gives true, and with item 2048 gives
				// false.
				if ( ( criteria.sizeBytes > 0L ) && ( sizeBytes > 0L ) )
				{
					localObject = sizeBytes != criteria.sizeBytes ? false : true;
				}
				else
				{
					localObject = true;
				}
				return ( (Boolean) localObject );
			}
			case 0:
			{
				if ( localObject == null )
				{
					throw new NullPointerException();
				}
				// A blank criteria platformId accepts every item. Otherwise a match on platformId
				// or on tabId is enough.
				if ( !StringUtils2.isBlank( criteria.platformId ) )
				{
					localObject = StringParser.matches( ( ( RomItem ) localObject ).platformId, criteria.platformId ) ? true : StringParser.matches( ( ( RomItem ) localObject ).tabId, criteria.tabId ) ? true : false;
				}
				else
				{
					localObject = true;
				}
				return ( Boolean ) localObject;
			}
		}
	}
}
