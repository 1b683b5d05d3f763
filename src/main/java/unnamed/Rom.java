/*
 * Wraps one RomItem as a ContentPadding value whose equals, hashCode and toString delegate to that
 * item, so wrappers around equal items compare equal, while a null item makes equals and hashCode
 * throw.
 */
package unnamed;

public final class Rom implements ContentPadding {

    public final RomItem rom;

    public final RomItem getRom() {
        return this.rom;
    }

    public Rom(RomItem item) {
        super();
        this.rom = item;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Rom)) {
            return false;
        }
        return this.rom.equals(((Rom) object).rom);
    }

    @Override
    public int hashCode() {
        return this.rom.hashCode();
    }

    @Override
    public String toString() {
        return "Rom(rom=" + this.rom + ")";
    }
}
