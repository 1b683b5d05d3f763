/*
 * Draws one of four settings-row bodies, with the mode fixed by which constructor was used; the
 * overloads differ only in parameter types and order. Modes 0, 1 and 3 lay out rows of icons and
 * text whose tints follow enabled, and mode 1 adds a click handler and a toggle. Mode 2 hands a
 * notification count and an optional trailing action to HeaderRow.x. Each mode casts the shared
 * Object fields to its own types, so a field's meaning depends on the mode. Every body returns
 * Unit and runs only composer.X() when composer.U gives false.
 */
package unnamed;

import com.calnovik.R;

public final class SettingsRowContent implements ComposableFunction3 {
   // Selects which of the four bodies below invoke() runs.
   public final int switchIndex;
   /**
    * Holds the title String in modes 0, 1 and 3, and the ExpandedNotificationStackState in mode 2.
    */
   public final Object text;
   /**
    * Picks tints in modes 0, 1 and 3, is passed to ToggleIndicator in mode 1, and decides in mode
    * 2 whether any trailing content is built.
    */
   public final boolean enabled;
   /**
    * Holds the fallback String in mode 0, the click Action in modes 1 and 2, and the subtitle
    * String in mode 3.
    */
   public final Object secondaryText;
   /**
    * Holds a MutableState read as a String in mode 0, the icon ConfigSpec2 in modes 1 and 3 (null
    * is allowed in mode 1), and the MutableState given to the action content in mode 2.
    */
   public final Object model;

   /**
    * Mode 2. The parameter named text receives the stack, and secondaryText receives the Action.
    */
   public SettingsRowContent(ExpandedNotificationStackState text, boolean enabled, Action secondaryText, MutableState model) {
      this.switchIndex = 2;
      this.text = text;
      this.enabled = enabled;
      this.secondaryText = secondaryText;
      this.model = model;
   }

   /**
    * Mode 1, taking the Action first, then the icon, then the title.
    */
   public SettingsRowContent(Action secondaryText, boolean enabled, ConfigSpec2 model, String text) {
      this.switchIndex = 1;
      this.secondaryText = secondaryText;
      this.enabled = enabled;
      this.model = model;
      this.text = text;
   }

   public SettingsRowContent(String text, boolean enabled, MutableState model, String secondaryText) {
      this.switchIndex = 0;
      this.text = text;
      this.enabled = enabled;
      this.model = model;
      this.secondaryText = secondaryText;
   }

