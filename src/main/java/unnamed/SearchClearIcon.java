/*
 * A two-argument composable callback with two behaviours chosen by mode. Mode 0 draws a clickable
 * clear icon whose tint depends on whether content lies below it. Mode 1 renders
 * AppsActionButtons.AppsActionButton with the same click action and flag.
 */
package unnamed;

import com.calnovik.R;

public final class SearchClearIcon implements Invokable {
   public final int mode;
   public final boolean capturedContentBelow;
   public final Action capturedOnClick;

   /**
    * Always stores mode 1, whatever is passed, so invoke takes the action-button branch.
    */
   public SearchClearIcon(int mode, Action onClick, boolean contentBelow) {
      this.mode = 1;
      this.capturedContentBelow = contentBelow;
      this.capturedOnClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      boolean contentBelow = this.capturedContentBelow;
      switch (mode) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Drawing is skipped when the composer reports that it can reuse the previous result
            // for these change bits, and the composer goes straight to the group end.
            if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
               ConfigSpec2 icon = SearchIcons.clear();
               String description = ResourceStrings.get(R.string.browser_search_clear, composer);
               UiModifier sizeModifier = SizeModifiers.size(EmptyModifier.INSTANCE, 14.0F);
               Object remembered = composer.rememberedValue();
               // Reuses the composer's remembered interaction source unless the slot holds the
               // EMPTY sentinel, in which case InteractionSources.remember supplies one. A click
               // runs the captured action.
               UiModifier clickModifier = CoroutineLauncher.clickable(sizeModifier, (InteractionSource) (remembered == ComposerSentinel.EMPTY ? InteractionSources.remember(composer) : remembered), null, false, null, this.capturedOnClick, 28);
               long color;
               // Each tint branch sits in its own replace group with a distinct key, so the
               // composer can tell which branch ran. With content below, the tint is the text
               // colour at 0.82 alpha; otherwise it is the accent colour.
               if (contentBelow) {
                  composer.startReplaceGroup(2063165273);
                  color = ColorUtil.withAlpha(0.82F, ((ColorScheme) composer.consume(ColorSchemes.LOCAL)).textColor);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(2063281647);
                  color = ((ColorScheme) composer.consume(ColorSchemes.LOCAL)).accentColor;
                  composer.endGroup(false);
               }
               IconRenderer.render(icon, description, clickModifier, color, composer, 0, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            Composer composer = (Composer) composerArg;
            AppsActionButtons.AppsActionButton(ConstantsHelper.resolveFlag(1), composer, this.capturedOnClick, contentBelow);
            return unit;
         }
      }
   }

   /**
    * Selects mode 0, the clear-icon branch.
    */
   public SearchClearIcon(Action onClick, boolean contentBelow) {
      this.mode = 0;
      this.capturedOnClick = onClick;
      this.capturedContentBelow = contentBelow;
   }
}
