/*
 * A composable three-argument lambda for a ScopeEntry. It registers a disposable effect built from
 * state, key and handler, stores the scope's key in the handler's scopes map under key, and
 * renders content inside a remembered ComposeScope.
 */
package unnamed;

public final class ScopedComposableLambda extends LambdaBase implements ComposableFunction3 {
    public final HistoryConfig state;
    public final Object key;
    public final EventHandler handler;
    public final Composable content;

    public ScopedComposableLambda(HistoryConfig historyConfig, Object key, EventHandler closedSessionProvider, Composable composable) {
        super(3);
        this.state = historyConfig;
        this.key = key;
        this.handler = closedSessionProvider;
        this.content = composable;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object flags) {
        ScopeEntry scope = (ScopeEntry) scopeObject;
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) flags).intValue();
        // When both bits in mask 6 are clear, the composer is asked whether scope changed: by
        // equality, or by instance if bit 8 is set. The result is recorded as 4 (changed) or 2
        // (unchanged).
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
        }
        // The body runs unless flags & 19 equals 18. For example, flags 18 may be skipped, while
        // flags 20 always runs.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            HistoryConfig unmouseHandler = this.state;
            boolean stateChanged = composer.changed(unmouseHandler);
            Object key = this.key;
            boolean keyChanged = stateChanged | composer.changedInstance(key);
            EventHandler closedSessionProvider = this.handler;
            boolean handlerChanged = keyChanged | composer.changedInstance(closedSessionProvider);
            Object remembered = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerKt.EMPTY;
            // A new ScopeAction is built only when state, key or handler changed, or when nothing
            // has been remembered yet. Otherwise the same effect callback is reused.
            if (handlerChanged || remembered == emptyMarker) {
                remembered = new ScopeAction(unmouseHandler, key, closedSessionProvider, 1);
                composer.updateRememberedValue(remembered);
            }
            Intrinsics.disposableEffect(scope, (Function1) remembered, composer);
            ArrayMap entries = closedSessionProvider.scopes;
            scope.getClass();
            // This write runs on every execution, not just when the remembered values change.
            entries.set(key, ((ScopeEntryImpl) scope).key);
            Object rememberedScope = composer.rememberedValue();
            // The ComposeScope is created once for this slot and wraps the scope seen first; later
            // scopes do not replace it.
            if (rememberedScope == emptyMarker) {
                rememberedScope = new ComposeScope(scope);
                composer.updateRememberedValue(rememberedScope);
            }
            this.content.invoke((ComposeScope) rememberedScope, key, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
