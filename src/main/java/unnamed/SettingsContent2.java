/*
 * Runs one composition pass of a settings and browser screen. When the composer does not skip the
 * group, invoke reads the current values of the shared state objects and registers a series of
 * keyed side effects built from them, then renders the screen content. Each effect object is
 * cached through the composer and rebuilt only when a checked input differs, and each is launched
 * with keys read from state values. The constructor only stores its arguments. The action,
 * callback and handler fields are used here only as arguments to ItemState2, which backs the
 * content lambda that is wrapped in a LayerState and rendered under a visibility value taken from
 * the settings.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SettingsContent2 implements Invokable {
    /**
     * Used by the five settings-sync effects, the flags effect, ItemState2 and LayerState. A new
     * instance causes those remembered effects to be rebuilt, through changedInstance.
     */
    public final TextFieldNode textFieldNode;
    /**
     * Holds a TimeBasedMusicSettingEntry. invoke casts getValue() to that type at every read, so
     * any other value type throws ClassCastException.
     */
    public final MutableValueState settingsState;
    /**
     * Drives only the volume effect; its identity, checked with changedInstance, decides whether
     * that effect is rebuilt.
     */
    public final HeroMusicPlayer heroMusicPlayer;
    /**
     * Compared by ordinal through changedInt, and used as the first key of the selection, query,
     * tab, supporter, sync and counts effects.
     */
    public final DisplayType displayType;
    /**
     * Holds a BrowserState whose selected id, items, entry map and item lists feed several effect
     * keys.
     */
    public final MutableValueState browserState;
    /**
     * Checked with changed and captured only by the selection effect, which is tagged 8.
     */
    public final MutableValueState browserSelection;
    /**
     * Declared as AnimatedState but assigned from a MutableValueState parameter, so
     * MutableValueState must be assignable to AnimatedState; the same holds for the other
     * AnimatedState fields.
     */
    public final AnimatedState queryState;
    /**
     * Checked by instance for the query effect, captured by it, and forwarded to ItemState2.
     */
    public final HomeConfig homeConfig;
    /**
     * Captured by the selection and tab effects; its size is one of the tab effect's keys.
     */
    public final HistoryConfig historyConfig;
    public final AnimatedState emulatorTabState;
    /**
     * Checked by instance in the tab, supporter, sync and counts blocks, so a new Context rebuilds
     * all of those effects.
     */
    public final Context context;
    /**
     * Checked by instance in the tab and sync blocks and captured by both.
     */
    public final ConfigHolder configHolder;
    public final AddEmuTabState addEmuTabState;
    /**
     * Both flags are keys and inputs of the ImageDisplayHelper effect; primaryFlag is also
     * forwarded to ItemState2.
     */
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    /**
     * Holds a VmNotificationState, read together with toggleState by two paired effects.
     */
    public final AnimatedState notificationState;
    public final AnimatedState toggleState;
    public final DisplayState displayState;
    /**
     * Read directly rather than through getValue. Its isSupporter flag, update availability and
     * three entry payloads key the supporter and sync effects.
     */
    public final SupporterState supporterState;
    /**
     * Holds a CounterState. Its count is a key for every supporter and sync effect, each of which
     * also checks this state with changed.
     */
    public final AnimatedState counterState;
    /**
     * May be null; invoke then uses a null sync id as a key.
     */
    public final SyncPayload syncPayload;
    public final MutableValueState browserCountsState;
    public final HistoryConfig recentHistoryConfig;
    public final MutableValueState supporterUpdateState;
    /**
     * primaryEntryState, secondaryEntryState and tertiaryEntryState are each handed to one
     * SupporterEffect, tagged 1, 2 and 3 in that order.
     */
    public final MutableValueState primaryEntryState;
    public final MutableValueState secondaryEntryState;
    public final MutableValueState tertiaryEntryState;
    /**
     * Passed only to the sync LauncherSideEffect.
     */
    public final MutableValueState syncState;
    public final RomCatalog romCatalog;
    public final boolean romCatalogEnabled;
    public final EmulatorRepository emulatorRepository;
    public final Action firstAction;
    public final Action secondAction;
    public final Action thirdAction;
    public final Action fourthAction;
    public final Action fifthAction;
    public final Action sixthAction;
    public final AnimatedState firstState;
    public final AnimatedState secondState;
    public final DisplayType secondDisplayType;
    public final LauncherState launcherState;
    public final AppDrawerState appDrawerState;
    public final LoadingState loadingState;
    public final Invokable firstHandler;
    public final Invokable secondHandler;
    public final UnaryFunction firstCallback;
    public final UnaryFunction secondCallback;
    public final UnaryFunction thirdCallback;
    public final UnaryFunction fourthCallback;
    public final UnaryFunction fifthCallback;
    public final UnaryFunction sixthCallback;
    public final UnaryFunction seventhCallback;
    public final UnaryFunction eighthCallback;
    public final UnaryFunction ninthCallback;
    public final AnimatedState thirdState;
    public final AnimatedState fourthState;
    public final boolean firstOption;
    public final TransformStateHolder transformStateHolder;
    public final boolean secondOption;
    public final Invokable thirdHandler;
    public final ComposableFunction3 composableContent;
    public final ItemRenderer2 itemRenderer;
    public final UnaryFunction tenthCallback;
    public final UnaryFunction eleventhCallback;
    public final Action seventhAction;
    public final Action eighthAction;
    public final Action ninthAction;
    public final UnaryFunction twelfthCallback;
    public final Action tenthAction;
    public final Action eleventhAction;
    public final Action twelfthAction;
    public final Action thirteenthAction;
    public final Action fourteenthAction;
    public final Action fifteenthAction;
    public final Action sixteenthAction;
    public final UnaryFunction thirteenthCallback;
    public final UnaryFunction fourteenthCallback;
    public final UnaryFunction fifteenthCallback;
    public final Action seventeenthAction;
    public final UnaryFunction sixteenthCallback;
    public final Invokable fourthHandler;
    public final UnaryFunction seventeenthCallback;
    public final UnaryFunction eighteenthCallback;
    public final Action eighteenthAction;
    public final Action nineteenthAction;
    public final Action twentiethAction;
    public final Action twentyFirstAction;
    public final Action twentySecondAction;
    public final Action twentyThirdAction;
    public final Action twentyFourthAction;
    public final UnaryFunction nineteenthCallback;
    public final Action twentyFifthAction;
    public final Action twentySixthAction;
    public final Action twentySeventhAction;
    public final UnaryFunction twentiethCallback;
    public final Action twentyEighthAction;
    public final Action twentyNinthAction;
    public final Action thirtiethAction;
    public final Action thirtyFirstAction;
    public final Action thirtySecondAction;
    public final Action thirtyThirdAction;
    public final UnaryFunction twentyFirstCallback;
    public final Action thirtyFourthAction;
    public final Action thirtyFifthAction;
    public final Action thirtySixthAction;
    public final Action thirtySeventhAction;
    public final boolean thirdOption;
    public final boolean fourthOption;
    public final boolean fifthOption;
    public final int itemCount;
    public final DisplayType thirdDisplayType;
    public final float scale;
    public final boolean sixthOption;
    public final String label;
    public final AnimatedState fifthState;
    public final AnimatedState sixthState;
    public final MutableValueState extraState;
    public final AnimatedState seventhState;
    public final AnimatedState eighthState;
    public final AnimatedState ninthState;
    public final AnimatedState tenthState;
    /**
     * Used only when building the LayerState for the outer content.
     */
    public final ThemeAppearanceColors themeColors;

    /**
     * Stores every argument unchanged in its matching field. Nothing is checked here, so a null
     * surfaces only where invoke dereferences it, as with settingsState, browserState or
     * supporterState.
     */
    public SettingsContent2(
        TextFieldNode textFieldNode,
        MutableValueState settingsState,
        HeroMusicPlayer heroMusicPlayer,
        DisplayType displayType,
        MutableValueState browserState,
        MutableValueState browserSelection,
        MutableValueState queryState,
        HomeConfig homeConfig,
        HistoryConfig historyConfig,
        MutableValueState emulatorTabState,
        Context context,
        ConfigHolder configHolder,
        AddEmuTabState addEmuTabState,
        boolean primaryFlag,
        boolean secondaryFlag,
        MutableValueState notificationState,
        MutableValueState toggleState,
        DisplayState displayState,
        SupporterState supporterState,
        MutableValueState counterState,
        SyncPayload syncPayload,
        MutableValueState browserCountsState,
        HistoryConfig recentHistoryConfig,
        MutableValueState supporterUpdateState,
        MutableValueState primaryEntryState,
        MutableValueState secondaryEntryState,
        MutableValueState tertiaryEntryState,
        MutableValueState syncState,
        RomCatalog romCatalog,
        boolean romCatalogEnabled,
        EmulatorRepository emulatorRepository,
        Action firstAction,
        Action secondAction,
        Action thirdAction,
        Action fourthAction,
        Action fifthAction,
        Action sixthAction,
        MutableValueState firstState,
        MutableValueState secondState,
        DisplayType secondDisplayType,
        LauncherState launcherState,
        AppDrawerState appDrawerState,
        LoadingState loadingState,
        Invokable firstHandler,
        Invokable secondHandler,
        UnaryFunction firstCallback,
        UnaryFunction secondCallback,
        UnaryFunction thirdCallback,
        UnaryFunction fourthCallback,
        UnaryFunction fifthCallback,
        UnaryFunction sixthCallback,
        UnaryFunction seventhCallback,
        UnaryFunction eighthCallback,
        UnaryFunction ninthCallback,
        MutableValueState thirdState,
        MutableValueState fourthState,
        boolean firstOption,
        TransformStateHolder transformStateHolder,
        boolean secondOption,
        Invokable thirdHandler,
        ComposableFunction3 composableContent,
        ItemRenderer2 itemRenderer,
        UnaryFunction tenthCallback,
        UnaryFunction eleventhCallback,
        Action seventhAction,
        Action eighthAction,
        Action ninthAction,
        UnaryFunction twelfthCallback,
        Action tenthAction,
        Action eleventhAction,
        Action twelfthAction,
        Action thirteenthAction,
        Action fourteenthAction,
        Action fifteenthAction,
        Action sixteenthAction,
        UnaryFunction thirteenthCallback,
        UnaryFunction fourteenthCallback,
        UnaryFunction fifteenthCallback,
        Action seventeenthAction,
        UnaryFunction sixteenthCallback,
        Invokable fourthHandler,
        UnaryFunction seventeenthCallback,
        UnaryFunction eighteenthCallback,
        Action eighteenthAction,
        Action nineteenthAction,
        Action twentiethAction,
        Action twentyFirstAction,
        Action twentySecondAction,
        Action twentyThirdAction,
        Action twentyFourthAction,
        UnaryFunction nineteenthCallback,
        Action twentyFifthAction,
        Action twentySixthAction,
        Action twentySeventhAction,
        UnaryFunction twentiethCallback,
        Action twentyEighthAction,
        Action twentyNinthAction,
        Action thirtiethAction,
        Action thirtyFirstAction,
        Action thirtySecondAction,
        Action thirtyThirdAction,
        UnaryFunction twentyFirstCallback,
        Action thirtyFourthAction,
        Action thirtyFifthAction,
        Action thirtySixthAction,
        Action thirtySeventhAction,
        boolean thirdOption,
        boolean fourthOption,
        boolean fifthOption,
        int itemCount,
        DisplayType thirdDisplayType,
        float scale,
        boolean sixthOption,
        String label,
        MutableValueState fifthState,
        MutableValueState sixthState,
        MutableValueState extraState,
        MutableValueState seventhState,
        MutableValueState eighthState,
        MutableValueState ninthState,
        MutableValueState tenthState,
        ThemeAppearanceColors themeColors
    ) {
        this.textFieldNode = textFieldNode;
        this.settingsState = settingsState;
        this.heroMusicPlayer = heroMusicPlayer;
        this.displayType = displayType;
        this.browserState = browserState;
        this.browserSelection = browserSelection;
        this.queryState = queryState;
        this.homeConfig = homeConfig;
        this.historyConfig = historyConfig;
        this.emulatorTabState = emulatorTabState;
        this.context = context;
        this.configHolder = configHolder;
        this.addEmuTabState = addEmuTabState;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.notificationState = notificationState;
        this.toggleState = toggleState;
        this.displayState = displayState;
        this.supporterState = supporterState;
        this.counterState = counterState;
        this.syncPayload = syncPayload;
        this.browserCountsState = browserCountsState;
        this.recentHistoryConfig = recentHistoryConfig;
        this.supporterUpdateState = supporterUpdateState;
        this.primaryEntryState = primaryEntryState;
        this.secondaryEntryState = secondaryEntryState;
        this.tertiaryEntryState = tertiaryEntryState;
        this.syncState = syncState;
        this.romCatalog = romCatalog;
        this.romCatalogEnabled = romCatalogEnabled;
        this.emulatorRepository = emulatorRepository;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.firstState = firstState;
        this.secondState = secondState;
        this.secondDisplayType = secondDisplayType;
        this.launcherState = launcherState;
        this.appDrawerState = appDrawerState;
        this.loadingState = loadingState;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.seventhCallback = seventhCallback;
        this.eighthCallback = eighthCallback;
        this.ninthCallback = ninthCallback;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.firstOption = firstOption;
        this.transformStateHolder = transformStateHolder;
        this.secondOption = secondOption;
        this.thirdHandler = thirdHandler;
        this.composableContent = composableContent;
        this.itemRenderer = itemRenderer;
        this.tenthCallback = tenthCallback;
        this.eleventhCallback = eleventhCallback;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.twelfthCallback = twelfthCallback;
        this.tenthAction = tenthAction;
        this.eleventhAction = eleventhAction;
        this.twelfthAction = twelfthAction;
        this.thirteenthAction = thirteenthAction;
        this.fourteenthAction = fourteenthAction;
        this.fifteenthAction = fifteenthAction;
        this.sixteenthAction = sixteenthAction;
        this.thirteenthCallback = thirteenthCallback;
        this.fourteenthCallback = fourteenthCallback;
        this.fifteenthCallback = fifteenthCallback;
        this.seventeenthAction = seventeenthAction;
        this.sixteenthCallback = sixteenthCallback;
        this.fourthHandler = fourthHandler;
        this.seventeenthCallback = seventeenthCallback;
        this.eighteenthCallback = eighteenthCallback;
        this.eighteenthAction = eighteenthAction;
        this.nineteenthAction = nineteenthAction;
        this.twentiethAction = twentiethAction;
        this.twentyFirstAction = twentyFirstAction;
        this.twentySecondAction = twentySecondAction;
        this.twentyThirdAction = twentyThirdAction;
        this.twentyFourthAction = twentyFourthAction;
        this.nineteenthCallback = nineteenthCallback;
        this.twentyFifthAction = twentyFifthAction;
        this.twentySixthAction = twentySixthAction;
        this.twentySeventhAction = twentySeventhAction;
        this.twentiethCallback = twentiethCallback;
        this.twentyEighthAction = twentyEighthAction;
        this.twentyNinthAction = twentyNinthAction;
        this.thirtiethAction = thirtiethAction;
        this.thirtyFirstAction = thirtyFirstAction;
        this.thirtySecondAction = thirtySecondAction;
        this.thirtyThirdAction = thirtyThirdAction;
        this.twentyFirstCallback = twentyFirstCallback;
        this.thirtyFourthAction = thirtyFourthAction;
        this.thirtyFifthAction = thirtyFifthAction;
        this.thirtySixthAction = thirtySixthAction;
        this.thirtySeventhAction = thirtySeventhAction;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
        this.itemCount = itemCount;
        this.thirdDisplayType = thirdDisplayType;
        this.scale = scale;
        this.sixthOption = sixthOption;
        this.label = label;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.extraState = extraState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.themeColors = themeColors;
    }

    /**
     * p0 must be the UiComposer and p1 a boxed Integer of change flags; a wrong type throws
     * ClassCastException. The method returns UnitValue.INSTANCE on both branches.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        UiComposer composer = (UiComposer) p0;
        int flags = (Integer) p1;
        // Bit 0 and the low two bits are handed to shouldExecute. With flags 2, (2 & 3) == 2, so
        // the second argument is false; flags 0, 1 or 3 give true.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Each effect block is remembered and only recreated when one of its captured inputs changed.
            MutableValueState settingsState = this.settingsState;
            // Each setting value read here becomes the key passed to launchOnKey. The effect
            // object is reused as long as textFieldNode and settingsState stay the same.
            Boolean enabled = ((TimeBasedMusicSettingEntry) settingsState.getValue()).enabled;
            TextFieldNode textFieldNode = this.textFieldNode;
            // Combined with non-short-circuit |, so changedInstance and changed both run on every
            // pass, even when the first already reports a change. Every block below follows this,
            // which keeps the sequence of composer calls the same from pass to pass.
            boolean enabledChanged = composer.changedInstance(textFieldNode) | composer.changed(settingsState);
            Object enabledEffect = composer.rememberedValue();
            // Comparing with SlotDefaults.EMPTY makes a block build its effect when nothing is
            // stored yet, even if no input reports a change.
            SlotMarker empty = SlotDefaults.EMPTY;
            if (enabledChanged || enabledEffect == empty) {
                // The trailing 0 to 4 tell apart the five SettingsSyncJob blocks, which are keyed
                // in turn on enabled, hapticFeedbackLevel, primaryLevel, secondaryLevel and the
                // four options.
                enabledEffect = new SettingsSyncJob(textFieldNode, settingsState, null, 0);
                composer.updateRememberedValue(enabledEffect);
            }
            SideEffects.launchOnKey(composer, (Invokable) enabledEffect, enabled);
            HapticFeedbackLevel hapticFeedbackLevel = ((TimeBasedMusicSettingEntry) settingsState.getValue()).hapticFeedbackLevel;
            boolean hapticChanged = composer.changedInstance(textFieldNode) | composer.changed(settingsState);
            Object hapticEffect = composer.rememberedValue();
            if (hapticChanged || hapticEffect == empty) {
                hapticEffect = new SettingsSyncJob(textFieldNode, settingsState, null, 1);
                composer.updateRememberedValue(hapticEffect);
            }
            SideEffects.launchOnKey(composer, (Invokable) hapticEffect, hapticFeedbackLevel);
            Float primaryLevel = ((TimeBasedMusicSettingEntry) settingsState.getValue()).primaryLevel;
            boolean primaryLevelChanged = composer.changedInstance(textFieldNode) | composer.changed(settingsState);
            Object primaryLevelEffect = composer.rememberedValue();
            if (primaryLevelChanged || primaryLevelEffect == empty) {
                primaryLevelEffect = new SettingsSyncJob(textFieldNode, settingsState, null, 2);
                composer.updateRememberedValue(primaryLevelEffect);
            }
            SideEffects.launchOnKey(composer, (Invokable) primaryLevelEffect, primaryLevel);
            Float secondaryLevel = ((TimeBasedMusicSettingEntry) settingsState.getValue()).secondaryLevel;
            boolean secondaryLevelChanged = composer.changedInstance(textFieldNode) | composer.changed(settingsState);
            Object secondaryLevelEffect = composer.rememberedValue();
            if (secondaryLevelChanged || secondaryLevelEffect == empty) {
                secondaryLevelEffect = new SettingsSyncJob(textFieldNode, settingsState, null, 3);
                composer.updateRememberedValue(secondaryLevelEffect);
            }
            SideEffects.launchOnKey(composer, (Invokable) secondaryLevelEffect, secondaryLevel);
            // The four option values go in one key array, so the block tagged 4 is keyed on all of
            // them together rather than one effect per option.
            Object[] optionKeys = {((TimeBasedMusicSettingEntry) settingsState.getValue()).primaryOption,
                    ((TimeBasedMusicSettingEntry) settingsState.getValue()).secondaryOption,
                    ((TimeBasedMusicSettingEntry) settingsState.getValue()).tertiaryOption,
                    ((TimeBasedMusicSettingEntry) settingsState.getValue()).quaternaryOption};
            boolean optionsChanged = composer.changedInstance(textFieldNode) | composer.changed(settingsState);
            Object optionsEffect = composer.rememberedValue();
            if (optionsChanged || optionsEffect == empty) {
                optionsEffect = new SettingsSyncJob(textFieldNode, settingsState, null, 4);
                composer.updateRememberedValue(optionsEffect);
            }
            SideEffects.launchOnKeys(optionKeys, (Invokable) optionsEffect, composer);
            // musicVolume is the only key of the BlockingTask tagged 10.
            Float musicVolume = ((TimeBasedMusicSettingEntry) settingsState.getValue()).musicVolume;
            HeroMusicPlayer heroMusicPlayer = this.heroMusicPlayer;
            // Checks heroMusicPlayer rather than textFieldNode, matching the objects this
            // BlockingTask captures, so a new player instance rebuilds it.
            boolean volumeChanged = composer.changedInstance(heroMusicPlayer) | composer.changed(settingsState);
            Object volumeEffect = composer.rememberedValue();
            if (volumeChanged || volumeEffect == empty) {
                volumeEffect = new BlockingTask(heroMusicPlayer, settingsState, null, 10);
                composer.updateRememberedValue(volumeEffect);
            }
            SideEffects.launchOnKey(composer, (Invokable) volumeEffect, musicVolume);
            Integer trackedCount = ((TimeBasedMusicSettingEntry) settingsState.getValue()).trackedCount;
            Boolean trackedEnabled = ((TimeBasedMusicSettingEntry) settingsState.getValue()).trackedEnabled;
            Boolean trackedVisible = ((TimeBasedMusicSettingEntry) settingsState.getValue()).trackedVisible;
            // Only settingsState is checked, matching what ConfigKeysCallback captures; the three
            // tracked values serve only as launch keys.
            boolean trackedChanged = composer.changed(settingsState);
            Object trackedEffect = composer.rememberedValue();
            if (trackedChanged || trackedEffect == empty) {
                trackedEffect = new ConfigKeysCallback(settingsState, null, 4);
                composer.updateRememberedValue(trackedEffect);
            }
            SideEffects.launchOnKeyTriple(trackedCount, trackedEnabled, trackedVisible, (Invokable) trackedEffect, composer);
            MutableValueState browserState = this.browserState;
            String selectedId = ((BrowserState) browserState.getValue()).selectedId;
            Set selectedIds = ((TimeBasedMusicSettingEntry) settingsState.getValue()).selectedIds;
            DisplayType displayType = this.displayType;
            // The enum is compared by ordinal through changedInt, so a different DisplayType value
            // counts as a change, just as a new state object does.
            boolean selectionChanged = composer.changedInt(displayType.ordinal()) | composer.changed(browserState);
            MutableValueState browserSelection = this.browserSelection;
            // browserSelection and settingsState join the check, so replacing either state object
            // rebuilds the selection effect.
            boolean selectionChangedAll = selectionChanged | composer.changed(browserSelection) | composer.changed(settingsState);
            Object selectionEffect = composer.rememberedValue();
            HistoryConfig historyConfig = this.historyConfig;
            if (selectionChangedAll || selectionEffect == empty) {
                // Built with historyConfig and tag 8. Its launch keys below are the display type,
                // the browser's selected id and the settings' selected ids; historyConfig itself
                // is not a key.
                selectionEffect = new RommCollectionSync((Object) displayType, (Object) historyConfig, (Object) browserState,
                        (Object) browserSelection, (Object) settingsState, (Continuation2) null, 8);
                composer.updateRememberedValue(selectionEffect);
            }
            SideEffects.launchOnKeyTriple(displayType, selectedId, selectedIds, (Invokable) selectionEffect, composer);
            AnimatedState queryState = this.queryState;
            String query = (String) queryState.getValue();
            List items = ((BrowserState) browserState.getValue()).items;
            // The query block checks the display type, queryState, browserState and, on the next
            // line, homeConfig by instance.
            boolean queryChanged = composer.changedInt(displayType.ordinal()) | composer.changed(queryState) | composer.changed(browserState);
            HomeConfig homeConfig = this.homeConfig;
            boolean queryChangedAll = queryChanged | composer.changedInstance(homeConfig);
            Object queryEffect = composer.rememberedValue();
            if (queryChangedAll || queryEffect == empty) {
                // Passes the recentHistoryConfig field with tag 9. Its launch keys are the display
                // type, the query text and the browser items.
                queryEffect = new RommCollectionSync(displayType, recentHistoryConfig, homeConfig, queryState, browserState, null, 9);
                composer.updateRememberedValue(queryEffect);
            }
            SideEffects.launchOnKeyTriple(displayType, query, items, (Invokable) queryEffect, composer);
            AnimatedState emulatorTabState = this.emulatorTabState;
            String emulatorId = ((AddEmulatorTabUiState) emulatorTabState.getValue()).emulatorId;
            Boolean syncEnabled = ((TimeBasedMusicSettingEntry) settingsState.getValue()).syncEnabled;
            Set tabSelectedIds = ((TimeBasedMusicSettingEntry) settingsState.getValue()).selectedIds;
            List tabItems = ((BrowserState) browserState.getValue()).items;
            Map entryMap = ((BrowserState) browserState.getValue()).entryMap;
            String tabSelectedId = ((BrowserState) browserState.getValue()).selectedId;
            // The size is boxed into a key, so a change in the history size alone changes the tab
            // effect's keys.
            Integer historySize = historyConfig.size();
            // Eight keys read afresh each pass from three states plus the history size; the array
            // order is the order handed to launchOnKeys.
            Object[] tabKeys = {displayType, emulatorId, syncEnabled, tabSelectedIds, tabItems, entryMap, tabSelectedId, historySize};
            boolean tabChanged = composer.changedInt(displayType.ordinal()) | composer.changed(emulatorTabState) | composer.changed(settingsState);
            Context context = this.context;
            boolean tabChangedContext = tabChanged | composer.changedInstance(context) | composer.changed(browserState);
            ConfigHolder configHolder = this.configHolder;
            // The change check is built up over several lines, and each partial result feeds the
            // next, so every check still runs.
            boolean tabChangedConfig = tabChangedContext | composer.changedInstance(configHolder);
            AddEmuTabState addEmuTabState = this.addEmuTabState;
            boolean tabChangedAll = tabChangedConfig | composer.changedInstance(addEmuTabState);
            Object tabEffect = composer.rememberedValue();
            if (tabChangedAll || tabEffect == empty) {
                // Captures the display type, context, config holder, history config, add-tab state
                // and three states; unlike the earlier blocks it takes no integer tag.
                tabEffect = new LauncherSideEffect(displayType, context, configHolder, historyConfig, addEmuTabState, emulatorTabState, settingsState, browserState, null);
                composer.updateRememberedValue(tabEffect);
            }
            SideEffects.launchOnKeys(tabKeys, (Invokable) tabEffect, composer);
            boolean primaryFlag = this.primaryFlag;
            // The two flags are boxed so they can serve as launch keys; their raw values are also
            // checked with changedBoolean.
            Boolean primaryKey = primaryFlag;
            boolean secondaryFlag = this.secondaryFlag;
            Boolean secondaryKey = secondaryFlag;
            boolean flagsChanged = composer.changedBoolean(primaryFlag) | composer.changedInstance(textFieldNode) | composer.changedBoolean(secondaryFlag);
            Object flagsEffect = composer.rememberedValue();
            if (flagsChanged || flagsEffect == empty) {
                flagsEffect = new ImageDisplayHelper(primaryFlag, textFieldNode, secondaryFlag, null);
                composer.updateRememberedValue(flagsEffect);
            }
            SideEffects.launchOnKeyPair(primaryKey, secondaryKey, (Invokable) flagsEffect, composer);
            AnimatedState notificationState = this.notificationState;
            // The two states are read as VmNotificationState and PairedToggleState. Both blocks
            // that follow key on their enabled values, in opposite order.
            Boolean notificationShown = ((VmNotificationState) notificationState.getValue()).enabled;
            AnimatedState toggleState = this.toggleState;
            Boolean toggleEnabled = ((PairedToggleState) toggleState.getValue()).enabled;
            boolean notificationChanged = composer.changed(notificationState) | composer.changed(toggleState);
            DisplayState displayState = this.displayState;
            boolean notificationChangedAll = notificationChanged | composer.changedInstance(displayState);
            Object notificationEffect = composer.rememberedValue();
            if (notificationChangedAll || notificationEffect == empty) {
                // AnimationLoopBlock tagged 28 captures displayState and the two states;
                // displayState is checked by instance but is not a key.
                notificationEffect = new AnimationLoopBlock(displayState, notificationState, toggleState, null, 28);
                composer.updateRememberedValue(notificationEffect);
            }
            SideEffects.launchOnKeyPair(notificationShown, toggleEnabled, (Invokable) notificationEffect, composer);
            // The second block pairs the same two enabled values with a BlockingTask tagged 9,
            // checking the states in toggle-then-notification order.
            Boolean toggleEnabledAgain = ((PairedToggleState) toggleState.getValue()).enabled;
            Boolean notificationShownAgain = ((VmNotificationState) notificationState.getValue()).enabled;
            boolean toggleChanged = composer.changed(toggleState) | composer.changed(notificationState);
            Object toggleEffect = composer.rememberedValue();
            if (toggleChanged || toggleEffect == empty) {
                toggleEffect = new BlockingTask(toggleState, notificationState, null, 9);
                composer.updateRememberedValue(toggleEffect);
            }
            SideEffects.launchOnKeyPair(toggleEnabledAgain, notificationShownAgain, (Invokable) toggleEffect, composer);
            SupporterState supporterState = this.supporterState;
            boolean isSupporter = supporterState.isSupporter;
            Boolean supporterKey = isSupporter;
            UpdateAvailability updateAvailability = supporterState.updateAvailability;
            // When updateAvailability is null the version key is null, so the update effect still
            // launches, with a null in that slot.
            String version = updateAvailability != null ? updateAvailability.version : null;
            AnimatedState counterState = this.counterState;
            // The counter's count is part of every supporter and sync key array, so a count change
            // alters all of them at once.
            Object[] updateKeys = {displayType, supporterKey, version, ((CounterState) counterState.getValue()).count};
            boolean updateChanged = composer.changedInt(displayType.ordinal()) | composer.changedInstance(supporterState) | composer.changed(counterState) | composer.changedInstance(context);
            Object updateEffect = composer.rememberedValue();
            if (updateChanged || updateEffect == empty) {
                // SupporterEffect tag 0 targets supporterUpdateState. The three blocks after it
                // repeat the same checks with tags 1 to 3 and the primary, secondary and tertiary
                // entry states.
                updateEffect = new SupporterEffect(displayType, supporterState, supporterUpdateState, context, counterState, null, 0);
                composer.updateRememberedValue(updateEffect);
            }
            SideEffects.launchOnKeys(updateKeys, (Invokable) updateEffect, composer);
            Boolean primaryEntryKey = isSupporter;
            // primaryEntry is dereferenced without a null check, so it must be non-null. Only its
            // payload may be null, which makes the id key null; the secondary and tertiary entries
            // below follow the same rule.
            SyncPayload primaryPayload = supporterState.primaryEntry.payload;
            Object[] primaryEntryKeys = {displayType, primaryEntryKey, primaryPayload != null ? primaryPayload.id : null, ((CounterState) counterState.getValue()).count};
            boolean primaryEntryChanged = composer.changedInt(displayType.ordinal()) | composer.changedInstance(supporterState) | composer.changed(counterState) | composer.changedInstance(context);
            Object primaryEntryEffect = composer.rememberedValue();
            if (primaryEntryChanged || primaryEntryEffect == empty) {
                primaryEntryEffect = new SupporterEffect(displayType, supporterState, primaryEntryState, context, counterState, null, 1);
                composer.updateRememberedValue(primaryEntryEffect);
            }
            SideEffects.launchOnKeys(primaryEntryKeys, (Invokable) primaryEntryEffect, composer);
            Boolean secondaryEntryKey = isSupporter;
            SyncPayload secondaryPayload = supporterState.secondaryEntry.payload;
            Object[] secondaryEntryKeys = {displayType, secondaryEntryKey, secondaryPayload != null ? secondaryPayload.id : null, ((CounterState) counterState.getValue()).count};
            boolean secondaryEntryChanged = composer.changedInt(displayType.ordinal()) | composer.changedInstance(supporterState) | composer.changed(counterState) | composer.changedInstance(context);
            Object secondaryEntryEffect = composer.rememberedValue();
            if (secondaryEntryChanged || secondaryEntryEffect == empty) {
                secondaryEntryEffect = new SupporterEffect(displayType, supporterState, secondaryEntryState, context, counterState, null, 2);
                composer.updateRememberedValue(secondaryEntryEffect);
            }
            SideEffects.launchOnKeys(secondaryEntryKeys, (Invokable) secondaryEntryEffect, composer);
            Boolean tertiaryEntryKey = isSupporter;
            SyncPayload tertiaryPayload = supporterState.tertiaryEntry.payload;
            Object[] tertiaryEntryKeys = {displayType, tertiaryEntryKey, tertiaryPayload != null ? tertiaryPayload.id : null, ((CounterState) counterState.getValue()).count};
            boolean tertiaryEntryChanged = composer.changedInt(displayType.ordinal()) | composer.changedInstance(supporterState) | composer.changed(counterState) | composer.changedInstance(context);
            Object tertiaryEntryEffect = composer.rememberedValue();
            if (tertiaryEntryChanged || tertiaryEntryEffect == empty) {
                tertiaryEntryEffect = new SupporterEffect(displayType, supporterState, tertiaryEntryState, context, counterState, null, 3);
                composer.updateRememberedValue(tertiaryEntryEffect);
            }
            SideEffects.launchOnKeys(tertiaryEntryKeys, (Invokable) tertiaryEntryEffect, composer);
            Boolean syncKey = isSupporter;
            SyncPayload syncPayload = this.syncPayload;
            // A null syncPayload gives a null sync id key, while changedInstance still compares
            // the payload object itself.
            String syncId = syncPayload != null ? syncPayload.id : null;
            Boolean autoSyncEnabled = ((TimeBasedMusicSettingEntry) settingsState.getValue()).autoSyncEnabled;
            Long lastSyncTime = ((TimeBasedMusicSettingEntry) settingsState.getValue()).lastSyncTime;
            Integer count = ((CounterState) counterState.getValue()).count;
            // Six keys: display type, supporter flag, sync id, auto-sync flag, last sync time and
            // count.
            Object[] syncKeys = {displayType, syncKey, syncId, autoSyncEnabled, lastSyncTime, count};
            // Seven inputs decide whether the sync effect is rebuilt, including settingsState,
            // syncPayload and configHolder, which the supporter blocks above do not check.
            boolean syncChanged = composer.changedInt(displayType.ordinal()) | composer.changedInstance(supporterState) | composer.changed(counterState) | composer.changedInstance(syncPayload) | composer.changed(settingsState) | composer.changedInstance(context) | composer.changedInstance(configHolder);
            Object syncEffect = composer.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new LauncherSideEffect(displayType, supporterState, syncPayload, syncState, context, configHolder, counterState, settingsState, null);
                composer.updateRememberedValue(syncEffect);
            }
            SideEffects.launchOnKeys(syncKeys, (Invokable) syncEffect, composer);
            // Only the sizes of the five item lists are keys. For example, swapping one pinned
            // item for another keeps pinnedCount the same, so the counts effect sees no key
            // change.
            Integer pinnedCount = ((BrowserState) browserState.getValue()).pinnedItems.size();
            Integer recentCount = ((BrowserState) browserState.getValue()).recentItems.size();
            Integer hiddenCount = ((BrowserState) browserState.getValue()).hiddenItems.size();
            Integer savedCount = ((BrowserState) browserState.getValue()).savedItems.size();
            Integer queuedCount = ((BrowserState) browserState.getValue()).queuedItems.size();
            Object[] countKeys = {displayType, pinnedCount, recentCount, hiddenCount, savedCount, queuedCount};
            boolean displayChanged = composer.changedInt(displayType.ordinal());
            MutableValueState browserCountsState = this.browserCountsState;
            boolean countsChanged = displayChanged | composer.changed(browserCountsState) | composer.changedInstance(context);
            Object countsEffect = composer.rememberedValue();
            if (countsChanged || countsEffect == empty) {
                // AnimationLoopBlock tagged 29 captures the display type, context and
                // browserCountsState, the same inputs its change check covers.
                countsEffect = new AnimationLoopBlock(displayType, context, browserCountsState, null, 29);
                composer.updateRememberedValue(countsEffect);
            }
            SideEffects.launchOnKeys(countKeys, (Invokable) countsEffect, composer);
            // ItemState2 is constructed on every pass that reaches here, from many of the fields
            // plus locals such as settingsState and supporterState, and ends with the fixed
            // argument 1.
            ItemState2 itemState = new ItemState2(romCatalog, romCatalogEnabled, emulatorRepository, context, displayState,
                    firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, homeConfig,
                    configHolder, displayType, firstState, secondState, addEmuTabState, secondDisplayType,
                    launcherState, appDrawerState, loadingState, firstHandler, secondHandler, firstCallback,
                    secondCallback, thirdCallback, fourthCallback, fifthCallback, sixthCallback, seventhCallback,
                    eighthCallback, ninthCallback, thirdState, fourthState, settingsState, primaryFlag, firstOption,
                    textFieldNode, transformStateHolder, secondOption, thirdHandler, composableContent, itemRenderer,
                    tenthCallback, eleventhCallback, seventhAction, eighthAction, ninthAction, twelfthCallback,
                    tenthAction, eleventhAction, twelfthAction, thirteenthAction, fourteenthAction, fifteenthAction,
                    sixteenthAction, thirteenthCallback, fourteenthCallback, fifteenthCallback, seventeenthAction,
                    sixteenthCallback, fourthHandler, seventeenthCallback, eighteenthCallback, supporterState,
                    eighteenthAction, nineteenthAction, twentiethAction, twentyFirstAction, twentySecondAction,
                    twentyThirdAction, twentyFourthAction, nineteenthCallback, twentyFifthAction, twentySixthAction,
                    twentySeventhAction, twentiethCallback, twentyEighthAction, twentyNinthAction, thirtiethAction,
                    thirtyFirstAction, thirtySecondAction, thirtyThirdAction, twentyFirstCallback, thirtyFourthAction,
                    thirtyFifthAction, thirtySixthAction, thirtySeventhAction, thirdOption, fourthOption, fifthOption,
                    itemCount, thirdDisplayType, scale, sixthOption, label, fifthState, emulatorTabState, sixthState,
                    toggleState, notificationState, extraState, seventhState, eighthState, ninthState, tenthState, 1);
            // The content lambda built around itemState is obtained through rememberLambda with a
            // fixed integer key, then wrapped in the outer lambda's LayerState.
            ComposableBlock content = IconLibrary.rememberLambda(-716579477, itemState, composer);
            // The visibility local is provided as the negation of overlayHidden: with
            // overlayHidden true the content gets false, and with false it gets true. LayerState
            // carries textFieldNode, themeColors, settingsState, the content and tag 17.
            ListUtils.render(CompositionLocals.visibilityLocal.provides(!((TimeBasedMusicSettingEntry) settingsState.getValue()).overlayHidden),
                    IconLibrary.rememberLambda(2103731114, new LayerState(textFieldNode, this.themeColors, settingsState, content, 17), composer),
                    composer, 56);
        } else {
            // When shouldExecute returns false no state is read and no effect is registered; the
            // composer skips to the end of the group.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
