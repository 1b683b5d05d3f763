/*
 * Composable body chosen by switchingField. With any value other than 0, it provides true for the
 * enabled composition local and runs a new instance of itself with switchingField 0 as content.
 * With 0, it emits one layout node with a Column measure policy. That node's modifier adds
 * semantics, a global-position callback bound to positionSource, and an alpha that stays 0 until
 * positionSource can calculate a position. The node's children come from the Invokable held in
 * content.
 */
package unnamed;

public final class CompositionLambda extends Lambda implements Invokable {
	public final ObservableValue content;
	public final PositionSource positionSource;
	public final int switchingField;

	public CompositionLambda(final PositionSource positionState, final ObservableValue valueHolder, final int n) {
		super(2);
		this.switchingField = n;
		this.positionSource = positionState;
		this.content = valueHolder;
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		final int switchingField = this.switchingField;
		final Unit unit = Unit.INSTANCE;
		final ObservableValue content = this.content;
		final PositionSource positionSource = this.positionSource;
		switch (switchingField) {
			case 0: {
				final Composer composer = (Composer) o;
				final int intValue = ((Number) o2).intValue();
				// When shouldExecute returns false, the whole group is skipped with skipToGroupEnd
				// and nothing below is recomposed.
				if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
					// Remembered slots are read by position, so these rememberedValue calls must
					// keep the same order on every recomposition. EMPTY marks a slot that was
					// never filled.
					Object semanticsBlock = composer.rememberedValue();
					final EmptyValue empty = Defaults.EMPTY;
					if (semanticsBlock == empty) {
						semanticsBlock = NodeSetter.SEMANTICS;
						composer.updateRememberedValue(semanticsBlock);
					}
					final Modifier semantics = ModifierHelper.semantics(ModifierCompanion.INSTANCE, false, (Function1) semanticsBlock);
					final boolean changed = composer.changedInstance(positionSource);
					Object onPositioned = composer.rememberedValue();
					// The position callback is rebuilt whenever positionSource is a different
					// instance, so the callback follows the current source.
					if (changed || onPositioned == empty) {
						onPositioned = new PositionLambda(positionSource, 1);
						composer.updateRememberedValue(onPositioned);
					}
					// Alpha 0 leaves the node measured and placed but drawn fully transparent.
					final Modifier modifier = FocusRingIcons.alpha(LayoutHelpers.onGloballyPositioned(semantics, (Function1) onPositioned), positionSource.getCanCalculatePosition() ? 1.0F : 0.0F);
					final ComposeEntry defaultEntry = ComposeLocals.defaultEntry;
					final Invokable value = (Invokable) content.getValue();
					Object policy = composer.rememberedValue();
					if (policy == empty) {
						policy = LayoutMeasurePolicy.Column;
						composer.updateRememberedValue(policy);
					}
					final MeasurePolicy measurePolicy = (MeasurePolicy) policy;
					final int hashCode = Long.hashCode(composer.compoundKeyHash);
					final CompositionLocalMap localMap = composer.currentCompositionLocalMap();
					final Modifier materialized = ComposeStateKt.materialize(composer, modifier);
					ComposeRoot.COMPANION.getClass();
					final ComposeNodeFactory constructor = ComposeNodeKeys.CONSTRUCTOR;
					// The node is created while inserting and reused otherwise. The setters must
					// run after this and before the content is invoked, and end(true) closes the
					// node group.
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(constructor);
					}
					else {
						composer.useNode();
					}
					ComposerKt2.set(composer, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
					ComposerKt2.set(composer, ComposeNodeKeys.SET_LOCALS, localMap);
					ComposerKt2.setKeyHash(composer, hashCode, ComposeNodeKeys.SET_KEY_HASH);
					ComposerKt2.runUpdate(composer, ComposeNodeKeys.UPDATE);
					ComposerKt2.set(composer, ComposeNodeKeys.SET_MODIFIER, materialized);
					value.invoke(composer, 0);
					composer.end(true);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			default: {
				final Composer composer = (Composer) o;
				final int intValue = ((Number) o2).intValue();
				if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
					LayoutHelpers.compositionLocalProvider(ComposeLocals.enabledLocal.provides(Boolean.TRUE), ComposeHelpersKt.composableLambda(1022273628, new CompositionLambda(positionSource, content, 0), composer), composer, 56);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
		}
	}
}
