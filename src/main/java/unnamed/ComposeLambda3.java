/*
 * Implements a two-argument callback whose behaviour is picked by the type number given at
 * construction, with target as the object that case works on. Each case casts target and both
 * arguments to its own types and returns Unit, a boolean, a string, a byte array, a packed pair or
 * null. The cases cover a coroutine-context check during flow emission, Compose bodies for a
 * header card, the secondary home screen and smaller screens, pointer and scroll handlers,
 * change-set observers, a delimiter search and a bounded file read. Case 3 builds a type-4
 * instance of this same class to draw onboarding, and anything thrown inside is passed on
 * unchanged through rethrow.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

import com.calnovik.launcher.SecondaryHomeActivity;

import java.io.RandomAccessFile;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Both fields are final and set once by either constructor, so one instance takes the same case on
 * every call.
 */
public final class ComposeLambda3 implements Function2 {
    /**
     * Selects the switch case in invoke: values 0 to 14 have their own case, and any other value,
     * negative ones included, runs the default alignment case.
     */
    public final int type;
    /**
     * The receiver of the chosen case; its runtime type must match that case's cast, or invoke
     * throws ClassCastException.
     */
    public final Object target;

    public ComposeLambda3(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The catch at the end wraps every case, so checked exceptions such as an IOException from
        // the file read in case 13 leave invoke as they are, without wrapping.
        try {
            int type = this.type;
            Unit unit = Unit.INSTANCE;
            // Stays null unless case 9 or case 13 finds something to return.
            Object result = null;
            // Never set to true; case 4 passes it to shouldExecute when the low two flag bits
            // equal 2.
            boolean fallback = false;
            Object target = this.target;

            switch (type) {
                case 0:
                {
                    ChannelFlow flow = (ChannelFlow) target;
                    // Running count that comes in and is returned updated, so successive calls can
                    // thread it through each element of the emitting context.
                    int count = (Integer) first;
                    KeyedEntry entry = (KeyedEntry) second;
                    ExceptionHandlerContext key = entry.getKey();

                    // The flow's own element for the same key, compared below with the element
                    // from the emitting side.
                    KeyedEntry found = flow.context.lookup(key);
                    // The job element is not compared by identity: the emitting job is accepted if
                    // walking up its wrapped parents reaches the flow's job.
                    if (key == CoroutineKeys.JOB_KEY) {
                        ScraperMenu scope = (ScraperMenu) found;
                        ScraperMenu current = (ScraperMenu) entry;

                        // Walk up the parents until the expected scope or a non-wrapped job is reached
                        while (true) {
                            // Reaching null ends the walk; it only counts as a match when the
                            // expected scope is itself null.
                            if (current == null) {
                                current = null;
                                break;
                            }

                            if (current == scope) {
                                break;
                            }

                            // A job that is not a WrappedSubscriber has no parent lookup here, so
                            // the walk stops on it and it is compared as it is.
                            if (!(current instanceof WrappedSubscriber)) {
                                break;
                            }

                            WrappedSubscriber wrapped = (WrappedSubscriber) current;
                            // The parent comes from the shared AsyncJob.jobs map keyed by the
                            // wrapper; a wrapper with no entry ends the walk at null.
                            ParentHolder job = (ParentHolder) AsyncJob.jobs.get(wrapped);
                            if (job != null) {
                                current = job.getParent();
                            } else {
                                current = null;
                            }
                        }

                        // Example: the emitted job W wraps parent P and the flow's scope is P; the
                        // walk goes from W to P and passes. If W's chain ends at another job Q, or
                        // at null while scope is P, this throws.
                        if (current != scope) {
                            throw new IllegalStateException(
                                    ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                            + current + ", expected child of " + scope
                                            + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString()
                            );
                        }
                        // When the flow context has no job, scope is null; the check above then
                        // passes only if the walk ended at null, and count is not increased.
                        if (scope != null) {
                            count++;
                        }
                    } else if (entry != found) {
                        // Any other element that differs drops count to Integer.MIN_VALUE, and
                        // later increments of one per element keep it far below zero. Example:
                        // from 0, a matching job, a differing element A and a matching element B
                        // give 1, then MIN_VALUE, then MIN_VALUE + 1.
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }

                    return count;
                }

                case 1:
                {
                    HeaderContent content = (HeaderContent) target;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;

                    // Bit 0 and whether the low two bits equal 2 decide if the body runs; when it
                    // does not, skipToGroupEnd keeps what the previous composition produced.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        // The outer box is full width and 150 tall; the title image, the gradient
                        // and the bottom row are all placed inside it.
                        Modifier headerModifier = Size2.height(Size2.fillWidth(modifier, 1.0F), 150.0F);

                        Alignment boxPolicy = BoxMeasurePolicy.measurePolicy(Alignment3.boxAlignment, false);
                        // The key hash, local scope and materialized modifier gathered here are
                        // applied to the box node right after it is started below.
                        int hashCode = Long.hashCode(composer.compositionKey);
                        CompositionLocalMap localMap = composer.currentCompositionLocalScope();

                        Modifier materialized = ComposedModifier.materialize(composer, headerModifier);
                        ComposeNodeCompanion.INSTANCE.getClass();
                        ComposeNodeFactory factory = ComposeNodeKeys.nodeFactory;

                        // startNode has to come before createNode or useNode. On first composition
                        // (inserting), a node is built from the factory; otherwise the existing
                        // node is reused. The setters that follow then update whichever node is
                        // current.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }

                        ComposeNodeSlot setPolicy = ComposeNodeKeys.setMeasurePolicy;
                        ComposeUpdater.set(composer, setPolicy, boxPolicy);

                        ComposeNodeSlot setLocals = ComposeNodeKeys.setLocalMap;
                        ComposeUpdater.set(composer, setLocals, localMap);

                        Integer integer = hashCode;
                        ComposeNodeSlot setKeyHash = ComposeNodeKeys.setCompositeKeyHash;
                        ComposeUpdater.setInt(composer, integer, setKeyHash);

                        NodeSetter densitySetter = ComposeNodeKeys.densitySetter;
                        ComposeUpdater.setDensity(composer, densitySetter);

                        ComposeNodeSlot setModifier = ComposeNodeKeys.setModifier;
                        ComposeUpdater.set(composer, setModifier, materialized);

                        String title = content.title;
                        TextStyleDefaults imageStyle = Defaults.DEFAULT;
                        ColorTokens boxScope = ColorTokens.INSTANCE;

                        // A blank or null title renders nothing. The empty group with a different
                        // key keeps the two branches apart in the group structure.
                        if (title != null && !StringUtils2.isBlank(title)) {
                            composer.startGroup(-1898918195);
                            ConstantsHelper.renderImage(
                                    content.title,
                                    null,
                                    boxScope.fillParent(),
                                    imageStyle,
                                    null,
                                    composer,
                                    1572912,
                                    1976
                            );
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1898675589);
                            composer.endGroup(false);
                        }

                        Modifier overlay = boxScope.fillParent();
                        // The gradient has two stops: fraction 0 uses the default color and
                        // fraction 1 uses the theme overlay color at 72% alpha.
                        CopyResult[] stops = new CopyResult[2];
                        Float startFraction = 0.0F;
                        long baseColor = ColorPalette.DEFAULT_COLOR;
                        ColorPalette startColor = new ColorPalette(baseColor);
                        stops[0] = new CopyResult(startFraction, startColor);
                        Float endFraction = 1.0F;

                        long endValue = ColorPalette.withAlpha(0.72F, ((ColorScheme) composer.consume(ThemeSpacing.colorSchemeKey)).overlay);
                        ColorPalette endColor = new ColorPalette(endValue);
                        stops[1] = new CopyResult(endFraction, endColor);

                        // A box filling the parent is drawn with the gradient brush; it comes
                        // after the title image in the same box.
                        BoxMeasurePolicy.box(FeatherIcons.withBrush(overlay, EmptyMarker.gradient(stops, 0.0F, 14)), composer, 0);

                        // The row is aligned by the overlay alignment inside the outer box,
                        // stretched to full width and padded by 12.
                        Modifier rowModifier = BatteryFullIconHolder.padding(Size2.fillWidth(boxScope.align(modifier, Alignment3.overlayAlignment), 1.0F), 12.0F);

                        // Children of the row are spaced 12 apart.
                        BoxState rowPolicy = SwitchBoxFactory.rowPolicy(
                                new SpacedAlignment(
                                        12.0F,
                                        true,
                                        new SpacerSpec(2)
                                ),
                                Alignment3.rowAlignment,
                                composer,
                                54
                        );

                        int rowHash = Long.hashCode(composer.compositionKey);
                        CompositionLocalMap rowLocals = composer.currentCompositionLocalScope();

                        Modifier rowMaterialized = ComposedModifier.materialize(composer, rowModifier);

                        // The second node, the row, follows the same create-or-reuse order as the
                        // box. Its group stays open until the matching endGroup(true) at the end.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }

                        ComposeUpdater.set(composer, setPolicy, rowPolicy);
                        ComposeUpdater.set(composer, setLocals, rowLocals);
                        // Sets the composite key hash and the density in one call, in place of the
                        // two separate setters used for the box.
                        CompositeKeyUpdater.update(rowHash, composer, setKeyHash, composer, densitySetter);
                        ComposeUpdater.set(composer, setModifier, rowMaterialized);

                        String subtitle = content.subtitle;
                        if (subtitle != null && !StringUtils2.isBlank(subtitle)) {
                            composer.startGroup(857693356);

                            // The subtitle is drawn as a 64-square image clipped to rounded
                            // corners of 12, over a background in the same base color as the
                            // gradient's first stop.
                            ConstantsHelper.renderImage(
                                    content.subtitle,
                                    null,
                                    FeatherIcons.withBackground(
                                            BoxSizeKt.clip(Size2.size(modifier, 64.0F), DpUtils.roundedShape(12.0F)),
                                            baseColor,
                                            FeatherIcons.DEFAULT_SHAPE
                                    ),
                                    imageStyle,
                                    null,
                                    composer,
                                    1572912,
                                    1976
                            );

                            composer.endGroup(false);
                        } else {
                            composer.startGroup(858090807);
                            composer.endGroup(false);
                        }

                        // This config, rather than a modifier chain, is materialized as the
                        // column's modifier.
                        ScalingConfig weightConfig = new ScalingConfig(1.0F, true);

                        // Children of the column are spaced 4 apart.
                        RowState columnPolicy = RowKt.columnPolicy(
                                new SpacedAlignment(
                                        4.0F,
                                        true,
                                        new SpacerSpec(2)
                                ),
                                Alignment3.columnAlignment,
                                composer,
                                6
                        );

                        int columnHash = Long.hashCode(composer.compositionKey);
                        CompositionLocalMap columnLocals = composer.currentCompositionLocalScope();

                        Modifier columnMaterialized = ComposedModifier.materialize(composer, weightConfig);

                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }

                        ComposeUpdater.set(composer, setPolicy, columnPolicy);
                        ComposeUpdater.set(composer, setLocals, columnLocals);
                        CompositeKeyUpdater.update(columnHash, composer, setKeyHash, composer, densitySetter);
                        ComposeUpdater.set(composer, setModifier, columnMaterialized);

                        String label = content.label;
                        // The label takes priority: when present, it is drawn as an image between
                        // 28 and 56 tall with the detail passed alongside, and the detail is not
                        // shown on its own. Only without a label does a non-blank detail appear as
                        // body text in the secondary color.
                        if (label != null && !StringUtils2.isBlank(label)) {
                            composer.startGroup(-627326847);
                            ConstantsHelper.renderImage(
                                    content.label,
                                    content.detail,
                                    Size2.heightIn(Size2.fillWidth(modifier, 1.0F), 28.0F, 56.0F),
                                    imageStyle,
                                    null,
                                    composer,
                                    1573248,
                                    1976
                            );
                            composer.endGroup(false);
                        } else {
                            String detail = content.detail;
                            if (detail != null && !StringUtils2.isBlank(detail)) {
                                composer.startGroup(-626852299);

                                String detailText = content.detail;
                                FontFamily bodyStyle = ((Typography) composer.consume(TypographyKey.LOCAL)).bodyStyle;
                                FontWeight detailWeight = FontWeight.DETAIL_WEIGHT;

                                TextBasic.text(
                                        detailText,
                                        null,
                                        ((ColorScheme) composer.consume(ThemeSpacing.colorSchemeKey)).secondaryText,
                                        0L,
                                        detailWeight,
                                        null,
                                        0L,
                                        null,
                                        0L,
                                        2,
                                        false,
                                        2,
                                        0,
                                        bodyStyle,
                                        composer,
                                        1572864,
                                        24960,
                                        110522
                                );
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(-626449919);
                                composer.endGroup(false);
                            }
                        }

                        // Turning a blank footer into null lets one null check choose between the
                        // empty group and the caption text in the tertiary color.
                        String footer = content.footer;
                        if (footer == null || StringUtils2.isBlank(footer)) {
                            footer = null;
                        }

                        if (footer == null) {
                            composer.startGroup(-626366251);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-626366250);

                            FontFamily captionStyle = ((Typography) composer.consume(TypographyKey.LOCAL)).captionStyle;
                            TextBasic.text(
                                    footer,
                                    null,
                                    ((ColorScheme) composer.consume(ThemeSpacing.colorSchemeKey)).tertiaryText,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    0L,
                                    2,
                                    false,
                                    1,
                                    0,
                                    captionStyle,
                                    composer,
                                    0,
                                    24960,
                                    110586
                            );
                            composer.endGroup(false);
                        }

                        // Closes, innermost first, the column, row and box nodes opened by the
                        // three startNode calls; dropping one would leave the groups unbalanced.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }

                    return unit;
                }

