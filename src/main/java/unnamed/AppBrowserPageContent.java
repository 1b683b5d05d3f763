/*
 * Draws one page of the app browser as a composable function object. The constructor captures
 * every input. Each run of invoke emits a box node that fills the given modifier and draws the
 * detail panel inside it. It then optionally lays an achievements overlay on top. The panel
 * receives the current panel-state value and a remembered detail-content lambda built from the
 * section, badge, progress and summary flags. The overlay appears only for the RetroAchievements
 * section, when achievements are available and the overlay has not been dismissed. The composer
 * calls must stay balanced: the node started near the top is closed by the final endGroup(true),
 * and each branch of the overlay check opens and closes its own group.
 */
package unnamed;

import java.util.List;

public final class AppBrowserPageContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final ThemeMode themeMode;
    public final boolean showHeader;
    public final String subtitle;
    public final float contentWidth;
    public final float contentHeight;
    public final String description;
    public final HomeSettings settings;
    public final boolean compactLayout;
    public final boolean focused;
    public final boolean selected;
    public final List items;
    public final boolean showItems;
    public final List actions;
    public final boolean showActions;
    public final boolean expanded;
    public final ActionCallback onAction;
    public final UnitCallback onChange;
    public final ComposableLambda footerContent;
    public final HomeSection section;
    public final boolean achievementsAvailable;
    public final boolean overlayDismissed;
    /**
     * Declared as State but filled from a MutableState argument; invoke only reads it, once per
     * run.
     */
    public final State panelState;
    public final boolean showBadge;
    public final boolean showProgress;
    public final boolean showSummary;
    public final RetroShortcutButton shortcutButton;
    public final LoadingState loadingState;
    public final GameSummary gameSummary;
    public final boolean summaryVisible;
    public final MutableState summaryState;

    public AppBrowserPageContent(Modifier modifier, String title, ThemeMode themeMode, boolean showHeader, String subtitle, float contentWidth, float contentHeight, String description, HomeSettings settings, boolean compactLayout, boolean focused, boolean selected, List items, boolean showItems, List actions, boolean showActions, boolean expanded, ActionCallback onAction, UnitCallback onChange, ComposableLambda footerContent, HomeSection section, boolean achievementsAvailable, boolean overlayDismissed, MutableState panelState, boolean showBadge, boolean showProgress, boolean showSummary, RetroShortcutButton shortcutButton, LoadingState loadingState, GameSummary gameSummary, boolean summaryVisible, MutableState summaryState) {
        this.modifier = modifier;
        this.title = title;
        this.themeMode = themeMode;
        this.showHeader = showHeader;
        this.subtitle = subtitle;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
        this.description = description;
        this.settings = settings;
        this.compactLayout = compactLayout;
        this.focused = focused;
        this.selected = selected;
        this.items = items;
        this.showItems = showItems;
        this.actions = actions;
        this.showActions = showActions;
        this.expanded = expanded;
        this.onAction = onAction;
        this.onChange = onChange;
        this.footerContent = footerContent;
        this.section = section;
        this.achievementsAvailable = achievementsAvailable;
        this.overlayDismissed = overlayDismissed;
        this.panelState = panelState;
        this.showBadge = showBadge;
        this.showProgress = showProgress;
        this.showSummary = showSummary;
        this.shortcutButton = shortcutButton;
        this.loadingState = loadingState;
        this.gameSummary = gameSummary;
        this.summaryVisible = summaryVisible;
        this.summaryState = summaryState;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer)object0;
        int flags = ((Integer)object1).intValue();
        // The low two flag bits decide whether this run may be skipped. When they equal 2 the
        // second argument is false, and a composer that allows skipping jumps to skipToGroupEnd
        // below instead of redrawing.
        if(composer.shouldExecute(((flags & 1) == 0 ? 0 : 1), (flags & 3) != 2)) {
            // The same fill-max-size modifier is added to the outer box and also passed to the
            // detail panel, so both take the full space.
            ColorSpaceHolder fillModifier = Modifier2.fillMaxSize;
            Modifier boxModifier = this.modifier.then(fillModifier);
            Alignment measurePolicy = BoxMeasurePolicy.create(Alignment3.start, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifier.materialize(composer, boxModifier);
            ComposeNode.companion.getClass();
            ComposeNodeCompanion nodeFactory = ComposeNodeKeys.factory;
            // Starts a reusable node: a fresh node is created while the composer is inserting new
            // content, and otherwise the existing node at this position is reused. The matching
            // close is endGroup(true) after the overlay check.
            composer.startReusableNode();
            if(composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            // These updaters push the measure policy, composition locals, key hash, attach hook
            // and materialized modifier onto the node; init runs the attach hook only when the
            // node is first set up.
            ComposeUpdater.update(composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            ComposeUpdater.update(composer, ComposeNodeKeys.setLocalMap, localMap);
            ComposeUpdater.updateHash(composer, keyHash, ComposeNodeKeys.setCompositeKeyHash);
            ComposeUpdater.init(composer, ComposeNodeKeys.onAttach);
            ComposeUpdater.update(composer, ComposeNodeKeys.setModifier, materializedModifier);
            String description = this.description;
            // Fails fast with a NullPointerException when description is null, before anything is
            // drawn.
            description.getClass();
            // Read on every run so the panel is drawn with the value current at this composition.
            PanelState panelValue = (PanelState)this.panelState.getValue();
            // Remembered under a fixed key, so the same detail-content lambda object is kept
            // across recompositions at this position.
            ComposableLambda detailContent = IconLibrary.rememberComposableLambda(-2110790972, new RomAchievementsDetailContent(this.section, this.showBadge, this.showProgress, this.showSummary, this.selected, this.shortcutButton, this.loadingState, this.settings), composer);
            DetailComposables.drawDetailPanel(this.title, this.themeMode, this.showHeader, this.subtitle, this.contentWidth, this.contentHeight, description, panelValue, this.settings, this.compactLayout, this.focused, this.selected, this.items, this.showItems, this.actions, this.showActions, this.expanded, this.onAction, this.onChange, fillModifier, detailContent, this.footerContent, composer, 48);
            // Example: on the RetroAchievements section with achievements available, the overlay
            // is drawn until overlayDismissed becomes true. Any other section never shows it.
            if(this.section == HomeSection.RetroAchievements && this.achievementsAvailable && !this.overlayDismissed) {
                composer.startGroup(1299543514);
                ListUtils.render(AlignScope.INSTANCE.align(Comparisons.defaultAlignment), IconLibrary.rememberComposableLambda(-1298765354, new AchievementsOverlayContent(this.gameSummary, this.summaryVisible, this.settings, this.summaryState, 0), composer), composer, 56);
                composer.endGroup(false);
            }
            else {
                // This empty group uses a key distinct from the overlay group, so switching
                // between the two branches keeps the group structure of the node balanced.
                composer.startGroup(1300088401);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
