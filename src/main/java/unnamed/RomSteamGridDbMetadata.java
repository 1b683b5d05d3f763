/*
 * Optional SteamGridDB match data for a ROM: a game id and a title, either of which may be null.
 * Adds value equality and a normalizing copy.
 */
package unnamed;

public final class RomSteamGridDbMetadata {
    public final Integer gameId;
    public final String title;

    public RomSteamGridDbMetadata(Integer gameId, String title) {
        this.gameId = gameId;
        this.title = title;
    }
    
    /**
     * Returns a fresh copy in which a null or blank title becomes null, or null when neither an id
     * nor a usable title remains. For example, (null, "  ") gives null, while (42, " ") gives (42,
     * null).
     */
    public final RomSteamGridDbMetadata withoutBlankTitle() {
        String title2 = this.title;
        
        if (title2 == null || StringUtils2.isBlank(title2)) title2 = null;
        
        Integer gameId2 = this.gameId;
        
        if (gameId2 == null && title2 == null) return null;
        
        return new RomSteamGridDbMetadata(gameId2, title2);
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        
        if (!(o instanceof RomSteamGridDbMetadata)) return false;
        
        RomSteamGridDbMetadata other = (RomSteamGridDbMetadata)o;
        
        if (!NullSafe.areEqual(this.gameId, other.gameId)) return false;
        
        if (!NullSafe.areEqual(this.title, other.title)) return false;
        
        return true;
    }

    @Override
    public final int hashCode() {
        Integer gameId2 = this.gameId;
        
        // Null fields hash as 0, which keeps the hash consistent with the null-aware equality
        // above.
        int value = gameId2 == null ? 0 : gameId2.hashCode();
        
        value *= 31;
        
        String title2 = this.title;
        
        return value + (title2 != null ? title2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RomSteamGridDbMetadata(gameId=" + this.gameId + ", title=" + this.title + ")";
    }
}
