/*
 * Composable lambda body that renders the session's label through AlignmentDefaults.DEFAULT with
 * the stored modifier and theme, and calls composer.skip() when composition is not needed.
 */
package unnamed;

public final class ComposableContent2 implements ComposableFunction3 {
  public final TileSession session;
  public final ItemModifier modifier;
  public final ThemeState theme;

  public ComposableContent2(final TileSession session, final ItemModifier modifier, final ThemeState theme) {
    this.session = session;
    this.modifier = modifier;
    this.theme = theme;
  }

  @Override
  public final Object invoke(final Object o, final Object o2, final Object o3) {
    final Invokable content = (Invokable) o;
    final UiComposer composer = (UiComposer) o2;
    final int intValue = ((Number) o3).intValue();
    int n = intValue;
    // When the bits under mask 0x6 of the incoming flags are empty, the content's change state is
    // computed now: 4 if the composer reports a change, otherwise 2.
    if((intValue & 0x6) == 0x0) {
      n = (intValue | (composer.changed(content) ? 4 : 2));
    }
    // The second argument is false only when n masked with 0x13 equals 0x12, for example when n is
    // 0x12. Bit 0 is passed separately as the first argument.
    if(composer.shouldCompose(n & 0x1, (n & 0x13) != 0x12)) {
      final AlignmentDefaults defaults = AlignmentDefaults.DEFAULT;
      final String label = session.text.label;
      final ShapeParam shapeParam = new ShapeParam(0.0f, 0.0f, 0.0f, 0.0f);
      // (n << 3) & 0x70 moves the content's change bits up three places, so n = 4 gives 0x20. The
      // result is then ORed with the constant 0x36D80.
      defaults.render(label, content, modifier, theme, shapeParam, ComposeHelpersKt.rememberComposableLambda(769667466, new ContentLambda(5, modifier, theme), composer), composer, (n << 3 & 0x70) | 0x36D80);
    }
    else {
      composer.skip();
    }
    return Unit.INSTANCE;
  }
}
