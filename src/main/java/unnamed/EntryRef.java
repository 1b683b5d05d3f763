/*
 * Immutable value holder for a tile's settings: ROM id, grid span, icon and title visibility, a
 * hero anchor point, a games-only flag and an optional hero slot. A second constructor fills
 * chosen fields from a fallback bit mask, copy rebuilds an instance with selected fields replaced,
 * and equals, hashCode and toString cover all nine fields.
 */
package unnamed;

/**
 * Configuration of a ROM tile in the home quick-access grid.
 */
public final class EntryRef {

  public final String romId;
  public final int spanColumns;
  public final int spanRows;
  public final boolean showIcon;
  public final boolean showTitle;
  public final float heroAnchorX;
  public final float heroAnchorY;
  public final boolean showGamesOnly;
  /**
   * May be null; equals compares it null-aware and hashCode counts a null slot as 0.
   */
  public final Integer heroSlot;

  public EntryRef(String romId, int spanColumns, int spanRows, boolean showIcon, boolean showTitle, float heroAnchorX, float heroAnchorY, boolean showGamesOnly, Integer heroSlot) {
    // getClass throws NullPointerException for a null id, so every instance has a non-null romId,
    // which hashCode relies on when it calls romId.hashCode() without a check.
    romId.getClass();

    this.romId = romId;
    this.spanColumns = spanColumns;
    this.spanRows = spanRows;
    this.showIcon = showIcon;
    this.showTitle = showTitle;
    this.heroAnchorX = heroAnchorX;
    this.heroAnchorY = heroAnchorY;
    this.showGamesOnly = showGamesOnly;
    this.heroSlot = heroSlot;
  }

  /**
   * Constructor that substitutes default values for the properties flagged in the bit mask.
   */
  public EntryRef(String romId, int spanColumns, int spanRows, boolean showIcon, boolean showTitle, boolean showGamesOnly, Integer heroSlot, int __fallback) {
    // Mask bits: 0x08 forces showIcon true, 0x10 forces showTitle true, 0x80 forces showGamesOnly
    // true, 0x100 makes heroSlot null; both anchors are always 0.5f. For example, mask 0x18 with
    // showIcon and showTitle false yields both true.
    this(
        romId,
        spanColumns,
        spanRows,
        (__fallback & 0x08) != 0 ? true : showIcon,
        (__fallback & 0x10) != 0 ? true : showTitle,
        0.5f,
        0.5f,
        (__fallback & 0x80) != 0 ? true : showGamesOnly,
        (__fallback & 0x100) != 0 ? null : heroSlot
    );
  }

  public final String getRomId() {
    return romId;
  }

  public final int getSpanColumns() {
    return spanColumns;
  }

  public final int getSpanRows() {
    return spanRows;
  }

  public final boolean isShowIcon() {
    return showIcon;
  }

  public final boolean isShowTitle() {
    return showTitle;
  }

  public final float getHeroAnchorX() {
    return heroAnchorX;
  }

  public final float getHeroAnchorY() {
    return heroAnchorY;
  }

  public final boolean isShowGamesOnly() {
    return showGamesOnly;
  }

  public final Integer getHeroSlot() {
    return heroSlot;
  }

  /**
   * Bits 1, 2 and 4 of i3 take romId, spanColumns and spanRows from object instead of the
   * arguments; the other six fields always come from object. For example, i3 = 6 keeps object's
   * spans but uses str as the new id.
   */
  public static EntryRef copy(EntryRef object, String str, int i, int i2, int i3) {
    if ((i3 & 1) != 0) {
      str = object.romId;
    }
    if ((i3 & 2) != 0) {
      i = object.spanColumns;
    }
    if ((i3 & 4) != 0) {
      i2 = object.spanRows;
    }
    boolean z = object.showIcon;
    boolean z2 = object.showTitle;
    float f = object.heroAnchorX;
    float f2 = object.heroAnchorY;
    boolean z3 = object.showGamesOnly;
    Integer num = object.heroSlot;
    // Throws NullPointerException when bit 1 is clear and str is null.
    str.getClass();
    return new EntryRef(str, i, i2, z, z2, f, f2, z3, num);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EntryRef)) {
      return false;
    }
    EntryRef otherReference = (EntryRef) other;
    if (!Equality.areEqual(this.romId, otherReference.romId)) {
      return false;
    }
    if (this.spanColumns != otherReference.spanColumns) {
      return false;
    }
    if (this.spanRows != otherReference.spanRows) {
      return false;
    }
    if (this.showIcon != otherReference.showIcon) {
      return false;
    }
    if (this.showTitle != otherReference.showTitle) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==.
    if (Float.compare(this.heroAnchorX, otherReference.heroAnchorX) != 0) {
      return false;
    }
    if (Float.compare(this.heroAnchorY, otherReference.heroAnchorY) != 0) {
      return false;
    }
    if (this.showGamesOnly != otherReference.showGamesOnly) {
      return false;
    }
    if (!Equality.areEqual(this.heroSlot, otherReference.heroSlot)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order, passing 31 to each combining helper; heroSlot's hash
    // is added last without a further multiply.
    int hash = this.romId.hashCode() * 31;
    int iHashCombineInt = IntHashes.hashCombineInt(this.spanColumns, hash, 31);
    int iUpdate = HashCombiner.hashCombineBoolean(HashCombiner.hashCombineBoolean(IntHashes.hashCombineInt(this.spanRows, iHashCombineInt, 31), 31, this.showIcon), 31, this.showTitle);
    int iHashCombineFloat = ComposeUtil.hashCombineFloat(this.heroAnchorX, iUpdate, 31);
    int iHashCombineFloat2 = HashCombiner.hashCombineBoolean(ComposeUtil.hashCombineFloat(this.heroAnchorY, iHashCombineFloat, 31), 31, this.showGamesOnly);
    Integer num = this.heroSlot;
    return iHashCombineFloat2 + (num == null ? 0 : num.hashCode());
  }

  @Override
  public final String toString() {
    // The helpers append the first fields with their labels; the remaining fields follow in
    // declaration order.
    StringBuilder sb = CommonUtils.buildStringWithInt(this.spanColumns, "HomeQuickAccessRomTileConfig(romId=", this.romId, ", spanColumns=", ", spanRows=");
    ComposeUtil.appendIntAndBool(this.spanRows, ", showIcon=", ", showTitle=", sb, this.showIcon);
    sb.append(this.showTitle);
    sb.append(", heroAnchorX=");
    sb.append(this.heroAnchorX);
    sb.append(", heroAnchorY=");
    sb.append(this.heroAnchorY);
    sb.append(", showGamesOnly=");
    sb.append(this.showGamesOnly);
    sb.append(", heroSlot=");
    sb.append(this.heroSlot);
    sb.append(")");
    return sb.toString();
  }
}
