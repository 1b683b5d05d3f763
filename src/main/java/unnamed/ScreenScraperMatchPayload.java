/*
 * MatchPayload wrapping one ScreenScraperGameDetails. Equality, hash and text all come from
 * details alone, so payloads with equal details are interchangeable.
 */
package unnamed;

public final class ScreenScraperMatchPayload implements MatchPayload
{
	public final ScreenScraperGameDetails details;

	public ScreenScraperMatchPayload( ScreenScraperGameDetails details )
	{
		this.details = details;
	}

	@Override
	public boolean equals( Object obj )
	{
		if ( this == obj )
		{
			return true;
		}
		if ( !( obj instanceof ScreenScraperMatchPayload ) )
		{
			return false;
		}
		else
		{
			ScreenScraperMatchPayload other = ( ScreenScraperMatchPayload ) obj;
			if ( !StaticHelpers.areEqual( details, other.details ) )
			{
				return false;
			}
			else
			{
				return true;
			}
		}
	}

	@Override
	public int hashCode()
	{
		// Matches equals, which compares nothing but details.
		return details.hashCode();
	}

	@Override
	public String toString()
	{
		return "ScreenScraperMatchPayload(details=" + details + ")";
	}
}
