/*
 * Immutable value that describes one grid layout's geometry: mode, flow direction, column and row
 * counts, page counts, and the stride, cell, gap, padding and viewport-offset numbers, all held as
 * ints. Two signatures are equal only when all sixteen fields match. hashCode folds in the same
 * fields in the same order, so equal signatures hash alike and a signature can serve as a map key
 * or change marker. toString prints every field by name.
 */
package unnamed;

public final class GridAnimationGeometrySignature {
   public final LayoutMode gridMode;
   public final LayoutKey flowDirection;
   public final int columns;
   public final int rows;
   public final int pageColumns;
   public final int pageRows;
   public final int pageCount;
   public final int pageStrideBits;
   public final int cellWidthBits;
   public final int cellHeightBits;
   public final int horizontalGapBits;
   public final int verticalGapBits;
   public final int paddingLeftBits;
   public final int paddingTopBits;
   public final int viewportOffsetXBits;
   public final int viewportOffsetYBits;

   public GridAnimationGeometrySignature(LayoutMode gridMode, LayoutKey flowDirection, int columns, int rows, int pageColumns, int pageRows, int pageCount, int pageStrideBits, int cellWidthBits, int cellHeightBits, int horizontalGapBits, int verticalGapBits, int paddingLeftBits, int paddingTopBits, int viewportOffsetXBits, int viewportOffsetYBits) {
      // Rejects a null gridMode or flowDirection with NullPointerException; hashCode calls
      // hashCode on both without further checks.
      gridMode.getClass();
      flowDirection.getClass();
      this.gridMode = gridMode;
      this.flowDirection = flowDirection;
      this.columns = columns;
      this.rows = rows;
      this.pageColumns = pageColumns;
      this.pageRows = pageRows;
      this.pageCount = pageCount;
      this.pageStrideBits = pageStrideBits;
      this.cellWidthBits = cellWidthBits;
      this.cellHeightBits = cellHeightBits;
      this.horizontalGapBits = horizontalGapBits;
      this.verticalGapBits = verticalGapBits;
      this.paddingLeftBits = paddingLeftBits;
      this.paddingTopBits = paddingTopBits;
      this.viewportOffsetXBits = viewportOffsetXBits;
      this.viewportOffsetYBits = viewportOffsetYBits;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GridAnimationGeometrySignature)) {
         return false;
      } else {
         GridAnimationGeometrySignature that = (GridAnimationGeometrySignature)other;
         // Mode and direction are compared by reference, so equality needs the very same
         // instances, not merely equal ones.
         if (this.gridMode != that.gridMode) {
            return false;
         } else if (this.flowDirection != that.flowDirection) {
            return false;
         } else if (this.columns != that.columns) {
            return false;
         } else if (this.rows != that.rows) {
            return false;
         } else if (this.pageColumns != that.pageColumns) {
            return false;
         } else if (this.pageRows != that.pageRows) {
            return false;
         } else if (this.pageCount != that.pageCount) {
            return false;
         } else if (this.pageStrideBits != that.pageStrideBits) {
            return false;
         } else if (this.cellWidthBits != that.cellWidthBits) {
            return false;
         } else if (this.cellHeightBits != that.cellHeightBits) {
            return false;
         } else if (this.horizontalGapBits != that.horizontalGapBits) {
            return false;
         } else if (this.verticalGapBits != that.verticalGapBits) {
            return false;
         } else if (this.paddingLeftBits != that.paddingLeftBits) {
            return false;
         } else if (this.paddingTopBits != that.paddingTopBits) {
            return false;
         } else if (this.viewportOffsetXBits != that.viewportOffsetXBits) {
            return false;
         } else {
            // Reached only when the fifteen earlier fields match, so this last comparison decides
            // the result.
            return this.viewportOffsetYBits == that.viewportOffsetYBits;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Builds the usual 31-multiplier hash. Example: a gridMode hash of 2 and a flowDirection
      // hash of 5 give hash = 62 and hash1 = (5 + 62) × 31 = 2077; int overflow wraps silently.
      int hash = this.gridMode.hashCode() * 31;
      int hash1 = (this.flowDirection.hashCode() + hash) * 31;
      // Each later int is folded in through StringUtils.mixInt with multiplier 31, in declaration
      // order; reordering these steps changes every hash, and any field added to equals must be
      // added here too.
      int hash2 = StringUtils.mixInt(this.columns, hash1, 31);
      int hash3 = StringUtils.mixInt(this.rows, hash2, 31);
      int hash4 = StringUtils.mixInt(this.pageColumns, hash3, 31);
      int hash5 = StringUtils.mixInt(this.pageRows, hash4, 31);
      int hash6 = StringUtils.mixInt(this.pageCount, hash5, 31);
      int hash7 = StringUtils.mixInt(this.pageStrideBits, hash6, 31);
      int hash8 = StringUtils.mixInt(this.cellWidthBits, hash7, 31);
      int hash9 = StringUtils.mixInt(this.cellHeightBits, hash8, 31);
      int hash10 = StringUtils.mixInt(this.horizontalGapBits, hash9, 31);
      int hash11 = StringUtils.mixInt(this.verticalGapBits, hash10, 31);
      int hash12 = StringUtils.mixInt(this.paddingLeftBits, hash11, 31);
      int hash13 = StringUtils.mixInt(this.paddingTopBits, hash12, 31);
      int hash14 = StringUtils.mixInt(this.viewportOffsetXBits, hash13, 31);
      // The last field is added without a final multiply; Integer.hashCode of an int is the int
      // itself.
      return Integer.hashCode(this.viewportOffsetYBits) + hash14;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GridAnimationGeometrySignature(gridMode=");
      builder.append(this.gridMode);
      builder.append(", flowDirection=");
      builder.append(this.flowDirection);
      builder.append(", columns=");
      // Each helper call is passed two values and two labels, and the last label names the first
      // value of the next call, so the label chain stays unbroken across calls.
      CommonUtils.appendIntsStrings(this.columns, this.rows, ", rows=", ", pageColumns=", builder);
      CommonUtils.appendIntsStrings(this.pageColumns, this.pageRows, ", pageRows=", ", pageCount=", builder);
      CommonUtils.appendIntsStrings(this.pageCount, this.pageStrideBits, ", pageStrideBits=", ", cellWidthBits=", builder);
      CommonUtils.appendIntsStrings(this.cellWidthBits, this.cellHeightBits, ", cellHeightBits=", ", horizontalGapBits=", builder);
      CommonUtils.appendIntsStrings(this.horizontalGapBits, this.verticalGapBits, ", verticalGapBits=", ", paddingLeftBits=", builder);
      CommonUtils.appendIntsStrings(this.paddingLeftBits, this.paddingTopBits, ", paddingTopBits=", ", viewportOffsetXBits=", builder);
      // Receives the closing parenthesis and returns the finished string.
      return StringBuilderUtils.appendLastInts(this.viewportOffsetXBits, this.viewportOffsetYBits, ", viewportOffsetYBits=", ")", builder);
   }
}
