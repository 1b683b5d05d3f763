/*
 * Resolves lookups against one BrowserState in one of three ways chosen by mode: a ROM by key, a
 * rewritten KeyedItem2, or a widget's index by id.
 */
package unnamed;

import java.util.Iterator;

public final class ItemResolver implements wr2 {
   public final int mode;
   public final BrowserState database;

   public ItemResolver(BrowserState dataManager, int mode) {
      this.mode = mode;
      this.database = dataManager;
   }

   @Override
   public final Object b(Object input) {
      Object result = null;
      BrowserState state = this.database;
      switch (mode) {
         // Mode 0 returns null when RomKeyResolver finds no key, and otherwise returns whatever
         // availableRoms maps the resolved key to.
         case 0: {
            String key = (String)input;
            key.getClass();
            String resolved = RomKeyResolver.resolveKey(state, key, null);
            return resolved != null ? (RomItem)state.availableRoms.get(resolved) : result;
         }
         case 1: {
            KeyedItem2 item = (KeyedItem2)input;
            item.getClass();
            String key = u28.v0(item.key).toString();
            if (u28.T(key)) {
               // A key for which u28.T holds makes the whole result null, so no KeyedItem2 is
               // built.
               key = null;
            }

            if (key != null) {
               // Keys of the form "rom-<id>" get their id part resolved.
               if (b38.B(key, "rom-", false)) {
                  String romKey = u28.a0("rom-", key);
                  if (u28.T(romKey)) {
                     romKey = null;
                  }

                  if (romKey != null) {
                     String resolved = RomKeyResolver.resolveKey(state, romKey, null);
                     // If resolution fails, the original "rom-" key is kept as it is rather than
                     // dropped.
                     if (resolved != null) {
                        key = "rom-".concat(resolved);
                     }
                  }
               }

               int index = item.index;
               // Negative positions are clamped to zero; for example, index -3 and offset 7
               // produce index 0 and offset 7.
               int clampedIndex = index < 0 ? 0 : index;
               int offset = item.offset;
               int clampedOffset = offset >= 0 ? offset : 0;
               result = new KeyedItem2(key, clampedIndex, clampedOffset);
            }

            return result;
         }
         // Any mode other than 0 or 1 scans homeAndroidWidgets in order and returns the index of
         // the first tile whose id matches under ye4.p, or null when none matches.
         default: {
            String id = (String)input;
            id.getClass();
            Iterator iterator = state.homeAndroidWidgets.iterator();

            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }

               candidate = iterator.next();
            } while(!ye4.p(((CollectionTile)candidate).id, id));

            CollectionTile tile = (CollectionTile)candidate;
            return tile != null ? Integer.valueOf(tile.index) : result;
         }
      }
   }

}
