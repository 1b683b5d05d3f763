/*
 * Value pair whose equals, hashCode and toString use both members: child through
 * StaticHelpers.areEqual, result through its own equals and hashCode.
 */
package unnamed;

/**
 * keeps a remote source paired with its scrape lookup result
 */
public final class MultiScrapChildSearchResult
{
	public final RemoteSource child;
	public final ScrapeResult result;

	public MultiScrapChildSearchResult( RemoteSource source, ScrapeResult result )
	{
		// Only the source is checked for null; result is stored as given.
		if ( source == null )
		{
			throw new NullPointerException();
		}
		this.child = source;
		this.result = result;
	}
	@Override
	public boolean equals( Object obj )
	{
		if ( this == obj )
		{
			return true;
		}
		if ( obj instanceof MultiScrapChildSearchResult != true )
		{
			return false;
		}
		MultiScrapChildSearchResult other = ( MultiScrapChildSearchResult ) obj;
		return ( ( ( StaticHelpers.areEqual( child, other.child ) ) && ( result.equals( other.result ) ) ) );
	}

	@Override
	public int hashCode()
	{
		return child.hashCode() * 31 + result.hashCode();
	}

	@Override
	public String toString()
	{
		return "MultiScrapChildSearchResult(child=" + child + ", result=" + result + ")";
	}

}
