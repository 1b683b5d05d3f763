/*
 * An image with width, height, a metadata map and a recycle hook; the placeholder defaults to
 * null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Map;

public interface SizedImage {
   default Function1 getPlaceholder() {
      return null;
   }

   Map getMetadata();

   int getHeight();

   int getWidth();

   void recycle();
}
