/*
 * Tests tiles against the owner's filter, or looks them up, with mode choosing which. Modes 0, 2
 * and 3 and any other value test a collection, rom, app or shortcut tile. Mode 1 finds a rom tile
 * by id in the owner's library.
 */
package unnamed;

import java.util.Iterator;

public final class FilterConsumer implements UnitCallback {
    public final int mode;
    public final TileBrowser owner;

    public FilterConsumer(TileBrowser tileBrowser, int i) {
        this.mode = i;
        this.owner = tileBrowser;
    }

    @Override
    public final Object accept(Object obj) {
        switch (this.mode) {
            case 0: {
                CollectionTile collectionTile = (CollectionTile) obj;
                // Each tile type goes into its own argument slot with the others null, followed by
                // a constant that differs by type: 766, 958, 894 or 510.
                return Boolean.valueOf(TileMatcher.matches(this.owner.filter, collectionTile.id, null, null, collectionTile, null, 766));
            }
            case 1: {
                String str = (String) obj;
                // first rom tile whose id equals the given one, else null
                Iterator iterator = this.owner.library.roms.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // The scan runs in library order, so when ids are duplicated the earliest tile
                    // wins.
                    if (ObjectEquality.equal(((RomTile) next).id, str)) {
                        return (RomTile) next;
                    }
                }
                return null;
            }
            case 2: {
                RomTile romTile = (RomTile) obj;
                return Boolean.valueOf(TileMatcher.matches(this.owner.filter, romTile.id, romTile, null, null, null, 958));
            }
            case 3: {
                AppTile appTile = (AppTile) obj;
                return Boolean.valueOf(TileMatcher.matches(this.owner.filter, appTile.id, null, appTile, null, null, 894));
            }
            default: {
                ShortcutTile shortcutTile = (ShortcutTile) obj;
                return Boolean.valueOf(TileMatcher.matches(this.owner.filter, shortcutTile.id, null, null, null, shortcutTile, 510));
            }
        }
    }
}
