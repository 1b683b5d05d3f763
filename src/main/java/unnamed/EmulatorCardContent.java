/*
 * Builds the body of an achievement card into the composer when U's check passes, and calls X
 * otherwise. An outer box sized from width and height carries a ListStateLambda, and an inner
 * highlighted box carries a CounterLambda. Inside sits a padded column holding a title row with a
 * badge, then a column with a divider, a row of description, a vertical divider and points, and
 * the achievement details. Every node is opened by the same h0, k-or-q0 and five-slot sequence and
 * closed by one p(true), nine in all.
 */
package unnamed;

import com.calnovik.R;

/**
 * Holds every input of the card, so q can rebuild the whole tree from these fields alone.
 */
public final class EmulatorCardContent implements Function2 {
    public final Modifier modifier;
    public final ListState listState;
    public final float width;
    public final float height;
    public final Counter counter;
    public final boolean isEnabled;
    public final Shape2 shape;
    public final AchievementData achievement;
    public final LabelStyle fontFamily;
    public final GameDetails gameDetails;
    public final LabelStyle secondaryFontFamily;

    public EmulatorCardContent(Modifier modifier, ListState listState, float width, float height, Counter counter, boolean enabled, Shape2 shape, AchievementData achievementData, LabelStyle primaryFont, GameDetails gameDetails, LabelStyle secondaryFont) {
        this.modifier = modifier;
        this.listState = listState;
        this.width = width;
        this.height = height;
        this.counter = counter;
        this.isEnabled = enabled;
        this.shape = shape;
        this.achievement = achievementData;
        this.fontFamily = primaryFont;
        this.gameDetails = gameDetails;
        this.secondaryFontFamily = secondaryFont;
    }

