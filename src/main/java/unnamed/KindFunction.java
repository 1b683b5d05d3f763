/*
 * One Function1 that branches on kind, fixed at construction, to run one small operation on its
 * argument. Many branches only cast the argument and return Unit, which still fails with
 * ClassCastException on a wrong type and, where getClass is called, with NullPointerException on
 * null. Others read fields of a PairHolder or KeyedItem2, build display or cache strings, disable
 * a ToggleTarget, rank or lower-case file names, or format a Float as a percent string.
 */
package unnamed;

import java.io.File;
import java.util.Locale;

public final class KindFunction implements Function1 {
    public final int kind;

    public KindFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    ((TouchContextMenuGestureMode) value).getClass();
                    return unit;
                }
            case 1:
                {
                    ((Alignment2) value).getClass();
                    return unit;
                }
            case 2:
                {
                    ((ProgressEvent2) value).getClass();
                    return unit;
                }
            case 3:
                {
                    ((ProgressEvent2) value).getClass();
                    return unit;
                }
            case 4:
                {
                    ((ProgressEvent2) value).getClass();
                    return unit;
                }
            case 5:
                {
                    // A cast alone lets null through, unlike the getClass branches, so a null
                    // value returns Unit here.
                    Boolean flag = (Boolean) value;
                    return unit;
                }
            case 6:
                {
                    ((HomeSection) value).getClass();
                    return unit;
                }
            case 7:
                {
                    ((ThemeVideoFrameRateCap) value).getClass();
                    return unit;
                }
            case 8:
                {
                    ((BrowserPageTransitionMode) value).getClass();
                    return unit;
                }
            case 9:
                {
                    ((HomeGlassCardStyle) value).getClass();
                    return unit;
                }
            case 10:
                {
                    ((CollectionTile) value).getClass();
                    return unit;
                }
            case 11:
                {
                    PairHolder holder = (PairHolder) value;
                    holder.getClass();
                    return holder.firstValue;
                }
            case 12:
                {
                    PairHolder holder = (PairHolder) value;
                    holder.getClass();
                    return holder.secondValue;
                }
            case 13:
                {
                    KeyedItem2 item = (KeyedItem2) value;
                    item.getClass();
                    return item.getRow();
                }
            case 14:
                {
                    KeyedItem2 item = (KeyedItem2) value;
                    item.getClass();
                    return item.getColumn();
                }
            case 15:
                {
                    KeyedItem2 item = (KeyedItem2) value;
                    item.getClass();
                    return item.getKey();
                }
            case 16:
                {
                    KeyedItem2 item = (KeyedItem2) value;
                    item.getClass();
                    // Builds a label of the form padded key, "@", row, ",", column; for row 2 and
                    // column 5 the text ends in "@2,5".
                    return StringUtils2.padStart(14, item.getKey()) + "@" + item.getRow() + "," + item.getColumn();
                }
            case 17:
                {
                    KeyedItem2 item = (KeyedItem2) value;
                    item.getClass();
                    return KeyNormalizer.normalize(item.getKey());
                }
            case 18:
                {
                    KeyedItem2 item = (KeyedItem2) value;
                    item.getClass();
                    int row;
                    int column;
                    // Negative row or column is clamped to 0 before CellBounds is built, e.g. row
                    // -3 and column 7 give 0 and 7; the first argument is always 0, the fourth
                    // always 16, and item.extra passes through. The row and column fields are read
                    // directly here, not through getRow and getColumn.
                    return new CellBounds(0, (row = item.row) < 0 ? 0 : row, (column = item.column) < 0 ? 0 : column, 16, item.extra);
                }
            case 19:
                {
                    ToggleTarget target = (ToggleTarget) value;
                    target.getClass();
                    // Kinds 19 and 20 do the same thing: turn the target off and return Unit.
                    target.setEnabled(false);
                    return unit;
                }
            case 20:
                {
                    ToggleTarget target = (ToggleTarget) value;
                    target.getClass();
                    target.setEnabled(false);
                    return unit;
                }
            case 21:
                {
                    File file = (File) value;
                    file.getClass();
                    String name = file.getName();
                    name.getClass();
                    // A name containing "_custombackground", such as "mario_custombackground.png",
                    // maps to 0 and any other name to 1, so an ascending sort on this key places
                    // custom backgrounds first.
                    return StringUtils2.contains(name, "_custombackground", true) ? Integer.valueOf(0) : Integer.valueOf(1);
                }
            case 22:
                {
                    File file = (File) value;
                    file.getClass();
                    String name = file.getName();
                    name.getClass();
                    // Locale.ROOT keeps the lower-casing independent of the device locale, so the
                    // same name always yields the same key.
                    String lower = name.toLowerCase(Locale.ROOT);
                    lower.getClass();
                    return lower;
                }
            case 23:
                {
                    File file = (File) value;
                    file.getClass();
                    String name = file.getName();
                    name.getClass();
                    return StringUtils2.contains(name, "_custombackground", true) ? Integer.valueOf(0) : Integer.valueOf(1);
                }
            case 24:
                {
                    File file = (File) value;
                    file.getClass();
                    String name = file.getName();
                    name.getClass();
                    String lower = name.toLowerCase(Locale.ROOT);
                    lower.getClass();
                    return lower;
                }
            case 25:
                // A non-Float argument fails at the cast; the percent sign is appended to whatever
                // toPercent returns.
                return CommonUtils.concatIntString(ComposeRenderer2.toPercent((Float) value), "%");
            case 26:
                {
                    KeyedItem2 item = (KeyedItem2) value;
                    item.getClass();
                    // Same position suffix as kind 16, but the prefix comes from
                    // HomeLayoutKt.cacheKeyFor instead of a padded key.
                    return HomeLayoutKt.cacheKeyFor(item.getKey()) + "@" + item.getRow() + "," + item.getColumn();
                }
            case 27:
                {
                    LazyAction action = (LazyAction) value;
                    return unit;
                }
            case 28:
                {
                    ((Boolean) value).getClass();
                    // Reading this static array makes the JVM initialize CacheManager if it has
                    // not been initialized yet.
                    long[] retryDelays = CacheManager.RETRY_DELAYS_MS;
                    return unit;
                }
            default:
                {
                    LazyAction action = (LazyAction) value;
                    long[] retryDelays = CacheManager.RETRY_DELAYS_MS;
                    return unit;
                }
        }
    }
}
