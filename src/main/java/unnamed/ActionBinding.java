/*
 * Immutable StateSource that pairs a BitmapSource with an AssetKey and an enabled flag; the
 * getters return the two public fields, and enabled has none.
 */
package unnamed;

public final class ActionBinding implements StateSource {
   public final BitmapSource source;
   public final AssetKey key;
   public final boolean enabled;

   public ActionBinding(BitmapSource source, AssetKey key, boolean enabled) {
      this.source = source;
      this.key = key;
      this.enabled = enabled;
   }

   public final BitmapSource getSource() {
      return this.source;
   }

   public final AssetKey getKey() {
      return this.key;
   }
}
