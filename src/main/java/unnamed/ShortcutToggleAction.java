/*
 * Toggles one boolean display setting of a shortcut tile: the icon in mode 0 and the title in any
 * other mode. It stores the new value in state under key, writes a debug log line, and reports the
 * tile id, span, index and both flags to the callback.
 */
package unnamed;

import android.util.Log;

public final class ShortcutToggleAction implements Action {
  public final int mode;
  public final FilterState state;
  public final String key;
  public final EntryRef tile;
  public final String focusedTitle;
  public final boolean external;
  public final TileCallback callback;
  public final FilterState overrides;

  public ShortcutToggleAction(FilterState state, String key, EntryRef tile, String focusedTitle, boolean external, TileCallback callback, FilterState overrides, int mode) {
    this.mode = mode;
    this.state = state;
    this.key = key;
    this.tile = tile;
    this.focusedTitle = focusedTitle;
    this.external = external;
    this.callback = callback;
    this.overrides = overrides;
  }

  @Override public final Object invoke() {
    final int mode = this.mode;
    final Unit unit = Unit.INSTANCE;
    final FilterState overrides = this.overrides;
    final boolean external = this.external;
    final String focusedTitle = this.focusedTitle;
    final EntryRef tile = this.tile;
    final String key = this.key;
    final FilterState state = this.state;
    switch(mode) {
      case 0:
        final Boolean stored = (Boolean) state.get(key);
        // Mode 0 flips the stored value, or flips the tile's defaultIcon when nothing is stored,
        // and holds the result in title. For example, with no stored value and defaultIcon true,
        // the result is false.
        Boolean title = !(stored != null ? stored.booleanValue() : tile.defaultIcon);
        final Boolean override = (Boolean) overrides.get(key);
        // The other flag is only read, from overrides or else from defaultTitle, and is left
        // unchanged.
        boolean icon = override != null ? override.booleanValue() : tile.defaultTitle;
        // Only state is written; this action never writes to overrides.
        state.put(key, title);
        String tileId = tile.tileId;
        int span = tile.span;
        int index = tile.index;
        StringBuilder builder = HashCombiner.concatParts("event=menu-toggle kind=icon tile=", tileId, " focused=", focusedTitle, " external=");
        CommonUtils.appendBoolStrings(span, " span=", "x", builder, external);
        ComposeUtil.appendBoolStrings(index, " nextIcon=", " title=", builder, title);
        // The log line ends with the unchanged flag, appended after the helpers' output.
        Log.d("HomeShortcutTileToggle", builder.append(icon).toString());
        String callbackTileId = tile.tileId;
        Integer boxedSpan = span;
        Integer boxedIndex = index;
        Boolean boxedIcon = title;
        Boolean boxedTitle = icon;
        // The callback gets the new value in the icon slot and the unchanged flag in the title
        // slot. The last three arguments are null.
        this.callback.onToggle(callbackTileId, boxedSpan, boxedIndex, boxedIcon, boxedTitle, null, null, null);
        break;
      default:
        final Boolean stored2 = (Boolean) state.get(key);
        // The title branch mirrors mode 0: it flips the stored value or defaultTitle, reads the
        // icon flag from overrides or defaultIcon, and passes icon then title in the same argument
        // order.
        Boolean title2 = !(stored2 != null ? stored2.booleanValue() : tile.defaultTitle);
        final Boolean override2 = (Boolean) overrides.get(key);
        boolean icon2 = override2 != null ? override2.booleanValue() : tile.defaultIcon;
        state.put(key, title2);
        String tileId2 = tile.tileId;
        int span2 = tile.span;
        int index2 = tile.index;
        StringBuilder builder2 = HashCombiner.concatParts("event=menu-toggle kind=title tile=", tileId2, " focused=", focusedTitle, " external=");
        CommonUtils.appendBoolStrings(span2, " span=", "x", builder2, external);
        ComposeUtil.appendBoolStrings(index2, " icon=", " nextTitle=", builder2, icon2);
        Log.d("HomeShortcutTileToggle", builder2.append(title2).toString());
        String callbackTileId2 = tile.tileId;
        Integer boxedSpan2 = span2;
        Integer boxedIndex2 = index2;
        Boolean boxedIcon2 = icon2;
        Boolean boxedTitle2 = title2;
        this.callback.onToggle(callbackTileId2, boxedSpan2, boxedIndex2, boxedIcon2, boxedTitle2, null, null, null);
        break;
    }
    return unit;
  }
}