   /**
    * Mode 3, where secondaryText is the subtitle.
    */
   public SettingsRowContent(boolean enabled, ConfigSpec2 model, String text, String secondaryText) {
      this.switchIndex = 3;
      this.enabled = enabled;
      this.model = model;
      this.text = text;
      this.secondaryText = secondaryText;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      int index = this.switchIndex;
      Unit unit = Unit.INSTANCE;
      Object secondaryText = this.secondaryText;
      Object text = this.text;
      Object model = this.model;
      boolean enabled = this.enabled;
      switch(index) {
      case 0: {
         String title = (String)text;
         ReadableState valueState = (MutableState)model;
         String fallback = (String)secondaryText;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Gives false only when the 16 bit is set and the 1 bit is clear; for example, changed =
         // 16 gives false and 17 gives true.
         if (composer.U(changed & 1, (changed & 17) != 16)) {
            Step rowModifier = Modifiers.d0(SizeKt.c, 8.0F, 0.0F, 8.0F, 0.0F, 10);
            BoxState rowState = BoxKt.a(new SpacedAlignment(8.0F, true, new ShapeConfig(2)), AlignmentDefaults.u, composer, 54);
            int hash = Long.hashCode(composer.T);
            ComposeNode node = composer.l();
            Step materialized = ComposeStateKt.M(composer, rowModifier);
            ComposeNodeFactory factory = ComposeNodeKeys.b;
            // This h0 pairs with the p(true) that ends the branch. composer.S chooses k(factory)
            // over q0, and the five ComposerKt2 calls that follow pass rowState, node, hash,
            // ComposeNodeKeys.h and materialized in that fixed order.
            composer.h0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.q0();
            }

            ComposerKt2.o(composer, ComposeNodeKeys.f, rowState);
            ComposerKt2.o(composer, ComposeNodeKeys.e, node);
            ComposerKt2.m(composer, hash, ComposeNodeKeys.g);
            ComposerKt2.n(composer, ComposeNodeKeys.h);
            ComposerKt2.o(composer, ComposeNodeKeys.d, materialized);
            ConfigSpec2 icon = Diagnostics.C();
            long iconTint;
            // Enabled rows use ColorScheme field a and disabled rows field s. Each branch wraps
            // the read in its own d0 constant and a p(false), so both paths make the same pair of
            // calls.
            if (enabled) {
               composer.d0(863665363);
               iconTint = ((ColorScheme)composer.j(ThemeSpacing.a)).a;
               composer.p(false);
            } else {
               composer.d0(863799562);
               iconTint = ((ColorScheme)composer.j(ThemeSpacing.a)).s;
               composer.p(false);
            }

            TextLabel.a(icon, title, null, iconTint, composer, 0, 4);
            String value = (String)valueState.getValue();
            // Blank values show the fallback text instead.
            String shown = StringUtils2.T(value) ? fallback : value;
            ScalingConfig weight = new ScalingConfig(1.0F, true);
            ColorToken style = ((Typography)composer.j(ThemeTokenResolver.ThemeTokensLocal)).k;
            long textColor;
            if (enabled) {
               composer.d0(864347859);
               textColor = ((ColorScheme)composer.j(ThemeSpacing.a)).a;
               composer.p(false);
            } else {
               composer.d0(864482058);
               textColor = ((ColorScheme)composer.j(ThemeSpacing.a)).s;
               composer.p(false);
            }

            // In the slot after false, this mode and mode 1 pass 1, where mode 3 passes 2 or
            // Integer.MAX_VALUE.
            TextKt.b(shown, weight, textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, style, composer, 0, 28032, 102392);
            composer.p(true);
         } else {
            composer.X();
         }

         return unit;
      }
      case 1: {
         Action onClick = (Action)secondaryText;
         ConfigSpec2 icon = (ConfigSpec2)model;
         String title = (String)text;
         BoxScope boxScope = (BoxScope)scope;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Fills the 2 and 4 bits from composer.f(boxScope) when both are clear. The (changed &
         // 19) != 18 test then gives false only for a set 2 bit and 16 bit with a clear 1 bit.
         if ((changed & 6) == 0) {
            changed |= composer.f(boxScope) ? 4 : 2;
         }

         if (composer.U(changed & 1, (changed & 19) != 18)) {
            Step scopeModifier = boxScope.b();
            // Reuses the interactions object held by the composer; when the slot holds the
            // ComposerKt.a marker, the object comes from CommonUtils.d(composer) instead.
            Object cached = composer.R();
            EmptyMarker empty = ComposerKt.a;
            RegisteredInteractions interactions = (RegisteredInteractions)(cached == empty ? CommonUtils.d(composer) : cached);
            // A null onClick makes the row non-clickable, yet a BackListener wrapping null is
            // still built below.
            boolean clickable = onClick != null;
            boolean actionChanged = composer.f(onClick);
            Object handler = composer.R();
            // The handler is rebuilt as BackListener(onClick, 9) and stored with n0 when
            // composer.f reports a change to onClick or the slot is still empty; otherwise the
            // cached handler is reused.
            if (actionChanged || handler == empty) {
               handler = new BackListener(onClick, 9);
               composer.n0(handler);
            }

            // The click wrapper goes onto the BoxScope modifier before Modifiers.a0 is applied
            // with 14.0F and 6.0F.
            Step rowModifier = Modifiers.a0(CoroutineLauncher.N(scopeModifier, interactions, null, clickable, null, (Action)handler, 24), 14.0F, 6.0F);
            EmptyMarker start = ToggleKt.e;
            Alignment centerVertically = AlignmentDefaults.u;
            BoxState rowState = BoxKt.a(start, centerVertically, composer, 54);
            int hash = Long.hashCode(composer.T);
            ComposeNode node = composer.l();
            Step materialized = ComposeStateKt.M(composer, rowModifier);
            ComposeNodeFactory factory = ComposeNodeKeys.b;
            composer.h0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.q0();
            }

            ComposeNodeSlot setState = ComposeNodeKeys.f;
            ComposerKt2.o(composer, setState, rowState);
            ComposeNodeSlot setNode = ComposeNodeKeys.e;
            ComposerKt2.o(composer, setNode, node);
            Integer hashKey = hash;
            ComposeNodeSlot setHash = ComposeNodeKeys.g;
            ComposerKt2.m(composer, hashKey, setHash);
            NodeSetter attach = ComposeNodeKeys.h;
            ComposerKt2.n(composer, attach);
            ComposeNodeSlot setModifier = ComposeNodeKeys.d;
            ComposerKt2.o(composer, setModifier, materialized);
            // The inner row spaces its children by 12.0F and takes ScalingConfig(1.0F, true). The
            // toggle added after it sits outside this inner row, in the outer one.
            SpacedAlignment spacing = new SpacedAlignment(12.0F, true, new ShapeConfig(2));
            ScalingConfig weight = new ScalingConfig(1.0F, true);
            BoxState innerState = BoxKt.a(spacing, centerVertically, composer, 54);
            int innerHash = Long.hashCode(composer.T);
            ComposeNode innerNode = composer.l();
            Step innerModifier = ComposeStateKt.M(composer, weight);
            composer.h0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.q0();
            }

            ComposerKt2.o(composer, setState, innerState);
            ComposerKt2.o(composer, setNode, innerNode);
            // The inner row uses CommonUtils.s where the outer row calls ComposerKt2.m and n.
            CommonUtils.s(innerHash, composer, setHash, composer, attach);
            ComposerKt2.o(composer, setModifier, innerModifier);
            ModifierNoOp base = ModifierNoOp.INSTANCE;
            // Without an icon, the else branch still makes a d0 and p(false) pair with its own
            // constant, keeping the call shape the same on both paths.
            if (icon != null) {
               composer.d0(-1599292003);
               Step iconModifier = SizeKt.k(base, 22.0F);
               long iconTint;
               if (enabled) {
                  composer.d0(-1599079281);
                  iconTint = ((ColorScheme)composer.j(ThemeSpacing.a)).a;
                  composer.p(false);
               } else {
                  composer.d0(-1598984762);
                  iconTint = ((ColorScheme)composer.j(ThemeSpacing.a)).s;
                  composer.p(false);
               }

               TextLabel.a(icon, null, iconModifier, iconTint, composer, 432, 0);
               composer.p(false);
            } else {
               composer.d0(-1598850904);
               composer.p(false);
            }

            ColorToken style = ((Typography)composer.j(ThemeTokenResolver.ThemeTokensLocal)).j;
            FontWeight fontWeight = FontWeight.Medium;
            // The title color comes from LocalKey.M(1, composer, false), not from the enabled
            // flag, and the font weight is Medium.
            TextKt.b(title, null, LocalKey.M(1, composer, false), 0L, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, style, composer, 1572864, 24960, 110522);
            // This p(true) pairs with the inner h0; the one after ToggleIndicator pairs with the
            // outer h0.
            composer.p(true);
            // The toggle receives enabled, the same flag that picks the icon tint.
            ToggleIndicator.d(Modifiers.d0(base, 12.0F, 0.0F, 0.0F, 0.0F, 14), enabled, composer, 54, 4);
            composer.p(true);
         } else {
            composer.X();
         }

         return unit;
      }
      case 2: {
         ExpandedNotificationStackState stack = (ExpandedNotificationStackState)text;
         Action onAction = (Action)secondaryText;
         MutableState state = (MutableState)model;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.U(changed & 1, (changed & 17) != 16)) {
            String appLabel = stack.appLabel;
            // The count string is formatted with the number of notifications in the stack; for
            // example, a stack of 3 passes 3.
            String countText = CompactIconCache.k(R.string.home_notifications_system_stack_count, new Object[]{stack.notifications.size()}, composer);
            Composable trailing;
            // Only enabled rows get trailing content, the ComposeHelpersKt.P result keyed
            // -1992417100 around NotificationStackActionContent(onAction, state, 0). Disabled rows
            // pass null to HeaderRow.x.
            if (enabled) {
               composer.d0(1006075505);
               trailing = ComposeHelpersKt.P(-1992417100, new NotificationStackActionContent(onAction, state, 0), composer);
               composer.p(false);
            } else {
               composer.d0(1006405252);
               composer.p(false);
               trailing = null;
            }

            HeaderRow.x(appLabel, countText, trailing, composer, 0, 0);
         } else {
            composer.X();
         }

