/*
 * Defers a settings card to the composer. Each constructor records which card it builds: the first
 * one selects textInputCard (variant 1) and the second selects infoCard (variant 0). Both cards
 * receive the same text, hint, style, enabled flag, callback and modifier, along with a flag from
 * ConstantsHelper.resolve(1).
 */
package unnamed;

public final class LabelComposable implements Invokable {
   public final Modifier modifier;
   public final Action onValueChange;
   public final boolean enabled;
   public final String text;
   public final String hint;
   public final ConfigSpec2 style;
   public final int variant;

   public LabelComposable(String text, ConfigSpec2 style, boolean enabled, String hint, Action callback, Modifier modifier, int i) {
      // The first constructor takes the style before the enabled flag and the hint. It always
      // gives variant 1.
      this.variant = 1;
      this.text = text;
      this.style = style;
      this.enabled = enabled;
      this.hint = hint;
      this.onValueChange = callback;
      this.modifier = modifier;
   }

   public LabelComposable(String text, String hint, ConfigSpec2 style, boolean enabled, Action callback, Modifier modifier, int i) {
      // The second constructor takes the hint before the style. It always gives variant 0.
      this.variant = 0;
      this.text = text;
      this.hint = hint;
      this.style = style;
      this.enabled = enabled;
      this.onValueChange = callback;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      // Variant 0 draws the info card; any other value draws the text input card.
      switch(this.variant) {
      case 0: {
         Composer cm = (Composer)var1;
         SettingsComponentsKt.infoCard(ConstantsHelper.resolve(1), cm, this.onValueChange, this.style, this.modifier, this.text, this.hint, this.enabled);
         break;
      }
      default: {
         Composer cm = (Composer)var1;
         HashFileReader.textInputCard(ConstantsHelper.resolve(1), cm, this.onValueChange, this.style, this.modifier, this.text, this.hint, this.enabled);
      }
      }

      return Unit.INSTANCE;
   }
}
