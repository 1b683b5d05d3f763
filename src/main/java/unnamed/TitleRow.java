/*
 * Stores every argument of titleRow and, when invoked with a composer, calls titleRow again with
 * them. The constructor's changed argument is not kept. The first flag word passed on is always
 * updateChangedFlags(1), and the stored changedFlags becomes the second.
 */
package unnamed;

public final class TitleRow implements Invokable {
   public final String title;
   public final String subtitle;
   public final ConfigSpec2 iconPainter;
   public final float iconAlpha;
   public final String contentDescription;
   public final int maxLines;
   public final boolean singleLine;
   public final Function1 titleStyle;
   public final Function1 subtitleStyle;
   public final Action titleColor;
   public final Action subtitleColor;
   public final boolean enabled;
   public final boolean selected;
   public final String testTag;
   public final Function1 textStyle;
   public final Step modifier;
   public final int changedFlags;

   public TitleRow(String title, String subtitle, ConfigSpec2 iconPainter, float iconAlpha, String contentDescription, int maxLines, boolean singleLine, Function1 titleStyle, Function1 subtitleStyle, Action titleColor, Action subtitleColor, boolean enabled, boolean selected, String testTag, Function1 textStyle, Step modifier, int changed, int changedFlags) {
      super();
      this.title = title;
      this.subtitle = subtitle;
      this.iconPainter = iconPainter;
      this.iconAlpha = iconAlpha;
      this.contentDescription = contentDescription;
      this.maxLines = maxLines;
      this.singleLine = singleLine;
      this.titleStyle = titleStyle;
      this.subtitleStyle = subtitleStyle;
      this.titleColor = titleColor;
      this.subtitleColor = subtitleColor;
      this.enabled = enabled;
      this.selected = selected;
      this.testTag = testTag;
      this.textStyle = textStyle;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The cast and getClass reject a null or non-Integer changedArg; its value is otherwise
      // unused, and the first flag word is built from the constant 1.
      int updatedChanged = ConstantsHelper.updateChangedFlags(1);
      int updatedFlags = ConstantsHelper.updateChangedFlags(this.changedFlags);
      // Arguments are passed in constructor order, followed by the composer and the two converted
      // flag words; any change to titleRow's parameter order must be mirrored here.
      SettingsComponentsKt.titleRow(this.title, this.subtitle, this.iconPainter, this.iconAlpha, this.contentDescription, this.maxLines, this.singleLine, this.titleStyle, this.subtitleStyle, this.titleColor, this.subtitleColor, this.enabled, this.selected, this.testTag, this.textStyle, this.modifier, composer, updatedChanged, updatedFlags);
      return Unit.INSTANCE;
   }
}