    /**
     * Returns Unit in both branches; the low two bits of changed feed U, bit 0 directly and
     * whether the pair differs from 2.
     */
    @Override
    public final Object q(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.U(changed & 1, (changed & 3) != 2)) {
            ListState listState = this.listState;
            // Reuse rule: a new ListStateLambda(listState, 3) is built and passed to n0 only when
            // f reports listState changed or R returned ComposerDefaults.empty; otherwise the
            // object from R is used as it is.
            boolean listChanged = composer.f(listState);
            Object remembered = composer.R();
            EmptyMarker empty = ComposerDefaults.empty;
            if (listChanged || remembered == empty) {
                remembered = new ListStateLambda(listState, 3);
                composer.n0(remembered);
            }
            UnitCallback onSelect = (UnitCallback) remembered;
            // The listener is attached to the caller's modifier first, then the width and a height
            // range from 0 up to height are applied on top of it.
            Modifier sized = Modifier2.width(PopupConfigFactory.withListener(this.modifier, onSelect), this.width);
            Modifier height = Modifier2.heightIn(sized, 0.0f, this.height, 1);
            BoxAlignment alignmentKey = Alignment3.topStart;
            BoxLayoutPolicy boxPolicy = BoxPolicies.create(alignmentKey, false);
            // Long.hashCode folds T into an int before the node starts; the value is written later
            // through the setDensity slot.
            int hashCode = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            Modifier composed = ModifierMaterializer.materialize(composer, height);
            ComposeNodeCompanion.instance.getClass();
            ComposeNodeFactory constructor = ComposeNodeKeys.constructor;
            // Node order: h0, then k with the shared constructor when S is true or q0 when it is
            // not, then the slots. Every node below repeats this order, so a new node needs all of
            // these steps and one matching p(true).
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.q0();
            }
            // Slots are written in a fixed order: measure policy, local map, hash, layout
            // direction, then modifier. Later nodes merge the hash and layout-direction steps into
            // setHashAndApply.
            ComposeNodeSlot setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            ComposeNodeSlot setLocalMap = ComposeNodeKeys.setLocalMap;
            ComposeUpdater.set(composer, setLocalMap, locals);
            Integer hashCodeBoxed = Integer.valueOf(hashCode);
            ComposeNodeSlot setDensity = ComposeNodeKeys.setDensity;
            ComposeUpdater.setHash(composer, hashCodeBoxed, setDensity);
            NodeSetter setLayoutDirection = ComposeNodeKeys.setLayoutDirection;
            ComposeUpdater.apply(composer, setLayoutDirection);
            ComposeNodeSlot setModifier = ComposeNodeKeys.setModifier;
            ComposeUpdater.set(composer, setModifier, composed);
            ModifierCompanion companion = ModifierCompanion.instance;
            // Inner content fills the full width and is wrapped in animateSize with tween(110, 6);
            // the Counter lambda is attached after that through onLayout.
            Modifier padded = FilterMatcher.animateSize(Modifier2.fillWidth(companion, 1.0f), BatteryFullIconHolder.tween(110, 6, null));
            Counter counter = this.counter;
            boolean counterChanged = composer.f(counter);
            Object counterObject = composer.R();
            // Same reuse rule as for listState: CounterLambda(counter, 5) is rebuilt only when
            // counter is reported changed or R gave the empty marker.
            if (counterChanged || counterObject == empty) {
                counterObject = new CounterLambda(counter, 5);
                composer.n0(counterObject);
            }
            Modifier icon = RomIcons.onLayout(padded, (UnitCallback) counterObject);
            // The highlight reads isEnabled and shape and wraps all the card content, so toggling
            // isEnabled affects the whole card.
            Modifier iconModifier = SelectionModifiers.highlight(icon, this.isEnabled, this.shape, composer, 0, 28);
            BoxLayoutPolicy innerBoxPolicy = BoxPolicies.create(alignmentKey, false);
            int hashCode2 = Long.hashCode(composer.T);
            CompositionLocalMap locals2 = composer.l();
            Modifier composed2 = ModifierMaterializer.materialize(composer, iconModifier);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.q0();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, innerBoxPolicy);
            ComposeUpdater.set(composer, setLocalMap, locals2);
            ComposeHelpers.setHashAndApply(hashCode2, composer, setDensity, composer, setLayoutDirection);
            ComposeUpdater.set(composer, setModifier, composed2);
            // A column padded 20 by 16 whose children are spaced 10 apart and aligned to start.
            Modifier infoModifier = BatteryFullIconHolder.padding(companion, 20.0f, 16.0f);
            SpacedAlignment rowArrangement = PopupConfigFactory.spacedBy(10.0f);
            HorizontalAlignment horizontalAlignment = Alignment3.start;
            RowState rowState = ColumnLayout.measurePolicy(rowArrangement, horizontalAlignment, composer, 6);
            int hashCode3 = Long.hashCode(composer.T);
            CompositionLocalMap locals3 = composer.l();
            Modifier composed3 = ModifierMaterializer.materialize(composer, infoModifier);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.q0();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, rowState);
            ComposeUpdater.set(composer, setLocalMap, locals3);
            ComposeHelpers.setHashAndApply(hashCode3, composer, setDensity, composer, setLayoutDirection);
            ComposeUpdater.set(composer, setModifier, composed3);
            Modifier textColumn = Modifier2.fillWidth(companion, 1.0f);
            SpacedAlignment spacing = PopupConfigFactory.spacedBy(10.0f);
            VerticalAlignment rowAlignment = Alignment3.centerVertically;
            // Title row: fills the width, spaces its children 10 apart and centers them
            // vertically; it holds the title text and the badge.
            SwitchBox switchBox = SwitchBoxFactory.measurePolicy(spacing, rowAlignment, composer, 54);
            int hashCode4 = Long.hashCode(composer.T);
            CompositionLocalMap locals4 = composer.l();
            Modifier composed4 = ModifierMaterializer.materialize(composer, textColumn);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.q0();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, switchBox);
            ComposeUpdater.set(composer, setLocalMap, locals4);
            ComposeHelpers.setHashAndApply(hashCode4, composer, setDensity, composer, setLayoutDirection);
            ComposeUpdater.set(composer, setModifier, composed4);
            AchievementData achievementData = this.achievement;
            String title = achievementData.title;
            // The weight is the constant 1.0, so this check passes and the clamp keeps 1.0;
            // ScalingConfig(1.0, true) then serves as the title's modifier.
            if (!(1.0f > 0.0f)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            float clamped = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
            ScalingConfig titleModifier = new ScalingConfig(clamped, true);
            LabelWeight weight = LabelWeight.primary;
            LazyCache appColorsKey = AppColorsKey.local;
            // The title color comes from AppColors read with AppColorsKey.local; the primary
            // LabelStyle from the constructor sets the font.
            AppColors appColors = (AppColors) composer.j(appColorsKey);
            long color = appColors.title;
            LabelStyle fontFamily = this.fontFamily;
            TextBasic.text(title, titleModifier, color, 0L, weight, null, 0L, null,
                    0L, 2, false, 2, 0, fontFamily, composer, 1572864, 24960, 110520);
            RetroAchievementUi.badge(achievementData.badge, null, composer, 0);
            // Closes the title row only; the padded column stays open for the next column.
            composer.p(true);
            // Second column, with children 8 apart: first a divider spacer filling width and
            // height in the outline color at 0.28 alpha, then the description row, then the
            // details.
            RowState titleRow = ColumnLayout.measurePolicy(PopupConfigFactory.spacedBy(8.0f), horizontalAlignment, composer, 6);
            int hashCode5 = Long.hashCode(composer.T);
            CompositionLocalMap locals5 = composer.l();
            Modifier composed5 = ModifierMaterializer.materialize(composer, companion);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.q0();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, titleRow);
            ComposeUpdater.set(composer, setLocalMap, locals5);
            ComposeHelpers.setHashAndApply(hashCode5, composer, setDensity, composer, setLayoutDirection);
            ComposeUpdater.set(composer, setModifier, composed5);
            Modifier titleText = Modifier2.fillHeight(Modifier2.fillWidth(companion, 1.0f), 1.0f);
            AppColors appColors2 = (AppColors) composer.j(appColorsKey);
            long descColor = Color2.withAlpha(0.28f, appColors2.outline);
            BasicShape dividerShape = FeatherIcons.rectangle;
            ThemeProvider.spacer(composer, FeatherIcons.background(titleText, descColor, dividerShape));
            // Row spaced 14 and centered vertically: the description column weighted 1.0, a
            // vertical divider, then the points column.
            SwitchBox descBox = SwitchBoxFactory.measurePolicy(PopupConfigFactory.spacedBy(14.0f), rowAlignment, composer, 54);
            int hashCode6 = Long.hashCode(composer.T);
            CompositionLocalMap locals6 = composer.l();
            Modifier composed6 = ModifierMaterializer.materialize(composer, companion);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.q0();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, descBox);
            ComposeUpdater.set(composer, setLocalMap, locals6);
            ComposeHelpers.setHashAndApply(hashCode6, composer, setDensity, composer, setLayoutDirection);
            ComposeUpdater.set(composer, setModifier, composed6);
            if (!(1.0f > 0.0f)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            float descClamped = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
            ScalingConfig descModifier = new ScalingConfig(descClamped, true);
            // Description column with children 4 apart; the description uses the subtitle color
            // and the secondary LabelStyle.
            RowState descRow = ColumnLayout.measurePolicy(PopupConfigFactory.spacedBy(4.0f), horizontalAlignment, composer, 6);
            int hashCode7 = Long.hashCode(composer.T);
            CompositionLocalMap locals7 = composer.l();
            Modifier composed7 = ModifierMaterializer.materialize(composer, descModifier);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.q0();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, descRow);
            ComposeUpdater.set(composer, setLocalMap, locals7);
            ComposeHelpers.setHashAndApply(hashCode7, composer, setDensity, composer, setLayoutDirection);
            ComposeUpdater.set(composer, setModifier, composed7);
            AppColors appColors3 = (AppColors) composer.j(appColorsKey);
            long descriptionColor = appColors3.subtitle;
            LabelStyle secondaryFont = this.secondaryFontFamily;
            TextBasic.text(achievementData.description, null, descriptionColor, 0L, null, null, 0L, null, 0L, 2, false, 8, 0, secondaryFont, composer, 0, 24960, 110586);
            // Closes the description column before the vertical divider, which stays inside the
            // same row.
            composer.p(true);
            // The vertical divider is 1 wide and 48 tall, in the same outline color at 0.28 alpha
            // and the same rectangle shape as the first divider.
            ThemeProvider.spacer(composer, FeatherIcons.background(Modifier2.size(companion, 1.0f, 48.0f), Color2.withAlpha(0.28f, ((AppColors) composer.j(appColorsKey)).outline), dividerShape));
            Modifier cardStack = Modifier2.width(companion, 92.0f);
            HorizontalAlignment alignmentRow = Alignment3.centerHorizontally;
            // Points column 92 wide, children 8 apart and centered horizontally; it holds one row
            // with the badge icon and the points text.
            RowState cardRow = ColumnLayout.measurePolicy(PopupConfigFactory.spacedBy(8.0f), alignmentRow, composer, 54);
            int hashCode8 = Long.hashCode(composer.T);
            CompositionLocalMap locals8 = composer.l();
            Modifier composed8 = ModifierMaterializer.materialize(composer, cardStack);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.q0();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, cardRow);
            ComposeUpdater.set(composer, setLocalMap, locals8);
            ComposeHelpers.setHashAndApply(hashCode8, composer, setDensity, composer, setLayoutDirection);
            ComposeUpdater.set(composer, setModifier, composed8);
            Modifier cardBox = Modifier2.fillWidth(companion, 1.0f);
            SwitchBox cardBoxWrapper = SwitchBoxFactory.measurePolicy(PopupConfigFactory.start, rowAlignment, composer, 54);
            int hashCode9 = Long.hashCode(composer.T);
            CompositionLocalMap locals9 = composer.l();
            Modifier composed9 = ModifierMaterializer.materialize(composer, cardBox);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.q0();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, cardBoxWrapper);
            ComposeUpdater.set(composer, setLocalMap, locals9);
            ComposeHelpers.setHashAndApply(hashCode9, composer, setDensity, composer, setLayoutDirection);
            ComposeUpdater.set(composer, setModifier, composed9);
            ColorProvider badgeIcon = IconLibrary.badgeIcon();
            AppColors appColors5 = (AppColors) composer.j(appColorsKey);
            long badgeColor = appColors5.primary;
            // The badge icon is a 19 by 19 square drawn in the primary color.
            Modifier badgeSize = Modifier2.squareSize(companion, 19.0f);
            TextLabel.icon(badgeIcon, null, badgeSize, badgeColor, composer, 432, 0);
            // Resolves home_retroachievements_points_compact with points as the only format
            // argument; the text is drawn in caption typography with secondary weight and the
            // primary color.
            String pointsText = StringResolver.resolve(R.string.home_retroachievements_points_compact,
                    new Object[]{achievementData.points}, composer);
            ThemeTypography typography = (ThemeTypography) composer.j(TypographyKey.local);
            LabelStyle pointsFont = typography.caption;
            LabelWeight pointsWeight = LabelWeight.secondary;
            AppColors appColors6 = (AppColors) composer.j(appColorsKey);
            long pointsColor = appColors6.primary;
            TextBasic.text(pointsText, null, pointsColor, 0L, pointsWeight, null, 0L, null,
                     0L, 3, false, 1, 0, pointsFont, composer, 1572864, 28032, 102330);
            // These three p(true) close the points row, the points column and the description row,
            // in that order.
            composer.p(true);
            composer.p(true);
            composer.p(true);
            GameDetails details = this.gameDetails;
            // Details get the game timestamp, or 0 when gameDetails is null, so a card without
            // game details still renders them.
            RetroAchievementUi.details(achievementData, details != null ? details.timestamp : 0L, null, composer, 0);
            // The last four p(true) close the second column, the padded column, the inner
            // highlighted box and the outer box; their count must match the nodes still open.
            composer.p(true);
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            // Else branch: X is called and no node is emitted; Unit is still returned below.
            composer.X();
        }
        return Unit.a;
    }
}
