/*
 * An item that exposes a title and a RomItem as its action.
 */
package unnamed;

import com.calnovik.roms.RomItem;

public interface TitledItem {
    RomItem getAction();
    String getTitle();
}
