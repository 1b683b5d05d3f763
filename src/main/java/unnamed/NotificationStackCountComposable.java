/*
 * Emits a row with a round badge holding the stack icon, followed by the title and a localized
 * line formatted from count; both values are fixed at construction. invoke receives a content
 * scope, a composer and a change mask. When composer.shouldExecute returns false it skips to the
 * group end instead of emitting. The row node and the badge box are each set up in the same order:
 * start a reusable node, create or reuse it, then set measure policy, locals, key hash and
 * modifier.
 */
package unnamed;

import com.calnovik.R;

public final class NotificationStackCountComposable implements ComposableFunction3 {
    public final String title;
    public final int count;

    public NotificationStackCountComposable(String title, int count) {
        this.title = title;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object composerObject, Object integerObject) {
        ContentScope scope = (ContentScope) obj;
        ComposeContext composer = (ComposeContext) composerObject;
        int changed = (Integer) integerObject;
        // getClass only makes a null scope throw NullPointerException; the scope is not used
        // otherwise.
        scope.getClass();
        // The second argument is false only when bit 16 of changed is set and bit 1 is clear:
        // changed = 16 gives 16 & 17 = 16.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            ModifierNoOp step = ModifierNoOp.INSTANCE;
            Step arrange = Modifiers.padding(step, 14.0F, 12.0F);
            BoxState state = RowLayouts.measurePolicy(new SpacedAlignment(10.0F, true, new ShapeConfig(2)), AlignmentDefaults.centerVertically, composer, 54);
            int start = Long.hashCode(composer.compoundKeyHash);
            ComposeNode locals = composer.currentLocals();
            Step modifier = ComposeStateKt.materialize(composer, arrange);
            ComposeRoot.companion.getClass();
            ComposableFunction0 constructor = NodeOps.constructor;
            composer.startReusableNode();
            // While inserting, a new node is created; on recomposition the existing node is
            // reused, and the setters below update it in both cases.
            if (composer.inserting) composer.createNode(constructor);
            else composer.useNode();
            NodeUpdater.set(composer, NodeOps.setMeasurePolicy, state);
            NodeUpdater.set(composer, NodeOps.setLocals, locals);
            NodeUpdater.setKeyHash(composer, Integer.valueOf(start), NodeOps.setKeyHash);
            NodeUpdater.apply(composer, NodeOps.onNode);
            NodeUpdater.set(composer, NodeOps.setModifier, modifier);

            // Round badge behind the stack icon.
            Step circle = ClipModifiers.clip(SizeModifiers.size(step, 44.0F), DpUtils.shape);
            // The badge background is the theme container color at 0.7 alpha.
            Step background = Backgrounds.background(circle, ColorPalette.withAlpha(0.7F, ((ThemeColors) composer.consume(ThemeSpacingKt.localColors)).containerColor), Backgrounds.defaultShape);
            LayoutPolicy centered = BoxPolicies.forAlignment(AlignmentDefaults.center, false);
            int innerHash = Long.hashCode(composer.compoundKeyHash);
            ComposeNode metadata = composer.currentLocals();
            Step innerModifier = ComposeStateKt.materialize(composer, background);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else composer.useNode();
            NodeUpdater.set(composer, NodeOps.setMeasurePolicy, centered);
            NodeUpdater.set(composer, NodeOps.setLocals, metadata);
            CommonUtils.setKeyHashAndApply(innerHash, composer, NodeOps.setKeyHash, composer, NodeOps.onNode);
            NodeUpdater.set(composer, NodeOps.setModifier, innerModifier);
            // The icon is drawn at size 20 inside the size-44 badge and tinted with the theme
            // content color.
            TextLabel.render(LauncherIcons.stackIcon(), null, SizeModifiers.size(step, 20.0F), ((ThemeColors) composer.consume(ThemeSpacingKt.localColors)).contentColor, composer, 432, 0);
            // Closes the badge box. The final end call closes the row, so the two end calls pair
            // with the two startReusableNode calls.
            composer.end(true);
            ContentLoader.content(title, CompactIconCache.string(R.string.home_notifications_system_stack_count, new Object[]{count}, composer), new ScalingConfig(1.0F, true), composer, 0, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
