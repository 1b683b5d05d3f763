/*
 * An ActionEvent carrying one Game, with equality and hashing based on that Game.
 */
package unnamed;

public final class RomHolder implements ActionEvent {
    public final Game rom;

    public RomHolder(Game game) {
        // getClass throws a NullPointerException on a null game, so rom is never null.
        game.getClass();
        this.rom = game;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RomHolder)) {
            return false;
        }
        RomHolder romHolder = (RomHolder) o;
        // Two holders are equal exactly when ObjectEquality.areEqual says their games are.
        if (!ObjectEquality.areEqual(this.rom, romHolder.rom)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.rom.hashCode();
    }

    @Override
    public final String toString() {
        return "Rom(rom=" + this.rom + ")";
    }
}
