/*
 * Renders one friend row inside a BoxWithConstraints scope. From the row state it derives a step
 * value and an expanded flag, then builds or reuses a key-event handler and lays out the row
 * content. Most captured fields feed two objects built here: FriendsPanelKeyHandler, which is
 * cached in the composer and rebuilt only when its inputs change, and FriendItemContent, which is
 * wrapped in a composable lambda for SettingsIcons.layout. When shouldExecute returns false, all
 * of this is skipped.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

import java.util.List;
import java.util.Set;

public final class FriendRowRenderer implements ComposableFunction3 {
    /**
     * The active flag of this row state drives both the step value and the expanded flag, and the
     * row state is also a change-check input for the key handler.
     */
    public final RowState $item;
    /**
     * $rowKey and $rowOffset are used only to form the step pair; neither is passed to the key
     * handler.
     */
    public final Object $rowKey;
    public final int $rowOffset;
    /**
     * Compared against 0.32 to decide expansion for rows that are not active.
     */
    public final float $rowLimit;
    public final Action $stylePreset;
    public final PanelState $chatProfileMode;
    public final ChatTab $gridChannelIds;
    /**
     * These four ints and $startCallback are change-check inputs for the key handler and are also
     * passed to FriendItemContent.
     */
    public final int $loadResultOffset;
    public final int $loadResultLimit;
    public final int $loadResultId;
    public final int $loadResultOrigin;
    public final int $startCallback;
    public final ChatTab $listener;
    public final String $currentChatId;
    public final boolean $isEnabled;
    public final DiscordUiState $gridLayoutMode;
    public final List $targetChatId;
    public final List $thresholds;
    public final List $viewMinHeightDp;
    public final List $friendUnreadTracker;
    public final List $outgoingRequests;
    public final List $filter;
    public final Action $friendsPage;
    public final Function1 $league;
    public final Action $metadata;
    public final Action $page;
    public final Action $viewportWidth;
    public final Action $viewportPadding;
    public final Action $reconnectHandler;
    public final Action $resourceProvider;
    public final Action $callbacks;
    public final Action $navigator;
    public final Action $action;
    public final Action $viewportHeight;
    public final Action $infoHandler;
    public final Function1 $syncManager;
    public final Function1 $viewHost;
    public final Function1 $ui;
    public final Function1 $configBuilder;
    public final Function1 $conversationId;
    public final Function1 $viewportPaddingPx;
    public final Function1 $messageListener;
    public final Action $gridLayoutManager;
    public final Function1 $columnCount;
    /**
     * This field and every field declared after it go only to FriendItemContent. None of them is
     * part of the key handler's change check, so a change in one of them alone never rebuilds the
     * handler.
     */
    public final boolean $isSelectionEnabled;
    public final Set $selectedContent;
    public final String $nickname;
    public final boolean $isMuted;
    public final int $avatarTintIndex;
    public final boolean $pinnedContent;
    public final GridLayoutState $nameStyle;
    public final GridLayoutState $subtitleStyle;
    public final GridLayoutState $captionStyle;
    public final TextFieldNode $avatarShape;
    public final ComposableFunction3 $rowBackground;
    public final Action $longPressMenu;
    public final Function1 $menuAnchor;
    public final Action $backArrow;
    public final Function1 $indicator;
    public final Function1 $decksFlow;
    public final DiscordFriend $decksState;
    public final GridLayoutState $decksHost;
    public final String $decksSelection;
    public final String $cachedValue;
    public final Function1 $dismissCallback;
    public final Function1 $downloadInfo;
    public final Function1 $continuation;

    /**
     * Each argument is stored in the field at the same position. The fields are later forwarded by
     * position to FriendsPanelKeyHandler and FriendItemContent, so reordering here changes what
     * those constructors receive.
     */
    public FriendRowRenderer(RowState rowState, Object obj, int i, float f, Action action, PanelState panelState, ChatTab chatTab, int i2, int i3, int i4, int i5, int i6, ChatTab chatTab2, String str, boolean z, DiscordUiState discordUiState, List list, List list2, List list3, List list4, List list5, List list6, Action action2, Function1 function1, Action action3, Action action4, Action action5, Action action6, Action action7, Action action8, Action action9, Action action10, Action action11, Action action12, Action action13, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, Action action14, Function1 function19, boolean z2, Set set, String str2, boolean z3, int i7, boolean z4, GridLayoutState gridLayoutState, GridLayoutState gridLayoutState2, GridLayoutState gridLayoutState3, TextFieldNode textFieldNode, ComposableFunction3 composableFunction3, Action action15, Function1 function110, Action action16, Function1 function111, Function1 function112, DiscordFriend discordFriend, GridLayoutState gridLayoutState4, String str3, String str4, Function1 function113, Function1 function114, Function1 function115) {
        this.$item = rowState;
        this.$rowKey = obj;
        this.$rowOffset = i;
        this.$rowLimit = f;
        this.$stylePreset = action;
        this.$chatProfileMode = panelState;
        this.$gridChannelIds = chatTab;
        this.$loadResultOffset = i2;
        this.$loadResultLimit = i3;
        this.$loadResultId = i4;
        this.$loadResultOrigin = i5;
        this.$startCallback = i6;
        this.$listener = chatTab2;
        this.$currentChatId = str;
        this.$isEnabled = z;
        this.$gridLayoutMode = discordUiState;
        this.$targetChatId = list;
        this.$thresholds = list2;
        this.$viewMinHeightDp = list3;
        this.$friendUnreadTracker = list4;
        this.$outgoingRequests = list5;
        this.$filter = list6;
        this.$friendsPage = action2;
        this.$league = function1;
        this.$metadata = action3;
        this.$page = action4;
        this.$viewportWidth = action5;
        this.$viewportPadding = action6;
        this.$reconnectHandler = action7;
        this.$resourceProvider = action8;
        this.$callbacks = action9;
        this.$navigator = action10;
        this.$action = action11;
        this.$viewportHeight = action12;
        this.$infoHandler = action13;
        this.$syncManager = function12;
        this.$viewHost = function13;
        this.$ui = function14;
        this.$configBuilder = function15;
        this.$conversationId = function16;
        this.$viewportPaddingPx = function17;
        this.$messageListener = function18;
        this.$gridLayoutManager = action14;
        this.$columnCount = function19;
        this.$isSelectionEnabled = z2;
        this.$selectedContent = set;
        this.$nickname = str2;
        this.$isMuted = z3;
        this.$avatarTintIndex = i7;
        this.$pinnedContent = z4;
        this.$nameStyle = gridLayoutState;
        this.$subtitleStyle = gridLayoutState2;
        this.$captionStyle = gridLayoutState3;
        this.$avatarShape = textFieldNode;
        this.$rowBackground = composableFunction3;
        this.$longPressMenu = action15;
        this.$menuAnchor = function110;
        this.$backArrow = action16;
        this.$indicator = function111;
        this.$decksFlow = function112;
        this.$decksState = discordFriend;
        this.$decksHost = gridLayoutState4;
        this.$decksSelection = str3;
        this.$cachedValue = str4;
        this.$dismissCallback = function113;
        this.$downloadInfo = function114;
        this.$continuation = function115;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The three Object arguments are cast to BoxScope, Composer and Integer; an argument of
        // any other type throws ClassCastException.
        BoxScope _this_BoxWithConstraints = (BoxScope) scope;
        Composer $composer = (Composer) composer;
        int $changed = (Integer) changed;
        // getClass() fails fast with NullPointerException on a null scope.
        _this_BoxWithConstraints.getClass();
        boolean expanded = false;
        // shouldExecute receives bit 0 of $changed and a test on bits 0 and 4 together. For
        // example, $changed = 16 gives 16 & 1 = 0 and (16 & 17) != 16 is false, while $changed =
        // 17 gives 1 and true.
        if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
            RowState item = this.$item;
            CopyResult step;
            // Only an active row gets a step, which pairs rowKey with the boxed rowOffset; an
            // inactive row passes null to keyed.
            if (item.active) {
                step = new CopyResult(this.$rowKey, Integer.valueOf(this.$rowOffset));
            } else {
                step = null;
            }
            // A row is expanded when it is active or when rowLimit is strictly above 0.32. An
            // inactive row with 0.5 expands; one with 0.32 or 0.2 does not.
            if (item.active || this.$rowLimit > 0.32f) {
                expanded = true;
            }
            // The row fills all the space its parent offers; keying and key handling are added on
            // top of this modifier.
            Modifier rowMod = SizeKt.fillMaxSize(ModifierCompanion.INSTANCE);
            // The step and stylePreset are attached here; the key handler is layered onto this
            // modifier further down.
            Modifier rowStep = KeyModifiers.keyed(rowMod, step, this.$stylePreset);

            // The key handler is rebuilt only when one of its inputs changed
            boolean invalid = $composer.changed(item)
                    | $composer.changed(this.$chatProfileMode.ordinal())
                    | $composer.changed(this.$gridChannelIds.ordinal())
                    | $composer.changed(this.$loadResultOffset)
                    | $composer.changed(this.$loadResultLimit)
                    | $composer.changed(this.$loadResultId)
                    | $composer.changed(this.$loadResultOrigin)
                    | $composer.changed(this.$startCallback)
                    | $composer.changed(this.$listener.ordinal())
                    | $composer.changed(this.$currentChatId)
                    | $composer.changed(this.$isEnabled)
                    | $composer.changedInstance(this.$gridLayoutMode)
                    | $composer.changedInstance(this.$targetChatId)
                    | $composer.changedInstance(this.$thresholds)
                    | $composer.changedInstance(this.$viewMinHeightDp)
                    | $composer.changedInstance(this.$friendUnreadTracker)
                    | $composer.changedInstance(this.$outgoingRequests)
                    | $composer.changedInstance(this.$filter)
                    | $composer.changed(this.$stylePreset)
                    | $composer.changed(this.$friendsPage)
                    | $composer.changed(this.$league)
                    | $composer.changed(this.$metadata)
                    | $composer.changed(this.$page)
                    | $composer.changed(this.$viewportWidth)
                    | $composer.changed(this.$viewportPadding)
                    | $composer.changed(this.$reconnectHandler)
                    | $composer.changed(this.$resourceProvider)
                    | $composer.changed(this.$callbacks)
                    | $composer.changed(this.$navigator)
                    | $composer.changed(this.$action)
                    | $composer.changed(this.$viewportHeight)
                    | $composer.changed(this.$infoHandler)
                    | $composer.changed(this.$syncManager)
                    | $composer.changed(this.$viewHost)
                    | $composer.changed(this.$ui)
                    | $composer.changed(this.$configBuilder)
                    | $composer.changed(this.$conversationId)
                    | $composer.changed(this.$viewportPaddingPx)
                    | $composer.changed(this.$messageListener)
                    | $composer.changed(this.$gridLayoutManager)
                    | $composer.changed(this.$columnCount);
            // The flag invalid, built just above with the non-short-circuit |, runs every changed
            // and changedInstance call on each pass regardless of earlier results, so the sequence
            // of checks is identical every time. Enum inputs are compared through their ordinal
            // ints, while the lists and the UI state go through changedInstance. The cached
            // handler is read next, or ComposerSlots.EMPTY when none has been stored yet.
            Object keyHandler = $composer.rememberedValue();
            // A handler is built on the first pass, when the slot holds EMPTY, and again whenever
            // any checked input differs; otherwise the same instance is reused.
            if (invalid || keyHandler == ComposerSlots.EMPTY) {
                // Receives exactly the inputs checked above, in the same order. A new argument
                // added here needs a matching changed call, or the cached handler keeps the old
                // value after that input changes.
                keyHandler = new FriendsPanelKeyHandler(item, this.$chatProfileMode, this.$gridChannelIds, this.$loadResultOffset, this.$loadResultLimit, this.$loadResultId, this.$loadResultOrigin, this.$startCallback, this.$listener, this.$currentChatId, this.$isEnabled, this.$gridLayoutMode, this.$targetChatId, this.$thresholds, this.$viewMinHeightDp, this.$friendUnreadTracker, this.$outgoingRequests, this.$filter, this.$stylePreset, this.$friendsPage, this.$league, this.$metadata, this.$page, this.$viewportWidth, this.$viewportPadding, this.$reconnectHandler, this.$resourceProvider, this.$callbacks, this.$navigator, this.$action, this.$viewportHeight, this.$infoHandler, this.$syncManager, this.$viewHost, this.$ui, this.$configBuilder, this.$conversationId, this.$viewportPaddingPx, this.$messageListener, this.$gridLayoutManager, this.$columnCount);
                // Stores the new handler so that the next pass reads it back through
                // rememberedValue.
                $composer.updateRememberedValue(keyHandler);
            }

            // FriendItemContent, built with the expanded flag computed above and most of the
            // captured fields, is wrapped by ComposableLambdaKt.composableLambda with the current
            // composer. It is passed as the row content to SettingsIcons.layout together with the
            // keyed, key-handling modifier.
            SettingsIcons.layout(ComposeRenderer2.onKeyEvent(rowStep, (Function1) keyHandler), null,
                    ComposableLambdaKt.composableLambda(724556832,
                    new FriendItemContent(this.$chatProfileMode, this.$rowLimit, expanded, this.$gridLayoutMode, this.$isEnabled, this.$isSelectionEnabled, this.$targetChatId, this.$thresholds, this.$viewMinHeightDp, this.$friendUnreadTracker, this.$outgoingRequests, this.$selectedContent, this.$gridChannelIds, this.$loadResultOffset, this.$loadResultLimit, this.$loadResultId, this.$loadResultOrigin, this.$nickname, this.$currentChatId, this.$isMuted, this.$avatarTintIndex, this.$pinnedContent, this.$nameStyle, this.$subtitleStyle, this.$captionStyle, this.$avatarShape, this.$friendsPage, this.$league, this.$metadata, this.$stylePreset, this.$rowBackground, this.$longPressMenu, this.$action, this.$menuAnchor, this.$backArrow, this.$viewHost, this.$ui, this.$configBuilder, this.$conversationId, this.$viewportPaddingPx, this.$indicator, this.$decksFlow, this.$decksState, this.$filter, this.$startCallback, this.$decksHost, this.$decksSelection, this.$cachedValue, this.$dismissCallback, this.$downloadInfo, this.$viewportHeight, this.$columnCount, this.$messageListener, this.$continuation, this.$page, this.$resourceProvider), $composer),
                    $composer, 3072, 6);
        } else {
            // When shouldExecute returns false, the group is skipped, and no step, handler or
            // content is built on this pass.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
