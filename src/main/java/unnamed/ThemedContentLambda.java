/*
 * A three-argument composable callback that decorates the receiver modifier with interaction
 * handling and content padding. It then appends a ThemedContentModifier that carries the enabled
 * flag, shape and click callback.
 */
package unnamed;

public final class ThemedContentLambda implements ActionHandler {
    public final PaddingValues contentPadding;
    public final boolean enabled;
    public final ShapeSpec shape;
    public final ActionCallback onClick;

    public ThemedContentLambda(PaddingValues contentPadding, boolean enabled, ShapeSpec shape, ActionCallback onClick) {
        this.contentPadding = contentPadding;
        this.enabled = enabled;
        this.shape = shape;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        Modifier modifier = (Modifier) receiver;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // startGroup and endGroup must stay paired around the remembered lookup so the composer's
        // slot positions stay aligned.
        composer.startGroup(-1525724089);
        Object remembered = composer.rememberedValue();
        Object interactionsValue = remembered;
        // When nothing is remembered for this slot, createInteractions builds the interactions
        // from the composer; otherwise the remembered object is reused.
        if (remembered == ComposerDefaults.EMPTY) {
            interactionsValue = ArrayListFactory.createInteractions(composer);
        }
        RegisteredInteractions registeredInteractions = (RegisteredInteractions) interactionsValue;
        Modifier decorated = InteractionModifiers.decorate(registeredInteractions, this.contentPadding);
        ShapeSpec shapeSpec = this.shape;
        ActionCallback actionCallback = this.onClick;
        boolean isEnabled = this.enabled;
        Modifier result = decorated.then(new ThemedContentModifier(registeredInteractions, null, false, isEnabled, null, shapeSpec, actionCallback));
        composer.endGroup(false);
        return result;
    }
}
