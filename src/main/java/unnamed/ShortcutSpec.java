/*
 * Immutable shortcut description made of a source key, an optional target key and an int of kinds,
 * which getIndex exposes. Equality compares all three fields. toString renders the kinds through
 * Comparisons.kindsToString.
 */
package unnamed;

public final class ShortcutSpec implements IndexProvider {
   public final String sourceKey;
   public final String targetKey;
   public final int kinds;

   /**
    * The constructor takes kinds first, although the fields list it last.
    */
   public ShortcutSpec(int kinds, String sourceKey, String targetKey) {
      this.sourceKey = sourceKey;
      this.targetKey = targetKey;
      this.kinds = kinds;
   }

   @Override
   public final int getIndex() {
      return this.kinds;
   }

   public final String getSourceKey() {
      return this.sourceKey;
   }

   public final String getTargetKey() {
      return this.targetKey;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShortcutSpec)) {
         return false;
      } else {
         ShortcutSpec shortcut = (ShortcutSpec)other;
         if (!RuntimeChecks.areEqual(this.sourceKey, shortcut.sourceKey)) {
            return false;
         } else if (!RuntimeChecks.areEqual(this.targetKey, shortcut.targetKey)) {
            return false;
         } else {
            return this.kinds == shortcut.kinds;
         }
      }
   }

   @Override
   public int hashCode() {
      // sourceKey is dereferenced here, so it must be non-null. targetKey may be null and then
      // hashes as 0.
      int sourceHash = this.sourceKey.hashCode() * 31;
      String targetKey = this.targetKey;
      int targetHash;
      if (targetKey == null) {
         targetHash = 0;
      } else {
         targetHash = targetKey.hashCode();
      }

      // Evaluates to (source * 31 + target) * 31 + kinds. Example: a source hash of 1, a null
      // target and kinds 2 give (31 + 0) * 31 + 2 = 963.
      return Integer.hashCode(this.kinds) + (sourceHash + targetHash) * 31;
   }

   @Override
   public String toString() {
      // The printed label is "Shortcut", not the class name.
      StringBuilder builder = new StringBuilder("Shortcut(sourceKey=");
      builder.append(this.sourceKey);
      builder.append(", targetKey=");
      builder.append(this.targetKey);
      builder.append(", kinds=");
      builder.append(Comparisons.kindsToString(this.kinds));
      builder.append(")");
      return builder.toString();
   }
}
