/*
 * Holds two shared key sets, each built once through ArrowPaint.of from a fixed array of short
 * strings.
 */
package unnamed;

public abstract class AttributeKeys {

   public static final ArrowPaint colorKeys = ArrowPaint.of(new String[]{"fc", "sc", "sw", "t"});
   public static final ArrowPaint nameKey;

   static {
      nameKey = ArrowPaint.of(new String[]{"a"});
   }
}
