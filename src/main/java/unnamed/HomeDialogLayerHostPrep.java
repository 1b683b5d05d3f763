/*
 * A value holder for six inputs prepared for a home dialog layer: focused console id and name, the
 * ROM and app browser viewports, the app layout mode and the app list layout. Equality and hash
 * cover all six. The id, name and ROM viewport may be null. The app list layout and app browser
 * viewport are dereferenced directly in hashCode, so they must be non-null there.
 */
package unnamed;

public final class HomeDialogLayerHostPrep {
   public final AppBrowserLayoutMode effectiveAppLayoutMode;
   public final ViewportState effectiveAppBrowserViewport;
   public final AppBrowserListLayout effectiveAppListLayout;
   public final ViewportState effectiveRomBrowserViewport;
   public final String focusedConsoleId;
   public final String focusedConsoleName;

   public HomeDialogLayerHostPrep(String focusedConsoleId, String focusedConsoleName, ViewportState effectiveRomBrowserViewport, AppBrowserLayoutMode effectiveAppLayoutMode, AppBrowserListLayout effectiveAppListLayout, ViewportState effectiveAppBrowserViewport) {
      this.focusedConsoleId = focusedConsoleId;
      this.focusedConsoleName = focusedConsoleName;
      this.effectiveRomBrowserViewport = effectiveRomBrowserViewport;
      this.effectiveAppLayoutMode = effectiveAppLayoutMode;
      this.effectiveAppListLayout = effectiveAppListLayout;
      this.effectiveAppBrowserViewport = effectiveAppBrowserViewport;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HomeDialogLayerHostPrep)) {
         return false;
      } else {
         HomeDialogLayerHostPrep that = (HomeDialogLayerHostPrep)other;
         // Intrinsics.areEqual treats two nulls as equal, so a pair of instances with no focused
         // console can still match. The two layout values are compared by identity.
         if (!Intrinsics.areEqual(this.focusedConsoleId, that.focusedConsoleId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.focusedConsoleName, that.focusedConsoleName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.effectiveRomBrowserViewport, that.effectiveRomBrowserViewport)) {
            return false;
         } else if (this.effectiveAppLayoutMode != that.effectiveAppLayoutMode) {
            return false;
         } else if (this.effectiveAppListLayout != that.effectiveAppListLayout) {
            return false;
         } else {
            return Intrinsics.areEqual(this.effectiveAppBrowserViewport, that.effectiveAppBrowserViewport);
         }
      }
   }

   @Override
   public final int hashCode() {
      String text = this.focusedConsoleId;
      int idHash;
      // A null field hashes as 0. With id, name and ROM viewport all null, the running value is (0
      // × 31 + 0) × 31 + 0 = 0 before the layout mode is folded in.
      if (text == null) {
         idHash = 0;
      } else {
         idHash = text.hashCode();
      }

      text = this.focusedConsoleName;
      int nameHash;
      if (text == null) {
         nameHash = 0;
      } else {
         nameHash = text.hashCode();
      }

      ViewportState viewport = this.effectiveRomBrowserViewport;
      int viewportHash;
      if (viewport == null) {
         viewportHash = 0;
      } else {
         viewportHash = viewport.hashCode();
      }

      // Folds the layout mode into the running value with factor 31, adds the list layout hash,
      // multiplies by 31 and adds the app browser viewport hash. This matches the order equals
      // uses.
      return (ValueHashing.combineEnum(this.effectiveAppLayoutMode, ((idHash * 31 + nameHash) * 31 + viewportHash) * 31, 31) + this.effectiveAppListLayout.hashCode()) * 31 + this.effectiveAppBrowserViewport.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("HomeDialogLayerHostPrep(focusedConsoleId=");
      builder.append(this.focusedConsoleId).append(", focusedConsoleName=").append(this.focusedConsoleName).append(", effectiveRomBrowserViewport=");
      builder.append(this.effectiveRomBrowserViewport).append(", effectiveAppLayoutMode=").append(this.effectiveAppLayoutMode).append(", effectiveAppListLayout=");
      builder.append(this.effectiveAppListLayout).append(", effectiveAppBrowserViewport=").append(this.effectiveAppBrowserViewport);
      builder.append(')');
      return builder.toString();
   }
}