                case 2:
                {
                    ScrollingState scrolling = (ScrollingState) target;
                    float firstValue = (Float) first;
                    float secondValue = (Float) second;

                    // Starts the scroll work as a coroutine in the state's own scope, with both
                    // float values, and returns TRUE at once without waiting for it to finish.
                    Assertions.launch(
                            scrolling.scope(),
                            null,
                            null,
                            new ScrollingLambda(scrolling, firstValue, secondValue, null),
                            3
                    );

                    return Boolean.TRUE;
                }

                case 3:
                {
                    SecondaryHomeActivity activity = (SecondaryHomeActivity) target;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    SecondaryHomeCompanion companion = SecondaryHomeActivity.Companion;

                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Each flow is collected as state, so a new value from it recomposes this
                        // body.
                        MutableState processState = Comparisons.collectAsState(activity.processViewModel().state, composer);
                        MutableState settings = Comparisons.collectAsState(activity.settingsViewModel().settings, composer);
                        AnimatedState onboardingActive = Comparisons.collectAsState(activity.settingsViewModel().onboardingActive, composer);
                        MutableState onboardingScrape = Comparisons.collectAsState(((CatalogViewModel) activity.catalogViewModel.getValue()).onboardingScrape, composer);
                        MutableState surfaceState = Comparisons.collectAsState(activity.surfaceViewModel().surfaceState, composer);

                        UiBootRepository bootRepository = activity.uiBootRepository;
                        // A missing repository stops composition with an exception instead of
                        // continuing without boot state.
                        if (bootRepository == null) {
                            Intrinsics.throwUninitialized("uiBootRepository");
                            throw null;
                        }

                        MutableState bootState = Comparisons.collectAsState(bootRepository.state, composer);
                        // Starts from the system dark setting; only theme mode 0 keeps that value.
                        boolean darkTheme = FeatherIcons.isSystemDark(composer);

                        // Theme mode: 0 follows the system, 1 forces light, 2 forces dark
                        int ordinal = ((LauncherSettings) settings.getValue()).themeMode.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    // Any other ordinal goes through CoroutineErrors.unreachable,
                                    // and if that returns, invoke returns null.
                                    CoroutineErrors.unreachable();
                                    return null;
                                }
                                darkTheme = true;
                            } else {
                                darkTheme = false;
                            }
                        }

                        boolean mediaOnly;
                        // Onboarding replaces the home content only while it is active and not
                        // dismissed. Its content is a type-4 instance of this class, which draws
                        // the scrape screen from onboardingScrape.
                        if ((Boolean) onboardingActive.getValue() && !((LauncherSettings) settings.getValue()).onboardingDismissed) {
                            composer.startGroup(-725547885);

                            CompositionLocals.provideTheme(
                                    darkTheme,
                                    ((LauncherSettings) settings.getValue()).themeAccent,
                                    ((LauncherSettings) settings.getValue()).themeFont,
                                    ((LauncherSettings) settings.getValue()).themePalette,
                                    ((LauncherSettings) settings.getValue()).themeContrast,
                                    IconLibrary.composableLambda(
                                            -241970187,
                                            new ComposeLambda3(4, onboardingScrape),
                                            composer
                                    ),
                                    composer,
                                    196608,
                                    0
                            );

                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-724959753);
                            composer.endGroup(false);

                            DisplayType display = activity.displayType();
                            // Preferences for this display come from the window policy, the
                            // current settings and the process state; the code below allows them
                            // to be null.
                            LaunchPreferences preferences = LaunchPreferencesResolver.resolve(
                                    display,
                                    WindowPolicy.current(),
                                    true,
                                    (LauncherSettings) settings.getValue(),
                                    (ProcessState) processState.getValue()
                            );

                            LaunchPreferences mediaPreferences;
                            // Media-only mode applies only when preferences exist and the inactive
                            // surface setting is MediaOnly; mediaPreferences and mediaOnly then
                            // agree.
                            if (preferences != null && ((LauncherSettings) settings.getValue()).inactiveSurface == DualDisplayInactiveSurface.MediaOnly) {
                                mediaPreferences = preferences;
                            } else {
                                mediaPreferences = null;
                            }

                            if (mediaPreferences != null) {
                                mediaOnly = true;
                            } else {
                                mediaOnly = false;
                            }

                            RomCatalog detail = RomCatalog.Detail;
                            RomCatalog page;
                            // Example: this activity on the rom's display with media-only off
                            // shows Home; with media-only on, or on a different display, it shows
                            // Detail.
                            if (!mediaOnly && display == ((ProcessState) processState.getValue()).rom.display) {
                                page = RomCatalog.Home;
                            } else {
                                page = detail;
                            }

                            Boolean mediaOnlyBoxed = mediaOnly;
                            DualDisplayInactiveSurface inactiveSurface = ((LauncherSettings) settings.getValue()).inactiveSurface;

                            ComponentInfo primary = ((ProcessState) processState.getValue()).primaryComponent;
                            String primaryId = primary != null ? primary.id : null;

                            ComponentInfo secondary = ((ProcessState) processState.getValue()).secondaryComponent;
                            String secondaryId = secondary != null ? secondary.id : null;

                            // These seven values are passed as the keys of the launched effect
                            // below.
                            Object[] keys = new Object[7];
                            ResolvedRom rom = ((ProcessState) processState.getValue()).rom;
                            keys[0] = display;
                            keys[1] = mediaOnlyBoxed;
                            keys[2] = page;
                            keys[3] = inactiveSurface;
                            keys[4] = primaryId;
                            keys[5] = secondaryId;
                            keys[6] = rom;

                            // Bitwise | makes every changed call run on each pass. With || the
                            // later comparisons would be skipped and their stored values would
                            // fall out of step.
                            boolean changed = composer.changedInt(display.ordinal())
                                    | composer.changedInt(page.ordinal())
                                    | composer.changedBoolean(mediaOnly)
                                    | composer.changed(settings)
                                    | composer.changed(processState);

                            Object remembered = composer.rememberedValue();
                            EmptyMarker empty = ComposerKt.EMPTY;

                            DisplayType rememberedDisplay;
                            // The surface sync coroutine is rebuilt only on first composition or
                            // when one of the compared inputs changed; otherwise the remembered
                            // one is reused. rememberedDisplay equals display on both paths.
                            if (!changed && remembered != empty) {
                                rememberedDisplay = display;
                            } else {
                                SurfaceSyncCoroutine effect = new SurfaceSyncCoroutine(
                                        rememberedDisplay = display,
                                        page,
                                        mediaOnly,
                                        settings,
                                        processState,
                                        null
                                );
                                composer.updateRememberedValue(effect);
                                remembered = effect;
                            }

                            Intrinsics.launchedEffect(keys, (Function2) remembered, composer);

                            DisplayType external = DisplayType.EXTERNAL;
                            int externalFlag;
                            // externalFlag is 1 only when this activity's display and the rom's
                            // display are both EXTERNAL.
                            if (rememberedDisplay == external && ((ProcessState) processState.getValue()).rom.display == external) {
                                externalFlag = 1;
                            } else {
                                externalFlag = 0;
                            }

                            boolean thorExternal;
                            if (((LauncherSettings) settings.getValue()).homeRole == HomeRole.ThorExternal) {
                                thorExternal = true;
                            } else {
                                thorExternal = false;
                            }

                            boolean externalHome;
                            // Example: the ThorExternal role on an internal display still gives
                            // externalHome true; any other role needs both displays to be
                            // external.
                            if (!thorExternal && externalFlag == 0) {
                                externalHome = false;
                            } else {
                                externalHome = true;
                            }

                            Boolean thorExternalBoxed = thorExternal;
                            // The role effect is recreated when the activity instance or the
                            // ThorExternal flag changes, and it is launched keyed on that flag
                            // alone.
                            boolean roleChanged = composer.changedInstance(activity) | composer.changedBoolean(thorExternal);
                            Object roleEffect = composer.rememberedValue();

                            if (roleChanged || roleEffect == empty) {
                                roleEffect = new ActivityEffect(activity, thorExternal, null, 8);
                                composer.updateRememberedValue(roleEffect);
                            }

                            Intrinsics.launchedEffectKeyed(composer, (Function2) roleEffect, thorExternalBoxed);
                            TransformStateHolder holder = ComposeStateKt.rememberHolder(composer);

                            boolean dark;
                            // The home content gets every value computed above, including the
                            // media-only preferences, the page and externalHome, inside the chosen
                            // theme.
                            CompositionLocals.provideTheme(
                                    dark = darkTheme,
                                    ((LauncherSettings) settings.getValue()).themeAccent,
                                    ((LauncherSettings) settings.getValue()).themeFont,
                                    ((LauncherSettings) settings.getValue()).themePalette,
                                    ((LauncherSettings) settings.getValue()).themeContrast,
                                    IconLibrary.composableLambda(
                                            28430064,
                                            new SecondaryHomeContent(
                                                    activity,
                                                    preferences,
                                                    rememberedDisplay,
                                                    bootState,
                                                    processState,
                                                    mediaPreferences,
                                                    dark,
                                                    settings,
                                                    holder,
                                                    page,
                                                    mediaOnly,
                                                    externalHome,
                                                    surfaceState
                                            ),
                                            composer
                                    ),
                                    composer,
                                    196608,
                                    0
                            );
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }

                    return unit;
                }

                case 4:
                {
                    AnimatedState scrapeState = (AnimatedState) target;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    SecondaryHomeCompanion companion = SecondaryHomeActivity.Companion;

                    // fallback is false, so this is the same skip test as in cases 1 and 3.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                        OnboardingScrapeScreen.render((OnboardingScrapeState) scrapeState.getValue(), composer, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }

                    return unit;
                }

                case 5:
                {
                    LongHolder holder = (LongHolder) target;
                    PointerInputChange change = (PointerInputChange) first;
                    DelayRequest request = (DelayRequest) second;

                    // Marks the pointer change consumed, then copies the request's value into the
                    // holder.
                    change.consume();
                    holder.value = request.value;

                    return unit;
                }

                case 6:
                {
                    PageCounter counter = (PageCounter) target;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();

                    // Redraws the page counter with a changed mask of 1; the incoming Integer is
                    // only null-checked through getClass.
                    SettingsComponentsKt.drawPageCounter(counter, composer, ConstantsHelper.updateChangedFlags(1));

                    return unit;
                }

                case 7:
                {
                    SyncChannel channel = (BufferedSyncChannel) target;
                    Set set = (Set) first;
                    Subscriber subscriber = (Subscriber) second;

                    // For observable sets, the backing hash table is read directly instead of
                    // iterating. Either path sends the whole set once, on the first element that
                    // is not a FlagHolder or that has flag 4, and sends nothing otherwise.
                    if (set instanceof ObservableSet) {
                        ObjectHashSet hashSet = ((ObservableSet) set).backingSet;
                        Object[] elements = hashSet.elements;
                        long[] metadata = hashSet.metadata;
                        // Each metadata long holds one control byte per slot, eight slots per
                        // word. lastIndex is metadata.length - 2, and a metadata array shorter
                        // than two words returns at once.
                        int lastIndex = metadata.length - 2;

                        if (lastIndex < 0) {
                            return unit;
                        }

                        int index = 0;

                        // Scan the occupied slots of the hash set, eight per metadata word
                        while (true) {
                            long word = metadata[index];

                            // Words for which this test sets the high bit of every byte hold no
                            // element and are skipped without a slot loop.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for every word before lastIndex and 7 at lastIndex.
                                // Before it, index - lastIndex is negative, so its complement has
                                // a clear sign bit; at lastIndex the difference is 0, ~0 is -1,
                                // and -1 >>> 31 is 1.
                                int count = 8 - (~(index - lastIndex) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A low byte below 128 marks an occupied slot, whose element
                                    // sits at index * 8 + slot; for example, word 2 slot 3 is
                                    // element 19. Shifting by 8 then brings the next slot's byte
                                    // down.
                                    if ((0xFFL & word) < 128L) {
                                        Object element = elements[(index << 3) + slot];

                                        if (!(element instanceof FlagHolder) || ((FlagHolder) element).hasFlag(4)) {
                                            channel.send(set);
                                            return unit;
                                        }
                                    }

                                    word >>= 8;
                                }

                                // A count other than 8 means the last word has just been scanned,
                                // so nothing is left.
                                if (count != 8) {
                                    return unit;
                                }
                            }

                            if (index == lastIndex) {
                                return unit;
                            }

                            index++;
                        }
                    } else {
                        Iterable iterable = (Iterable) set;
                        // An empty collection returns before any iterator is created.
                        if (iterable instanceof java.util.Collection && ((java.util.Collection) iterable).isEmpty()) {
                            return unit;
                        }

                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            if (!(element instanceof FlagHolder) || ((FlagHolder) element).hasFlag(4)) {
                                channel.send(set);
                                return unit;
                            }
                        }
                    }

                    return unit;
                }

                case 8:
                {
                    NotifierState notifier = (NotifierState) target;
                    Set set = (Set) first;
                    Subscriber subscriber = (Subscriber) second;

                    // Pending notifications are shared through this reference and changed only by
                    // compare-and-set, so concurrent callers add to it without a lock.
                    AtomicReference reference = notifier.notifications;

                    outer:
                    while (true) {
                        Object current = reference.get();
                        Collection collection;
                        // With nothing pending, the set itself is stored; one pending Set is
                        // combined with the new set; a pending List gets this set appended. Any
                        // other value logs an error, calls ErrorReporter.fail and returns null.
                        if (current == null) {
                            collection = (Collection) set;
                        } else if (current instanceof Set) {
                            Set[] sets = new Set[2];
                            sets[0] = (Set) current;
                            sets[1] = set;
                            collection = ListUtils.toSetArray(sets);
                        } else if (current instanceof List) {
                            collection = CollectionUtils.plus((Collection) current, ListUtils.toSet(set));
                        } else {
                            CommonLog.error("Unexpected notification");
                            ErrorReporter.fail();
                            return null;
                        }

                        // If the reference changed since it was read, the outer loop rebuilds from
                        // the new value so that another caller's sets are kept. If it still holds
                        // current, the swap is tried again.
                        while (!reference.compareAndSet(current, collection)) {
                            if (reference.get() != current) {
                                continue outer;
                            }
                        }

                        // After the add succeeds, a NotifyTask is posted to the handler when
                        // isPending reports true.
                        if (notifier.isPending()) {
                            notifier.handler.post(new NotifyTask(3, notifier));
                        }

                        return unit;
                    }
                }

                case 9:
                {
                    char[] delimiters = (char[]) target;
                    CharSequence sequence = (CharSequence) first;
                    int startIndex = (Integer) second;

                    // Throws NullPointerException for a null sequence before searching.
                    sequence.getClass();

                    // An index of 0 or more yields the pair (index, 1), where 1 is the width of a
                    // single delimiter character; a negative index leaves result null.
                    int index = StringUtils2.indexOfAny(sequence, delimiters, startIndex, false);
                    if (index >= 0) {
                        Integer position = index;
                        Integer length = 1;
                        result = new CopyResult(position, length);
                    }

                    return result;
                }

                case 10:
                {
                    TextClassification classification = (TextClassification) target;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();

                    composer.startGroup(950061013);
                    // String.valueOf turns a null label into the text "null" instead of throwing.
                    String s = String.valueOf(classification.getLabel());
                    composer.endGroup(false);

                    return s;
                }

                case 11:
                {
                    RemoteAction action = (RemoteAction) target;
                    Composer composer = (Composer) first;
                    ((Integer) second).intValue();

                    // Reads the title inside its own group, as case 10 does for the label, and
                    // returns it as a plain string.
                    composer.startGroup(-1376593684);
                    String s = action.getTitle().toString();
                    composer.endGroup(false);

                    return s;
                }

                case 12:
                {
                    SlotPresenter presenter = (SlotPresenter) target;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();

                    // Renders the presenter with a changed mask of 1; the incoming flags are only
                    // null-checked.
                    presenter.render(ConstantsHelper.updateChangedFlags(1), composer);

                    return unit;
                }

                case 13:
                {
                    RandomAccessFile file = (RandomAccessFile) target;
                    long offset = (Long) first;
                    int length = (Integer) second;

                    // Reads only when the whole range lies inside the file, and otherwise returns
                    // null; comparing offset with file.length() - length avoids adding offset and
                    // length. Example: in a 100-byte file, offset 90 with length 10 reads bytes 90
                    // to 99, while length 11 returns null.
                    if (offset >= 0L && length > 0 && offset <= file.length() - length) {
                        byte[] bytes = new byte[length];
                        result = bytes;
                        // readFully either fills the whole array or throws, so a returned array is
                        // never partly read.
                        file.seek(offset);
                        file.readFully(bytes);
                    }

                    return result;
                }

                case 14:
                {
                    Navigator navigator = (Navigator) target;
                    IntPairB size = (IntPairB) first;
                    ViewConfiguration2 configuration = (ViewConfiguration2) second;

                    // Only the low 32 bits of the packed size are passed, and only the low 32 bits
                    // of the result are kept, so the upper half of the returned pair is zero.
                    long packed = navigator.align(0, (int) (size.packed & 0xFFFFFFFFL)) & 0xFFFFFFFFL;

                    return new PackedIntPair(packed);
                }

                default:
                {
                    AreaAligner aligner = (AreaAligner) target;
                    IntPairB size = (IntPairB) first;
                    ViewConfiguration2 configuration = (ViewConfiguration2) second;

                    // Aligns the whole packed size from offset 0 using the configuration, and
                    // wraps the packed result.
                    long packed = aligner.align(0L, size.packed, configuration);

                    return new PackedIntPair(packed);
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword tells the compiler that this path
            // ends here.
            throw ComposeLambda3.rethrow(thrown);
        }
    }

    /**
     * Takes the target first; the middle argument is not stored anywhere.
     */
    public ComposeLambda3(Object target, int ignored, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown from a method that
     * declares no checked exceptions, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
