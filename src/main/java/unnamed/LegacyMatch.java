/*
 * Immutable value pairing a scraper id and label with a ROM and its list of matches, shown as a
 * titled item whose title is the label and whose action is the ROM.
 */
package unnamed;

import java.util.List;

public final class LegacyMatch implements TitledItem {
    public final String scraperId;
    public final String scraperLabel;
    public final RomItem rom;
    public final List matches;

    public LegacyMatch(String scraperId, String scraperLabel, RomItem rom, List matches) {
        // getClass() throws NullPointerException for a null rom; the other arguments go unchecked,
        // though equals and hashCode call methods on them.
        rom.getClass();
        this.scraperId = scraperId;
        this.scraperLabel = scraperLabel;
        this.rom = rom;
        this.matches = matches;
    }

    @Override
    public final String getTitle() {
        return this.scraperLabel;
    }

    @Override
    public final RomItem getAction() {
        return this.rom;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LegacyMatch)) {
            return false;
        }
        LegacyMatch legacyMatch = (LegacyMatch) object;
        return this.scraperId.equals(legacyMatch.scraperId)
                && this.scraperLabel.equals(legacyMatch.scraperLabel)
                && Intrinsics.areEqual(this.rom, legacyMatch.rom)
                && this.matches.equals(legacyMatch.matches);
    }

    /**
     * Built from the same four fields equals compares, so equal instances hash alike.
     */
    @Override
    public final int hashCode() {
        return this.matches.hashCode()
                + ((this.rom.hashCode() + HashCombiner.combine(this.scraperId.hashCode() * 31, 31, this.scraperLabel)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LegacyMatch(scraperId=");
        sb.append(this.scraperId);
        sb.append(", scraperLabel=");
        sb.append(this.scraperLabel);
        sb.append(", rom=");
        sb.append(this.rom);
        sb.append(", matches=");
        sb.append(this.matches);
        sb.append(")");
        return sb.toString();
    }
}
