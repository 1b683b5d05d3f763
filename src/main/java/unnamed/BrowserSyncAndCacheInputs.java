/*
 * Value object that bundles six state objects and one flag so they can be passed and compared as
 * one unit. The constructor refuses null for every object field. equals, hashCode and toString all
 * cover the same seven fields, so two instances built from equal states are interchangeable as map
 * keys or when checking for change.
 */
package unnamed;

/**
 * grouped inputs for sync + cache processing
 */
public final class BrowserSyncAndCacheInputs
{
	public final EsDeSyncUiState esDeState;
	public final boolean romStorageUnavailableWarningReady;
	public final RommState rommState;
	public final ThumbnailPrecacheState esDePrecacheState;
	public final ManagedMediaCacheUiState managedMediaCacheState;
	public final MediaStatus managedAllMediaState;
	public final MediaStorageRecoveryState mediaStorageRecoveryState;

	public BrowserSyncAndCacheInputs( EsDeSyncUiState esDeState, RommState rommState, ThumbnailPrecacheState esDePrecacheState, ManagedMediaCacheUiState managedMediaCacheState, MediaStatus managedAllMediaState, MediaStorageRecoveryState mediaStorageRecoveryState, boolean romStorageUnavailableWarningReady )
	{
		// Every object argument is checked before any field is assigned, so a null throws
		// NullPointerException and no half-built instance exists. The boolean needs no check.
		if ( esDeState == null )
		{
			throw new NullPointerException();
		}
		if ( rommState == null )
		{
			throw new NullPointerException();
		}
		if ( esDePrecacheState == null )
		{
			throw new NullPointerException();
		}
		if ( managedMediaCacheState == null )
		{
			throw new NullPointerException();
		}
		if ( managedAllMediaState == null )
		{
			throw new NullPointerException();
		}
		if ( mediaStorageRecoveryState == null )
		{
			throw new NullPointerException();
		}
		this.esDeState = esDeState;
		this.rommState = rommState;
		this.esDePrecacheState = esDePrecacheState;
		this.managedMediaCacheState = managedMediaCacheState;
		this.managedAllMediaState = managedAllMediaState;
		this.mediaStorageRecoveryState = mediaStorageRecoveryState;
		this.romStorageUnavailableWarningReady = romStorageUnavailableWarningReady;
	}

	@Override
	public boolean equals( Object obj )
	{
		if ( this == obj )
		{
			return true;
		}
		// A null argument also fails this instanceof test and returns false.
		if ( !( obj instanceof BrowserSyncAndCacheInputs ) )
		{
			return false;
		}
		else
		{
			BrowserSyncAndCacheInputs other = ( BrowserSyncAndCacheInputs ) obj;
			// Fields are compared in declaration order and the first mismatch returns false; the
			// flag is compared last with ==.
			if ( !StaticHelpers.areEqual( this.esDeState, other.esDeState ) )
			{
				return false;
			}
			else if ( !StaticHelpers.areEqual( this.rommState, other.rommState ) )
			{
				return false;
			}
			else if ( !StaticHelpers.areEqual( this.esDePrecacheState, other.esDePrecacheState ) )
			{
				return false;
			}
			else if ( !StaticHelpers.areEqual( this.managedMediaCacheState, other.managedMediaCacheState ) )
			{
				return false;
			}
			else if ( !StaticHelpers.areEqual( this.managedAllMediaState, other.managedAllMediaState ) )
			{
				return false;
			}
			else if ( !StaticHelpers.areEqual( this.mediaStorageRecoveryState, other.mediaStorageRecoveryState ) )
			{
				return false;
			}
			else
			{
				return this.romStorageUnavailableWarningReady == other.romStorageUnavailableWarningReady;
			}
		}
	}

	@Override
	public int hashCode()
	{
		// Calls hashCode on each field without a null check, relying on the constructor's non-null
		// rule. Each step multiplies the running value by 31 before adding the next hash, so field
		// order changes the result. Any field added to equals must be added here too.
		return ( ( ( ( ( this.esDeState.hashCode() * 31 + this.rommState.hashCode() ) * 31 + this.esDePrecacheState.hashCode() ) * 31 + this.managedMediaCacheState.hashCode() ) * 31 + this.managedAllMediaState.hashCode() ) * 31 + this.mediaStorageRecoveryState.hashCode() ) * 31 + Boolean.hashCode( this.romStorageUnavailableWarningReady );
	}

	@Override
	public String toString()
	{
		EsDeSyncUiState esDe = this.esDeState;
		RommState romm = this.rommState;
		ThumbnailPrecacheState precache = this.esDePrecacheState;
		ManagedMediaCacheUiState mediaCache = this.managedMediaCacheState;
		MediaStatus allMedia = this.managedAllMediaState;
		MediaStorageRecoveryState recovery = this.mediaStorageRecoveryState;
		boolean warningReady = this.romStorageUnavailableWarningReady;
		StringBuilder builder = new StringBuilder();
		builder.append( "BrowserSyncAndCacheInputs(esDeState=" );
		builder.append( esDe );
		builder.append( ", rommState=" );
		builder.append( romm );
		builder.append( ", esDePrecacheState=" );
		builder.append( precache );
		builder.append( ", managedMediaCacheState=" );
		builder.append( mediaCache );
		builder.append( ", managedAllMediaState=" );
		builder.append( allMedia );
		builder.append( ", mediaStorageRecoveryState=" );
		builder.append( recovery );
		builder.append( ", romStorageUnavailableWarningReady=" );
		// The flag and the closing parenthesis are handed to StringFormat.appendClosing, whose
		// result is returned.
		return StringFormat.appendClosing( builder, warningReady, ")" );
	}
}
