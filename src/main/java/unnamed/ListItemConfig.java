/*
 * Captures every argument of one FeatherIcons.render call, so the call can be run later as a
 * composable lambda. invoke receives the Composer and a changed value and forwards all stored
 * fields in constructor order. The composer and two flag ints are added at the end. styleRes and
 * layoutRes are not used as resource ids here. They are the raw changed flags that invoke turns
 * into the two flag arguments.
 */
package unnamed;

public final class ListItemConfig implements 
Invokable {

    public final String title;

    public final String subtitle;

    public final String summary;

    public final String hint;

    public final boolean enabled;

    public final ThemeMediaSelection leading;

    public final ThemeMediaSelection trailing;

    public final ThemeMediaSelection start;

    public final ThemeMediaSelection end;

    public final boolean expanded;

    public final boolean selected;

    public final boolean visible;

    public final boolean clickable;

    public final ActionCallback onClick;

    public final ActionCallback onLongClick;

    public final ActionCallback onSwipe;

    public final ActionCallback onDismiss;

    public final ActionCallback onToggle;

    public final ActionCallback onFocus;

    public final ActionCallback onBlur;

    public final ActionCallback onHelp;

    public final UnitCallback onAccept;

    public final UnitCallback onCancel;

    public final Modifier modifier;

    public final Modifier contentModifier;

    public final Modifier labelModifier;

    public final Modifier iconModifier;

    public final Modifier trailingModifier;

    public final int styleRes;

    public final int layoutRes;

    /**
     * The parameter order matches the order in which invoke hands the fields to render, so
     * changing one needs the other changed too.
     */
    public ListItemConfig(String title, String subtitle, String summary, String hint, boolean enabled, ThemeMediaSelection leading, ThemeMediaSelection trailing, ThemeMediaSelection start, ThemeMediaSelection end, boolean expanded, boolean selected, boolean visible, boolean clickable, ActionCallback onClick, ActionCallback onLongClick, ActionCallback onSwipe, ActionCallback onDismiss, ActionCallback onToggle, ActionCallback onFocus, ActionCallback onBlur, ActionCallback onHelp, UnitCallback onAccept, UnitCallback onCancel, Modifier modifier, Modifier contentModifier, Modifier labelModifier, Modifier iconModifier, Modifier trailingModifier, int styleRes, int layoutRes) {
      super();
      this.title = title;
      this.subtitle = subtitle;
      this.summary = summary;
      this.hint = hint;
      this.enabled = enabled;
      this.leading = leading;
      this.trailing = trailing;
      this.start = start;
      this.end = end;
      this.expanded = expanded;
      this.selected = selected;
      this.visible = visible;
      this.clickable = clickable;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.onSwipe = onSwipe;
      this.onDismiss = onDismiss;
      this.onToggle = onToggle;
      this.onFocus = onFocus;
      this.onBlur = onBlur;
      this.onHelp = onHelp;
      this.onAccept = onAccept;
      this.onCancel = onCancel;
      this.modifier = modifier;
      this.contentModifier = contentModifier;
      this.labelModifier = labelModifier;
      this.iconModifier = iconModifier;
      this.trailingModifier = trailingModifier;
      this.styleRes = styleRes;
      this.layoutRes = layoutRes;
   }

   @Override
   public final Object invoke(Object composerValue, Object changed) {
      Composer composer = (Composer)composerValue;
      ((Integer)changed).getClass();
      // Bit 0 is set before updateChangedFlags, so the first flag word always has it on whatever
      // styleRes holds. In Compose's changed-flags encoding, that low bit asks the callee to
      // re-run rather than skip.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.styleRes | 1);
      // layoutRes is passed through updateChangedFlags without the extra bit.
      int extraFlags = RecomposeScopeImplKt.updateChangedFlags(this.layoutRes);
      FeatherIcons.render(this.title, subtitle, summary, hint, enabled, leading, this.trailing, start, end, expanded, selected, visible, clickable, onClick, onLongClick, onSwipe, onDismiss, onToggle, onFocus, onBlur, onHelp, onAccept, onCancel, modifier, contentModifier, labelModifier, iconModifier, trailingModifier, composer, flags, extraFlags);
      return Unit.INSTANCE;
   }

}
