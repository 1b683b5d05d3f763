/*
 * Builds one shared text style once at class load, by copying ColorToken.DEFAULT with a standard
 * line height.
 */
package unnamed;

public abstract class DefaultStyles {
   public static final ColorToken defaultStyle;

   static {
      LineHeightSpec lineHeight = new LineHeightSpec(LineAlignment.STANDARD, 0, 0);
      defaultStyle = ColorToken.copy(ColorToken.DEFAULT, 0L, 0L, null, null, null, 0L, null, 0L, Holder.DEFAULT, lineHeight, 15204351);
   }
}
