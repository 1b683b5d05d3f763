/*
 * Value type for one resolved image: type, side, url, pixel width and height, and extension.
 * Equality and hashing cover all six fields, and side and extension may be null.
 */
package unnamed;

public final class ResolvedImage {
   public final String type;

   public final String side;

   public final String url;

   public final int width;

   public final int height;

   public final String extension;

   public ResolvedImage(String type, String side, String url, int width, int height, String extension) {
      this.type = type;
      this.side = side;
      this.url = url;
      this.width = width;
      this.height = height;
      this.extension = extension;
   }

   /**
    * type and url are compared with equals, so this instance needs both non-null. side and
    * extension go through ye4.p, and hashCode counts them as 0 when null.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResolvedImage)) {
         return false;
      } else {
         ResolvedImage image = (ResolvedImage)other;
         if (!this.type.equals(image.type)) {
            return false;
         } else if (!ye4.p(this.side, image.side)) {
            return false;
         } else if (!this.url.equals(image.url)) {
            return false;
         } else if (this.width != image.width) {
            return false;
         } else if (this.height != image.height) {
            return false;
         } else {
            return ye4.p(this.extension, image.extension);
         }
      }
   }

   @Override
   public final int hashCode() {
      int typeHash = this.type.hashCode() * 31;
      String side = this.side;
      int sideHash;
      if (side == null) {
         sideHash = 0;
      } else {
         sideHash = side.hashCode();
      }

      // Builds on (type hash * 31 + side hash) * 31, mixes in url through ObjectHashes.mixString,
      // then width and height through IntHashes.mixInt, and finally adds the extension hash
      // without a further multiply.
      int urlMixed = ObjectHashes.mixString((typeHash + sideHash) * 31, 31, this.url);
      int widthMixed = IntHashes.mixInt(this.width, urlMixed, 31);
      int heightMixed = IntHashes.mixInt(this.height, widthMixed, 31);
      String extension = this.extension;
      return heightMixed + (extension != null ? extension.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // The printed label differs from the class name.
      StringBuilder builder = new StringBuilder("TheGamesDbResolvedImage(type=");
      builder.append(this.type);
      builder.append(", side=");
      builder.append(this.side);
      builder.append(", url=");
      // The url and width part is written by StringFormat.appendFields with the two label strings,
      // and the height value and extension follow.
      StringFormat.appendFields(this.width, this.url, ", width=", ", height=", builder);
      builder.append(this.height).append(", extension=").append(this.extension);
      builder.append(")");
      return builder.toString();
   }
}
