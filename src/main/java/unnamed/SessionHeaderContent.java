/*
 * Composable body for a session header, emitted only when the composer's U check passes, with X
 * called otherwise. It builds a full-width padded outer row holding an optional rounded icon and a
 * column; the column holds an inner row with an icon and the status label, then a label row of
 * subtitle and title. Each layout node is set up the same way: k with the node constructor or q0
 * depending on S, then measure policy, locals, key hash, reuse and modifier applied in that order.
 * Most spacings and sizes pass two constants and a value scaled by $scale to FloatHashing.coerce.
 */
package unnamed;

public final class SessionHeaderContent implements Invokable {
    public final IconSource $activeState;
    public final float $cardPadding;
    public final PanelColors $colors;
    public final float $iconSize;
    public final float $maxLabelWidth;
    public final float $minLabelWidth;
    public final sc8 $platformIcon;
    public final float $scale;
    public final String $status;
    public final String $statusLabel;
    public final float $strokeWidth;
    public final String $subtitle;
    public final String $title;

    /**
     * $platformIcon serves as the text style for the status label and the label row; $strokeWidth
     * is used only as padding.
     */
    public SessionHeaderContent(float f, float f2, float f3, IconSource iconSource, String str, String str2, float f4, String str3, float f5, float f6, sc8 textStyle, PanelColors panelColors, String str4) {
        this.$cardPadding = f;
        this.$strokeWidth = f2;
        this.$scale = f3;
        this.$activeState = iconSource;
        this.$status = str;
        this.$title = str2;
        this.$iconSize = f4;
        this.$subtitle = str3;
        this.$minLabelWidth = f5;
        this.$maxLabelWidth = f6;
        this.$platformIcon = textStyle;
        this.$colors = panelColors;
        this.$statusLabel = str4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ky0 composer = (ky0) obj;
        int intValue = (Integer) obj2;
        // U gets bit 0 of the flags and whether the low two bits differ from 2; flags 2 give 0 and
        // false, flags 3 give 1 and true.
        if (composer.U(intValue & 1, (intValue & 3) != 2)) {
            BorderElement borderElement = Modifier2.fillWidth;
            float f = this.$cardPadding;
            float f2 = this.$strokeWidth;
            // cardPadding fills the first and third padding slots and strokeWidth the second and
            // fourth.
            ud5 paddedModifier = BatteryFullIconHolder.padding(borderElement, f, f2, f, f2);
            gz alignment = Alignment3.rowAlignment;
            float f3 = this.$scale;
            // coerce gets 14, ten times the scale and 6; at scale 1 the scaled value is 10,
            // between those two constants, and the i field of the result becomes the spacing.
            float rowSpacing = ((gy1) FloatHashing.coerce(14.0F, new gy1(10.0F * f3), new gy1(6.0F))).i;
            SwitchBox rowPolicy = SwitchBoxFactory.create(new RoundedSpec(rowSpacing, true, new SpacingAlignment(2)), alignment, composer, 48);
            // Each node reads its key hash from composer.T just before its own setup.
            int hashCode = Long.hashCode(composer.T);
            w26 localMap = composer.l();
            ud5 rowModifier = xb7.M(composer, paddedModifier);
            ComposeNodeCompanion.instance.getClass();
            mz0 constructor = ComposeNodeKeys.constructor;
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.q0();
            }
            qg setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            qg setLocals = ComposeNodeKeys.setLocals;
            ComposeUpdater.set(composer, setLocals, localMap);
            Integer integer = hashCode;
            qg setKeyHash = ComposeNodeKeys.setKeyHash;
            ComposeUpdater.setHash(composer, integer, setKeyHash);
            g5 applyReuse = ComposeNodeKeys.applyReuse;
            ComposeUpdater.reuse(composer, applyReuse);
            qg setModifier = ComposeNodeKeys.setModifier;
            ComposeUpdater.set(composer, setModifier, rowModifier);
            IconSource iconSource = this.$activeState;
            String title = this.$title;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // The icon is emitted only for a non-null $activeState; both branches pair d0 with
            // p(false), each under its own constant.
            if (iconSource != null) {
                composer.d0(-970595615);
                // A square of $iconSize, clipped to a corner radius from coerce(7, 6 times scale,
                // 4).
                ud5 iconModifier = SizeModifiers.clip(Modifier2.size(modifierCompanion, this.$iconSize), DpUtils.rounded(((gy1) FloatHashing.coerce(7.0F, new gy1(6.0F * f3), new gy1(4.0F))).i));
                ConnectedFriendsIcons.render(iconSource, this.$status, true, title, iconModifier, null, j41.b, null, false, composer, 1573248, 928);
                composer.p(false);
            } else {
                composer.d0(-970133374);
                composer.p(false);
            }
            float columnSpacing = ((gy1) FloatHashing.coerce(3.0F, new gy1(2.0F * f3), new gy1(1.0F))).i;
            // The column uses mu0.a and Alignment3.columnAlignment rather than SwitchBoxFactory,
            // with spacing from coerce(3, 2 times scale, 1).
            RowState columnPolicy = mu0.a(new RoundedSpec(columnSpacing, true, new SpacingAlignment(2)), Alignment3.columnAlignment, composer, 0);
            int columnHashCode = Long.hashCode(composer.T);
            w26 columnLocalMap = composer.l();
            ud5 columnModifier = xb7.M(composer, modifierCompanion);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.q0();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            ComposeUpdater.set(composer, setLocals, columnLocalMap);
            // updateCompositeKey stands in for the setHash and reuse pair used for the outer row,
            // with the same keys.
            ArrayListFactory.updateCompositeKey(columnHashCode, composer, setKeyHash, composer, applyReuse);
            ComposeUpdater.set(composer, setModifier, columnModifier);
            // Inner row spacing comes from coerce(10, 6 times scale, 4).
            float innerRowSpacing = ((gy1) FloatHashing.coerce(10.0F, new gy1(6.0F * f3), new gy1(4.0F))).i;
            SwitchBox innerRowPolicy = SwitchBoxFactory.create(new RoundedSpec(innerRowSpacing, true, new SpacingAlignment(2)), alignment, composer, 48);
            int innerRowHashCode = Long.hashCode(composer.T);
            w26 innerRowLocalMap = composer.l();
            ud5 innerRowModifier = xb7.M(composer, modifierCompanion);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.q0();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, innerRowPolicy);
            ComposeUpdater.set(composer, setLocals, innerRowLocalMap);
            ArrayListFactory.updateCompositeKey(innerRowHashCode, composer, setKeyHash, composer, applyReuse);
            ComposeUpdater.set(composer, setModifier, innerRowModifier);
            n94 icon = ArrayUtils2.icon();
            PanelColors colors = this.$colors;
            long iconColor = colors.foreground;
            // The icon's size comes from coerce(23, 22 times scale, 16) and its tint from
            // colors.foreground, the same color as the status label.
            TextLabel.draw(icon, null,
                    PopupConfigFactory.widthIn(Modifier2.size(modifierCompanion, ((gy1) FloatHashing.coerce(23.0F, new gy1(22.0F * f3), new gy1(16.0F))).i), -1.0F, 0.0F, 2), iconColor, composer,
                    48, 0);
            ol2 fontWeight = ol2.o;
            long textColor = colors.foreground;
            ud5 labelModifier = PopupConfigFactory.widthIn(modifierCompanion, -1.0F, 0.0F, 2);
            String statusLabel = this.$statusLabel;
            sc8 textStyle = this.$platformIcon;
            TextBasic.text(statusLabel, labelModifier, textColor, 0L, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 1572912, 24960, 110520);
            // This p(true) follows the inner row's children; the two at the end follow the column
            // and then the outer row, the reverse of their setup order.
            composer.p(true);
            gy1 spacing = new gy1(1.5F);
            String subtitle = this.$subtitle;
            // The label width is derived from the subtitle and a 1.5 spacing by
            // GridIconCache.widthFor.
            gy1 labelWidth = GridIconCache.widthFor(subtitle, spacing);
            // title goes both here and to ConnectedFriendsIcons above.
            DetailComposables.drawLabelRow(subtitle, title, this.$minLabelWidth, this.$maxLabelWidth, textStyle, labelWidth, null, composer, 0, 192);
            composer.p(true);
            composer.p(true);
        } else {
            composer.X();
        }
        return gq8.a;
    }
}
