/*
 * Immutable description of one navigation header entry: two composable content slots, a key
 * handler for the panel content and five Action callbacks for activation, deactivation, entry and
 * visibility checks. The id and width are fixed: toString reports id settings_search and a width
 * of 156, and equals and hashCode fold in that same constant. Two instances therefore differ only
 * by their eight fields. Content slots compare by reference, while the handler and the callbacks
 * use null-aware equals.
 */
package unnamed;

public final class NavigationHeaderState {
    public final ComposableContent content;
    public final ComposableContent panelContent;
    public final PanelKeyHandler panelContentKeyHandler;
    public final Action onActivate;
    public final Action onDeactivateInteraction;
    public final Action canEnterContent;
    public final Action isPanelVisible;
    public final Action isInteractionActive;

    public NavigationHeaderState(ComposableContent content, ComposableContent panelContent, PanelKeyHandler panelContentKeyHandler, Action onActivate, Action onDeactivateInteraction, Action canEnterContent, Action isPanelVisible, Action isInteractionActive) {
        // getClass calls null-check the key handler and all five actions, throwing
        // NullPointerException before any field is assigned; content and panelContent are not
        // checked here.
        panelContentKeyHandler.getClass();
        onActivate.getClass();
        onDeactivateInteraction.getClass();
        canEnterContent.getClass();
        isPanelVisible.getClass();
        isInteractionActive.getClass();
        this.content = content;
        this.panelContent = panelContent;
        this.panelContentKeyHandler = panelContentKeyHandler;
        this.onActivate = onActivate;
        this.onDeactivateInteraction = onDeactivateInteraction;
        this.canEnterContent = canEnterContent;
        this.isPanelVisible = isPanelVisible;
        this.isInteractionActive = isInteractionActive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigationHeaderState)) {
            return false;
        }
        NavigationHeaderState navigationHeaderState = (NavigationHeaderState) other;
        // The width check compares the fixed 156 on both sides. After it, the two content slots
        // are compared by reference and the other six fields with null-aware equals; any mismatch
        // returns false.
        if (!Dp.c(156.0f, 156.0f) || this.content != navigationHeaderState.content || this.panelContent != navigationHeaderState.panelContent || !Intrinsics.areEqual(this.panelContentKeyHandler, navigationHeaderState.panelContentKeyHandler) || !Intrinsics.areEqual(this.onActivate, navigationHeaderState.onActivate) || !Intrinsics.areEqual(this.onDeactivateInteraction, navigationHeaderState.onDeactivateInteraction) || !Intrinsics.areEqual(this.canEnterContent, navigationHeaderState.canEnterContent) || !Intrinsics.areEqual(this.isPanelVisible, navigationHeaderState.isPanelVisible) || !Intrinsics.areEqual(this.isInteractionActive, navigationHeaderState.isInteractionActive)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from a seed built from the 156 width, then folds content, panelContent and the
        // key handler by multiplying by 31. Each Action is folded through ComposeUtil.combine, and
        // the hash of isInteractionActive is added last. The same fields as equals feed the hash,
        // so equal states hash alike.
        return this.isInteractionActive.hashCode() + ComposeUtil.combine(this.isPanelVisible, ComposeUtil.combine(this.canEnterContent, ComposeUtil.combine(this.onDeactivateInteraction, ComposeUtil.combine(this.onActivate, (this.panelContentKeyHandler.hashCode() + ((this.panelContent.hashCode() + ((this.content.hashCode() + ComposeUtil.start(156.0f, 1011081020, 31)) * 31)) * 31)) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        // Dp.d formats the fixed width, and the callbacks are appended two at a time with their
        // labels.
        String s = Dp.d(156.0f);
        StringBuilder builder = new StringBuilder("NavigationHeaderState(id=settings_search, expandedWidth=");
        builder.append(s);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", panelContent=");
        builder.append(this.panelContent);
        builder.append(", panelContentKeyHandler=");
        builder.append(this.panelContentKeyHandler);
        builder.append(", onActivate=");
        CommonUtils.appendTwoCallbacks(this.onActivate, this.onDeactivateInteraction, ", onDeactivateInteraction=", ", canEnterContent=", builder);
        CommonUtils.appendTwoCallbacks(this.canEnterContent, this.isPanelVisible, ", isPanelVisible=", ", isInteractionActive=", builder);
        return StringUtils.appendAndClose(builder, this.isInteractionActive, ")");
    }
}
