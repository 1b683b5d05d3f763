/*
 * Compose UI for a layout intro sheet that is shown at most once. IntroGate decides on its first
 * composition whether to show the sheet and keeps that decision in a state object. While that
 * state is true it composes IntroSheet with a dismiss action built as a SwitchSupplier over the
 * state. IntroSheet sizes a modal sheet from sheetSpec and the current screen dimensions, then
 * passes those sizes, a feature-flag state and a coroutine scope into SheetContent. IntroContent
 * arranges body text, an illustration, a row and a settings note in a column, and each function
 * sets a restart lambda on the scope from composer.u.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.calnovik.R;

import java.util.List;

public abstract class LayoutIntroComponents {
   /**
    * Shared by both size computations in IntroSheet and passed on into SheetContent.
    */
   public static final LayoutSpec sheetSpec = new LayoutSpec(300.0F, new gy1(480.0F), 0.92F, 0.0F, 0.95F, 20.0F, 14.0F, false);

   public static final void IntroText(int changed, ky0 composer, String text) {
      composer.f0(1189358841);
      // dirty folds 4 or 2 for text into changed. With changed 0, f(text) true gives 4 and makes
      // (dirty & 3) != 2 true, while f(text) false gives 2 and makes that test false.
      int dirty = (composer.f(text) ? 4 : 2) | changed;
      if (composer.U(dirty & 1, (dirty & 3) != 2)) {
         sc8 style = ((ep8) composer.j(gp8.a)).k;
         long color = et0.b(0.86F, ((du0) composer.j(fu0.a)).q);
         qb8.b(text, zo3.b0(rd5.b, 0.0F, 2.0F, 1), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty & 0xe | 0x30, 0, 131064);
      } else {
         composer.X();
      }

      yk6 scope = composer.u();
      if (scope != null) {
         // Captures the same text and changed values this call received.
         scope.d = new ContentLambda4(text, changed, 0);
      }

   }

   public static final void IntroSheet(ur2 onDismiss, ky0 composer, int changed) {
      composer.f0(-454552720);
      if (composer.U(changed & 1, (changed & 3) != 2)) {
         Configuration configuration = (Configuration) composer.j(AndroidCompositionLocals_androidKt.a);
         // The FALSE state is built only when R returns ey0.a, and it is then handed to n0.
         Object remembered = composer.R();
         fj7 empty = ey0.a;
         if (remembered == empty) {
            remembered = bk2.O(Boolean.FALSE);
            composer.n0(remembered);
         }

         lh5 shown = (lh5) remembered;
         Boolean value = (Boolean) shown.getValue();
         // The flag key ds_layout_intro is the same name IntroGate uses for its SharedPreferences
         // file, and the current shown value is passed in with it.
         FeatureFlagState flagState = RomIcons.rememberFeatureFlagState("ds_layout_intro", null, false, value, null, composer, 24966, 34);
         Object collector = composer.R();
         if (collector == empty) {
            collector = new StateCollector(shown, null, 1);
            composer.n0(collector);
         }

         ye4.f(composer, (ks2) collector, gq8.a);
         int screenWidthDp = configuration.screenWidthDp;
         int screenHeightDp = configuration.screenHeightDp;
         // The non-short-circuit | makes d run for both dimensions on every pass, and a change in
         // either one triggers a fresh computeWidthDp.
         boolean widthInputsChanged = composer.d(screenWidthDp) | composer.d(screenHeightDp);
         Object widthValue = composer.R();
         LayoutSpec spec = sheetSpec;
         if (widthInputsChanged || widthValue == empty) {
            // Width is computed from (width, height) and height below from (height, width), so
            // each computation takes its own axis first.
            float width = FilterMatcherKt.computeWidthDp(spec, configuration.screenWidthDp, configuration.screenHeightDp);
            widthValue = new gy1(width);
            composer.n0(widthValue);
         }

         final float sheetWidth = ((gy1) widthValue).i;
         int heightScreenHeightDp = configuration.screenHeightDp;
         int heightScreenWidthDp = configuration.screenWidthDp;
         boolean heightInputsChanged = composer.d(heightScreenHeightDp) | composer.d(heightScreenWidthDp);
         Object heightValue = composer.R();
         if (heightInputsChanged || heightValue == empty) {
            float height = FilterMatcherKt.computeHeightDp(spec, configuration.screenHeightDp, configuration.screenWidthDp);
            heightValue = new gy1(height);
            composer.n0(heightValue);
         }

         float sheetHeight = ((gy1) heightValue).i;
         kg7 coroutineScope = ye4.f0(composer);
         // onDismiss goes both to ModalSheet.show and into SheetContent, along with the sizes read
         // back from the stored gy1 values.
         ModalSheet.show(onDismiss, null, 0L, null, false, false, null, null, wa5.P(927951026, new SheetContent(shown, spec, sheetWidth, sheetHeight, flagState, onDismiss, coroutineScope), composer), composer, 100663302, 254);
      } else {
         composer.X();
      }

      yk6 scope = composer.u();
      if (scope != null) {
         scope.d = new CallbackRestartLambda(onDismiss, changed, 7);
      }

   }

   public static final void IntroContent(int changed, ky0 composer) {
      composer.f0(1087331927);
      // There is no parameter to fold in here, so only changed != 0 feeds the skip test.
      if (composer.U(changed & 1, changed != 0)) {
         rd5 modifier = rd5.b;
         ud5 columnModifier = zo3.d0(ys7.e(modifier, 1.0F), 0.0F, 8.0F, 0.0F, 16.0F, 5);
         io spacing = new io(10.0F, true, new cx0(2));
         fz horizontalAlignment = wj0.w;
         ou0 measurePolicy = mu0.a(spacing, horizontalAlignment, composer, 54);
         int keyHash = Long.hashCode(composer.T);
         w26 localMap = composer.l();
         ud5 materialized = xb7.M(composer, columnModifier);
         mz0 constructor = ay0.b;
         composer.h0();
         // The branch on composer.S calls either k with the constructor or q0, before the q28
         // calls pass in measurePolicy, localMap, keyHash and materialized.
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.q0();
         }

         q28.o(composer, ay0.f, measurePolicy);
         q28.o(composer, ay0.e, localMap);
         q28.m(composer, keyHash, ay0.g);
         q28.n(composer, ay0.h);
         q28.o(composer, ay0.d, materialized);
         String body = r28.j(R.string.ds_layout_intro_body, composer);
         xz7 typographyLocal = gp8.a;
         sc8 bodyStyle = ((ep8) composer.j(typographyLocal)).k;
         xz7 colorsLocal = fu0.a;
         // Body and note both build their color from field q; only the factor (0.86 here, 0.6 for
         // the note) and the style (k versus o) differ.
         long bodyColor = et0.b(0.86F, ((du0) composer.j(colorsLocal)).q);
         qb8.b(body, ys7.e(modifier, 1.0F), bodyColor, 0L, null, null, 0L, new e88(5), 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 130040);
         // The illustration spans the full width, with 124 passed to ys7.h.
         ok2.h(xj2.M(R.drawable.ds_layout_intro, 0, composer), null, ys7.h(ys7.e(modifier, 1.0F), 0.0F, 124.0F, 1), null, j41.b, 0.0F, null, composer, 25016, 104);
         xb7.g(ys7.e(modifier, 1.0F), new io(6.0F, true, new eo(horizontalAlignment, 0)), new io(2.0F, true, new cx0(2)), null, 0, 0, LayoutIntroSingletons.rowContent, composer, 1573302, 56);
         String note = r28.j(R.string.ds_layout_intro_settings_note, composer);
         sc8 noteStyle = ((ep8) composer.j(typographyLocal)).o;
         long noteColor = et0.b(0.6F, ((du0) composer.j(colorsLocal)).q);
         qb8.b(note, ys7.e(modifier, 1.0F), noteColor, 0L, null, null, 0L, new e88(5), 0L, 0, false, 0, 0, noteStyle, composer, 48, 0, 130040);
         composer.p(true);
      } else {
         composer.X();
      }

      yk6 scope = composer.u();
      if (scope != null) {
         scope.d = new GroupRestartLambda(changed, 16);
      }

   }

   public static final void IntroGate(int changed, ky0 composer) {
      composer.f0(-2021441552);
      boolean showIntro = false;
      yk6 scope;
      GroupRestartLambda restart;
      if (composer.U(changed & 1, changed != 0)) {
         Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
         Object remembered = composer.R();
         fj7 empty = ey0.a;
         // The show decision runs only when R returns ey0.a. Otherwise showIntro stays false and
         // the stored state is used as it is.
         if (remembered == empty) {
            List entries = LayoutSettings.entries;
            // With layoutMode None nothing is marked as seen, so the intro can still appear once a
            // mode is set.
            if (LayoutSettings.layoutMode != LayoutMode.None) {
               IntroStore store = ActiveState.store;
               // Show the intro only once: per process and per install.
               if (!ActiveState.introShown && !context.getSharedPreferences("ds_layout_intro", 0).getBoolean("seen", false)) {
                  // Both markers are set before the sheet shows. For example, a first run with the
                  // pref unset gives showIntro true and writes seen=true, so the next process
                  // reads true and gets false.
                  ActiveState.introShown = true;
                  context.getSharedPreferences("ds_layout_intro", 0).edit().putBoolean("seen", true).apply();
                  showIntro = true;
               }
            }

            remembered = StringUtils.rememberState(showIntro, composer);
         }

         final lh5 visible = (lh5) remembered;
         Object dismissValue = composer.R();
         if (dismissValue == empty) {
            // The dismiss action is created once over visible and is shared by the effect and the
            // sheet.
            dismissValue = new SwitchSupplier(11, visible);
            composer.n0(dismissValue);
         }

         ur2 onDismiss = (ur2) dismissValue;
         Boolean value = (Boolean) visible.getValue();
         Object effect = composer.R();
         if (effect == empty) {
            effect = new VisibilityEffect(onDismiss, visible, null, 18);
            composer.n0(effect);
         }

         // The VisibilityEffect is passed with visible's current value as its key.
         ye4.f(composer, (ks2) effect, value);
         gq8 unit = gq8.a;
         Object disposable = composer.R();
         if (disposable == empty) {
            disposable = new DisposableEffectProvider(2);
            composer.n0(disposable);
         }

         ye4.b(unit, (wr2) disposable, composer);
         // When hidden, the function sets restart lambda 14 and returns before IntroSheet; the
         // visible path sets lambda 15 after composing the sheet.
         if (!(Boolean) visible.getValue()) {
            scope = composer.u();
            if (scope != null) {
               restart = new GroupRestartLambda(changed, 14);
               scope.d = restart;
               return;
            }
            return;
         }

         IntroSheet(onDismiss, composer, 6);
      } else {
         composer.X();
      }

      scope = composer.u();
      if (scope == null) {
         return;
      }
      restart = new GroupRestartLambda(changed, 15);
      scope.d = restart;
   }
}