         return unit;
      }
      default: {
         ConfigSpec2 icon = (ConfigSpec2)model;
         String title = (String)text;
         String subtitle = (String)secondaryText;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.U(changed & 1, (changed & 17) != 16)) {
            ModifierNoOp base = ModifierNoOp.INSTANCE;
            Step rowModifier = Modifiers.a0(SizeKt.e(base, 1.0F), SettingsComponentsKt.d, 10.0F);
            BoxState rowState = BoxKt.a(new SpacedAlignment(12.0F, true, new ShapeConfig(2)), AlignmentDefaults.u, composer, 54);
            int hash = Long.hashCode(composer.T);
            ComposeNode node = composer.l();
            Step materialized = ComposeStateKt.M(composer, rowModifier);
            ComposeNodeFactory factory = ComposeNodeKeys.b;
            composer.h0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.q0();
            }

            ComposeNodeSlot setState = ComposeNodeKeys.f;
            ComposerKt2.o(composer, setState, rowState);
            ComposeNodeSlot setNode = ComposeNodeKeys.e;
            ComposerKt2.o(composer, setNode, node);
            Integer hashKey = hash;
            ComposeNodeSlot setHash = ComposeNodeKeys.g;
            ComposerKt2.m(composer, hashKey, setHash);
            NodeSetter attach = ComposeNodeKeys.h;
            ComposerKt2.n(composer, attach);
            ComposeNodeSlot setModifier = ComposeNodeKeys.d;
            ComposerKt2.o(composer, setModifier, materialized);
            long iconTint;
            if (enabled) {
               composer.d0(-172058305);
               iconTint = ((ColorScheme)composer.j(ThemeSpacing.a)).a;
               composer.p(false);
            } else {
               composer.d0(-171979658);
               iconTint = ((ColorScheme)composer.j(ThemeSpacing.a)).s;
               composer.p(false);
            }

            // The leading icon's tint follows enabled (field a or field s), and 24.0F goes through
            // SizeKt.k.
            TextLabel.a(icon, null, SizeKt.k(base, 24.0F), iconTint, composer, 432, 0);
            ScalingConfig weight = new ScalingConfig(1.0F, true);
            // The nested node built from RowKt.a with 2.0F spacing and alignment w holds the title
            // and subtitle. Its h0 pairs with the p(true) after styledText.
            RowState columnState = RowKt.a(new SpacedAlignment(2.0F, true, new ShapeConfig(2)), AlignmentDefaults.w, composer, 6);
            int columnHash = Long.hashCode(composer.T);
            ComposeNode columnNode = composer.l();
            Step columnModifier = ComposeStateKt.M(composer, weight);
            composer.h0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.q0();
            }

            ComposerKt2.o(composer, setState, columnState);
            ComposerKt2.o(composer, setNode, columnNode);
            CommonUtils.s(columnHash, composer, setHash, composer, attach);
            ComposerKt2.o(composer, setModifier, columnModifier);
            ColorToken style = ((Typography)composer.j(ThemeTokenResolver.ThemeTokensLocal)).h;
            FontWeight fontWeight = FontWeight.SemiBold;
            long titleColor;
            // Both branches read ColorScheme field q, so enabled changes only the d0 constant
            // here, not the title color.
            if (enabled) {
               composer.d0(174076011);
               titleColor = ((ColorScheme)composer.j(ThemeSpacing.a)).q;
               composer.p(false);
            } else {
               composer.d0(174164299);
               titleColor = ((ColorScheme)composer.j(ThemeSpacing.a)).q;
               composer.p(false);
            }

            // The argument after false is 2 when isCompactScreen(composer) is true and
            // Integer.MAX_VALUE otherwise.
            TextKt.b(title, null, titleColor, 0L, fontWeight, null, 0L, null, 0L, 2, false, SettingsComponentsKt.isCompactScreen(composer) ? 2 : Integer.MAX_VALUE, 0, style, composer, 1572864, 384, 110522);
            long subtitleColor;
            // The subtitle also reads field s in both branches.
            if (enabled) {
               composer.d0(174537508);
               subtitleColor = ((ColorScheme)composer.j(ThemeSpacing.a)).s;
               composer.p(false);
            } else {
               composer.d0(174632740);
               subtitleColor = ((ColorScheme)composer.j(ThemeSpacing.a)).s;
               composer.p(false);
            }

            SettingsComponentsKt.styledText(subtitle, null, new ColorPalette(subtitleColor), null, composer, 0, 10);
            composer.p(true);
            // Besides the leading icon, this trailing icon is the only element in this mode whose
            // tint switches between field a and field s.
            ConfigSpec2 trailingIcon = ListUtils.H();
            long trailingTint;
            if (enabled) {
               composer.d0(-170635777);
               trailingTint = ((ColorScheme)composer.j(ThemeSpacing.a)).a;
               composer.p(false);
            } else {
               composer.d0(-170557130);
               trailingTint = ((ColorScheme)composer.j(ThemeSpacing.a)).s;
               composer.p(false);
            }

            TextLabel.a(trailingIcon, null, null, trailingTint, composer, 48, 4);
            // Pairs with the outer row's h0.
            composer.p(true);
         } else {
            composer.X();
         }

         return unit;
      }
      }
   }
}
