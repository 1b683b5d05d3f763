/*
 * Dispatches a two-argument call to one of many small behaviors chosen by the integer kind. Each
 * branch casts the shared target and the two arguments to the types that branch expects. The
 * branches cover rectangle tests, string building, forwarding calls, coroutine launches, a set
 * walk under a lock, a state restore, a blur effect draw and calls that emit UI through a
 * Composer. A caller must pair each kind with a target and arguments of matching types, or the
 * casts throw ClassCastException. Kind and target are fixed at construction, so one instance
 * always runs the same branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.os.Trace;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CompositeLambda implements Invokable {

    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value falls
     * to the image-rendering default branch.
     */
    public final int kind;
    /**
     * Holds the receiver for the chosen branch, typed only as Object. Each case casts it to the
     * one type that case expects.
     */
    public final Object target;

    /**
     * Stores the kind and target as given. No check ties the target's type to the kind, so a
     * mismatch shows up only on the first invoke.
     */
    public CompositeLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                ThrowingStub stub = (ThrowingStub) target;
                RectF probe = (RectF) arg1;
                RectF container = (RectF) arg2;
                Rect2 probeRect = ConnectedFriendsIcons.toRect(probe);
                Rect2 containerRect = ConnectedFriendsIcons.toRect(container);
                // A variant of 24 asks whether the two rectangles overlap at all. Every other
                // variant asks whether the container holds the probe's center. For a probe
                // spanning x 0 to 10 and a container spanning x 8 to 20 over the same y range,
                // variant 24 returns true. Other variants return false, because the center x of 5
                // lies outside the container.
                switch (stub.variant) {
                    case 24:
                        return probeRect.overlaps(containerRect);
                    default:
                        return containerRect.contains(probeRect.getCenter());
                }
            }
            case 1: {
                OffsetView view = (OffsetView) target;
                float dx = ((Number) arg1).floatValue();
                float dy = ((Number) arg2).floatValue();
                // Activity is marked only for movement beyond 0.01 on either axis. For dx 0.005
                // and dy 0.02 the dy test passes and setActive runs. The offset below is applied
                // even when both moves are tiny.
                if (Math.abs(dx) > 0.01f || Math.abs(dy) > 0.01f) {
                    LifecycleObserverRegistry2.setActive();
                }
                view.offsetHelper.apply(dx, dy);
                // Asks for a redraw on the next animation frame so the offset just applied becomes
                // visible.
                view.postInvalidateOnAnimation();
                return Unit.INSTANCE;
            }
            case 2: {
                Integer prefix = (Integer) target;
                String left = (String) arg1;
                String right = (String) arg2;
                // The builder already holds left, the text _hero_ and the prefix. For left "card"
                // and prefix 3 it holds card_hero_3, and it is then passed to appendTwoAndGet
                // together with the dot separator and right.
                return CommonUtils.appendTwoAndGet(new StringBuilder().append(left).append("_hero_").append(prefix), ".", right);
            }
            case 3: {
                HeroRuntime runtime = (HeroRuntime) target;
                PointerInputChange receiver = (PointerInputChange) arg1;
                DelayRequest request = (DelayRequest) arg2;
                // Starts a HeroSuspendLambda carrying the runtime and the delay request on the
                // runtime's coroutine scope, then returns Unit at once without waiting for it.
                CoroutineLauncher.launch(runtime.getCoroutineScope(), null, null, new HeroSuspendLambda(runtime, request, null, 0), 3);
                return Unit.INSTANCE;
            }
            case 4: {
                HeroFocusHandler handler = (HeroFocusHandler) target;
                ((Number) arg1).intValue();
                Object attr = arg2;
                // The three type checks are independent rather than exclusive. An object that
                // matches more than one type receives every matching treatment, in this order.
                if (attr instanceof SingleKeyframe) {
                    SingleKeyframe keyframe = (SingleKeyframe) attr;
                    ObjectHashSet set = handler.pendingSet;
                    // The pending set is created on the first keyframe and stored on the handler,
                    // so later keyframes join that same set instead of a fresh one.
                    if (set == null) {
                        ObjectHashSet emptySet = SharedDefaults.DEFAULT;
                        set = new ObjectHashSet();
                        handler.pendingSet = set;
                    }
                    set.plusAssign(keyframe);
                    // Each keyframe is both kept in the pending set and handed to the tracker, so
                    // the two stay in step.
                    handler.tracker.track(keyframe);
                }
                if (attr instanceof IndexedItem) {
                    handler.handleItem((IndexedItem) attr);
                }
                if (attr instanceof RecomposeScope) {
                    ((RecomposeScope) attr).invalidate();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                TextFieldState state = (TextFieldState) target;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                // The incoming int is ignored, and the fixed value from
                // ConstantsHelper.changedFlags(1) is passed to the renderer. The same shape recurs
                // in cases 7, 10, 11, 14 to 18, 20, 25 and the default, each with its own
                // constant.
                DefaultStateProvider.provide(state, composer, ConstantsHelper.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                LabelHolder holder = (LabelHolder) target;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                // The label is read inside its own group with a fixed key. The group is closed
                // before returning, so the composer's group nesting stays balanced.
                composer.startGroup(666084174);
                String label = holder.label;
                composer.endGroup(false);
                return label;
            }
            case 7: {
                Action action = (Action) target;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                LayoutIntroComponents.IntroSheet(action, composer, ConstantsHelper.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 8: {
                ListHolder holder = (ListHolder) target;
                List entries = (List) arg1;
                boolean enabled = ((Boolean) arg2).booleanValue();
                // Forwards the list and the enabled flag unchanged to the holder's updater.
                holder.updater.update(entries, enabled);
                return Unit.INSTANCE;
            }
            case 9: {
                ScraperTaskCoordinator coordinator = (ScraperTaskCoordinator) target;
                String type = (String) arg1;
                CacheRequest2 item = (CacheRequest2) arg2;
                // Any type other than scraper reports active. Only the scraper type looks at the
                // scraper state.
                boolean isActive = true;
                if (type.equals("scraper")) {
                    ScraperState scraperState = coordinator.host.state;
                    TitledItem current = scraperState.currentTask;
                    // When the current task is a mode state, only a running job counts. Otherwise
                    // any one of four signs counts: an active job per hasActiveJob, a non-null
                    // current task, a non-null job reference, or a scraper entry waiting in
                    // BackgroundTaskQueue.
                    if (current instanceof ScraperModeState) {
                        isActive = ScraperTaskCoordinator.hasActiveJob(scraperState.activeJob);
                    } else {
                        isActive = ScraperTaskCoordinator.hasActiveJob(scraperState.activeJob)
                            || current != null
                            || scraperState.activeJob != null
                            || BackgroundTaskQueue.queue.contains("scraper");
                    }
                }
                return isActive;
            }
            case 10: {
                AppsPopupOwner owner = (AppsPopupOwner) target;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                DispatcherHelper.dispatch(owner, composer, ConstantsHelper.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 11: {
                SectionHolder container = (SectionHolder) target;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                SectionRenderer.render(container, composer, ConstantsHelper.changedFlags(9));
                return Unit.INSTANCE;
            }
            case 12: {
                HomeDialogAssemblyDeps deps = (HomeDialogAssemblyDeps) target;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                // Everything up to the returned list is built inside one group with a fixed key,
                // which is closed just before the return.
                composer.startGroup(1817644200);
                RetroAchievementsHost host = deps.host;
                RetroAchievementsDeps helper = host.deps;
                Context context = helper.context;
                RetroAchievementsState achievements = helper.achievements;
                UiStateHolder ui = helper.ui;
                // The show-softcore value is read out of its state holder here, so the factory
                // receives a plain boolean rather than the state.
                boolean showSoftcore = ((Boolean) ui.getShowSoftcoreRetroAchievementsState().getValue()).booleanValue();
                AnimatedState persistentState = ui.persistentNavBarOnRetroAchievementsState;
                // Both settings states must be assigned before this point. A null one raises an
                // uninitialized-property exception naming the field, and the throw null that
                // follows ends the branch either way.
                if (persistentState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("persistentNavBarOnRetroAchievementsState");
                    throw null;
                }
                boolean persistentNavBar = ((Boolean) persistentState.getValue()).booleanValue();
                AnimatedState iconsState = ui.useNativeRetroAchievementsMenuIconsState;
                if (iconsState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("useNativeRetroAchievementsMenuIconsState");
                    throw null;
                }
                ((Boolean) iconsState.getValue()).booleanValue();
                ScraperState scraperState = helper.scraperState;
                List consoles = helper.consoles;
                Action openAchievement = helper.openAchievement;
                TaskScraperOperations operations = helper.operations;
                // Each CategoryLog wraps a bound member of a helper object, named by method and
                // JVM descriptor, so it can be passed on as a callable. The leading 1 agrees with
                // the single parameter in each descriptor, as the leading 0 of the
                // ReflectiveActionTask below agrees with its empty one.
                CategoryLog hashAll = new CategoryLog(1, operations.hashInvoker, Invoker.class, "launchAllConsoleHashJobs", "launchAllConsoleHashJobs(Ljava/util/List;)V", 0, 0, 16);
                CategoryLog refreshAll = new CategoryLog(1, operations, TaskScraperOperations.class, "launchAllConsoleRetroDataRefresh", "launchAllConsoleRetroDataRefresh(Ljava/util/List;)V", 0, 0, 17);
                Action onToggleSoftcore = helper.onToggleSoftcore;
                CategoryLog hostEventsSetShow = new CategoryLog(1, host, RetroAchievementsHost.class, "setShowSoftcoreAchievements", "setShowSoftcoreAchievements(Z)V", 0, 0, 18);
                CategoryLog hostEventsSetPersistent = new CategoryLog(1, host, RetroAchievementsHost.class, "setPersistentNavBarOnRetroAchievements", "setPersistentNavBarOnRetroAchievements(Z)V", 0, 0, 19);
                long backgroundTimeoutMs = helper.backgroundTimeoutMs;
                BackgroundTaskDetailsBuilder detailsBuilder = helper.detailsBuilder;
                BackgroundTaskActions taskActions = helper.taskActions;
                // The four background-task references all bind to the same BackgroundTaskActions
                // instance and each takes a task id string.
                CategoryLog canContinue = new CategoryLog(1, taskActions, BackgroundTaskActions.class, "canContinueBackgroundTask", "canContinueBackgroundTask(Ljava/lang/String;)Z", 0, 0, 20);
                CategoryLog canCancel = new CategoryLog(1, taskActions, BackgroundTaskActions.class, "canCancelBackgroundTask", "canCancelBackgroundTask(Ljava/lang/String;)Z", 0, 0, 13);
                CategoryLog continueTask = new CategoryLog(1, taskActions, BackgroundTaskActions.class, "continueBackgroundTask", "continueBackgroundTask(Ljava/lang/String;)Z", 0, 0, 14);
                CategoryLog cancelTask = new CategoryLog(1, taskActions, BackgroundTaskActions.class, "cancelBackgroundTask", "cancelBackgroundTask(Ljava/lang/String;)Z", 0, 0, 15);
                ReflectiveActionTask showUnavailable = new ReflectiveActionTask(0, taskActions, BackgroundTaskActions.class, "showBackgroundTaskUnavailable", "showBackgroundTaskUnavailable()V", 0, 0, 1);
                Action openSettings = helper.openSettings;
                // All the states and callbacks gathered above go to one
                // RetroAchievementsRowFactory. collectToList turns its output into the list this
                // branch returns.
                List rows = HomeLayoutKt.collectToList(
                    new RetroAchievementsRowFactory(
                        context,
                        backgroundTimeoutMs,
                        detailsBuilder,
                        canContinue,
                        canCancel,
                        continueTask,
                        cancelTask,
                        showUnavailable,
                        achievements,
                        consoles,
                        refreshAll,
                        openAchievement,
                        openSettings,
                        hashAll,
                        showSoftcore,
                        hostEventsSetShow,
                        persistentNavBar,
                        hostEventsSetPersistent,
                        onToggleSoftcore));
                composer.endGroup(false);
                return rows;
            }
            case 13: {
                SettingsScreenHolder holder = (SettingsScreenHolder) target;
                Category category = (Category) arg1;
                ScreenItem item = (ScreenItem) arg2;
                // Only the category's id is passed on, paired with the screen item.
                holder.itemHandler.invoke(category.id, item);
                return Unit.INSTANCE;
            }
            case 14: {
                HomeDialogProgressOverlayOwner owner2 = (HomeDialogProgressOverlayOwner) target;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                ComposeHostKt.progressOverlay(owner2, composer, ConstantsHelper.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 15: {
                CategoryScreenHolder holder2 = (CategoryScreenHolder) target;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                ConnectedFriendsIcons.content(holder2, composer, ConstantsHelper.changedFlags(9));
                return Unit.INSTANCE;
            }
            case 16: {
                HomeDashboardGridArgs args = (HomeDashboardGridArgs) target;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                GridDominoIcons.grid(args, composer, ConstantsHelper.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 17: {
                Allocator deps2 = (Allocator) target;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                AllocatorPanels.content(deps2, composer, ConstantsHelper.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 18: {
                ScraperHolder holder3 = (ScraperHolder) target;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                ScraperPanels.content(holder3, composer, ConstantsHelper.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 19: {
                SelectionState selection = (SelectionState) target;
                Integer requestedBoxed = (Integer) arg1;
                // Unboxing here throws if arg1 is null. The boxed value is kept as well, because
                // it is what goes to the handler.
                int requested = requestedBoxed;
                String label2 = (String) arg2;
                // The current wall-clock time is recorded before the lookup, so it is marked even
                // when no tab matches.
                selection.clock.markTime(System.currentTimeMillis());
                String tabId = null;
                // A linear search for the first entry whose integer value equals the requested
                // index. With a map of a to 0 and b to 1, a request of 1 yields tab id b, and a
                // request of 5 leaves the id null. When two keys share a value, the map's
                // iteration order decides which one wins.
                Iterator iterator = ((Iterable) selection.indexMap.entrySet()).iterator();
                Object found;
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    if (((Number) ((Map.Entry) found).getValue()).intValue() == requested) {
                        break;
                    }
                }
                Map.Entry resolvedEntry = (Map.Entry) found;
                if (resolvedEntry != null) tabId = (String) resolvedEntry.getKey();
                RomItem activeRequest = selection.source.current;
                // The handler runs only when a tab was found and the source's current item belongs
                // to that same tab. Otherwise the call does nothing beyond the time mark.
                if (tabId != null && activeRequest != null && Intrinsics.areEqual(activeRequest.tabId, tabId)) {
                    selection.handler.handle(activeRequest, requestedBoxed, label2);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                OverlayRenderer renderer = (OverlayRenderer) target;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                renderer.renderOverlay(ConstantsHelper.changedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 21: {
                GestureHandler handler = (GestureHandler) target;
                PointerInputChange change = (PointerInputChange) arg1;
                handler.handle(((DelayRequest) arg2).delay);
                return Unit.INSTANCE;
            }
            case 22: {
                StatusPanel panel = (StatusPanel) target;
                Composer composer = (Composer) arg1;
                int flags = ((Number) arg2).intValue();
                // The low two bits of the flags and the composer together decide whether this
                // content must run. When it need not, the branch jumps to the group's end and
                // emits nothing.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The outer modifier fills the full width and adds padding. The row's measure
                    // policy places its children with a SpacedAlignment of 10.
                    Step outerModifier = Modifiers.padding(SizeKt.fillMaxWidth(ModifierNoOp.INSTANCE, 1.0f), 12.0f, 10.0f, 12.0f, 8.0f);
                    BoxState startRow = BoxKt.measurePolicy(new SpacedAlignment(10.0f, true, new ShapeConfig(2)), AlignmentDefaults.rowContent, composer, 54);
                    int firstRowKey = Long.hashCode(composer.compoundKeyHash);
                    ComposeNode firstRowLocals = composer.currentCompositionLocalMap();
                    Step firstRowModifier = ComposeStateKt.composed(composer, outerModifier);
                    ComposeRoot.Companion.getClass();
                    ComposeNodeFactory firstRowFactory = ComposeNodeKeys.factory;
                    // Every node here follows the same sequence. Start a reusable node, create it
                    // while the composer is inserting or reuse the existing one otherwise, then
                    // set measure policy, locals, key hash and modifier. Each node opened this way
                    // must later be closed by endGroup(true), innermost first.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(firstRowFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt2.set(composer, ComposeNodeKeys.setMeasurePolicy, startRow);
                    ComposerKt2.set(composer, ComposeNodeKeys.setLocals, firstRowLocals);
                    ComposerKt2.setInt(composer, firstRowKey, ComposeNodeKeys.setKeyHash);
                    ComposerKt2.setNode(composer, ComposeNodeKeys.applyNode);
                    ComposerKt2.set(composer, ComposeNodeKeys.setModifier, firstRowModifier);
                    // The leading badge is a 36-size box clipped with DpUtils.ZERO. It is filled
                    // with the theme's primary color at 0.56 alpha and holds a 20-size icon tinted
                    // with the panel's tint.
                    Step dotModifier = BoxSizeKt.clip(SizeKt.size(ModifierNoOp.INSTANCE, 36.0f), DpUtils.ZERO);
                    ColorToken colorsKey = ThemeSpacing.localSpacing;
                    long dotColor = ColorPalette.withAlpha(0.56f, ((ColorScheme) composer.consume(colorsKey)).primary);
                    Step statusModifier = DefaultStateProvider.background(dotModifier, dotColor, DefaultStateProvider.defaultShape);
                    Alignment dotAlignment = BoxMeasurePolicy.forAlignment(AlignmentDefaults.boxContent, false);
                    int dotKey = Long.hashCode(composer.compoundKeyHash);
                    ComposeNode dotLocals = composer.currentCompositionLocalMap();
                    Step dotModifierWithComposed = ComposeStateKt.composed(composer, statusModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(firstRowFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt2.set(composer, ComposeNodeKeys.setMeasurePolicy, dotAlignment);
                    ComposerKt2.set(composer, ComposeNodeKeys.setLocals, dotLocals);
                    CommonUtils.bindTwoScopes(dotKey, composer, ComposeNodeKeys.setKeyHash, composer, ComposeNodeKeys.applyNode);
                    ComposerKt2.set(composer, ComposeNodeKeys.setModifier, dotModifierWithComposed);
                    // The painter and the tint are both resolved from the panel's own fields, so
                    // changing the panel's icon or tint changes only this badge.
                    ColorProvider colorProvider = ColorHelper.painterFor(panel.icon);
                    long tint = ColorHelper.resolveColor(panel.tint, composer);
                    TextLabel.draw(colorProvider, null, SizeKt.size(ModifierNoOp.INSTANCE, 20.0f), tint, composer, 432, 0);
                    // Closes the badge node, so the column that follows becomes the row's second
                    // child instead of nesting inside the badge.
                    composer.endGroup(true);
                    ScalingConfig textWeight = new ScalingConfig(1.0f, true);
                    // The text column reuses the node factory taken for the row. Only its measure
                    // policy, locals, key and modifier differ.
                    RowState rowState = RowKt.rememberRowState(new SpacedAlignment(1.0f, true, new ShapeConfig(2)), AlignmentDefaults.columnContent, composer, 6);
                    int columnKey = Long.hashCode(composer.compoundKeyHash);
                    ComposeNode columnLocals = composer.currentCompositionLocalMap();
                    Step columnModifier = ComposeStateKt.composed(composer, textWeight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(firstRowFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt2.set(composer, ComposeNodeKeys.setMeasurePolicy, rowState);
                    ComposerKt2.set(composer, ComposeNodeKeys.setLocals, columnLocals);
                    CommonUtils.bindTwoScopes(columnKey, composer, ComposeNodeKeys.setKeyHash, composer, ComposeNodeKeys.applyNode);
                    ComposerKt2.set(composer, ComposeNodeKeys.setModifier, columnModifier);
                    // The title and the message are stacked in the column. They use the theme's
                    // primary and secondary text colors and the title and body typography.
                    String title = panel.title;
                    ColorToken headline = ThemeTokenResolver.localTypography;
                    TextAppearance titleStyle = ((Typography) composer.consume(headline)).title;
                    TextKt.Text(
                        title,
                        null,
                        ((ColorScheme) composer.consume(colorsKey)).textPrimary,
                        0L,
                        FontWeight.SemiBold,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        titleStyle,
                        composer,
                        1572864,
                        24960,
                        110522);
                    String body = panel.message;
                    TextAppearance bodyStyle = ((Typography) composer.consume(headline)).body;
                    TextKt.Text(
                        body,
                        null,
                        ((ColorScheme) composer.consume(colorsKey)).textSecondary,
                        0L,
                        null,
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
                        0,
                        24960,
                        110586);
                    // The first close ends the column and the second ends the outer row, matching
                    // the two nodes still open at this point.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                NotificationRecord record = (NotificationRecord) target;
                Composer composer = (Composer) arg1;
                int flags = ((Number) arg2).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    int count = record.count;
                    // Counts above 9 collapse to 9+, so 12 shows as 9+ and 3 shows as 3. Zero and
                    // negative counts print as their plain number.
                    String badgeText = count > 9 ? "9+" : String.valueOf(count);
                    // Symmetric padding of 6 and 1 is applied around the badge text. The text
                    // color comes from the record's color, resolved against the composer.
                    Step badgeModifier = Modifiers.paddingSymmetric(ModifierNoOp.INSTANCE, 6.0f, 1.0f);
                    TextAppearance textStyle = ((Typography) composer.consume(ThemeTokenResolver.localTypography)).label;
                    TextKt.Text(
                        badgeText,
                        badgeModifier,
                        ColorHelper.resolveColor(record.color, composer),
                        0L,
                        FontWeight.SemiBold,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composer,
                        1572912,
                        0,
                        131000);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                DetectedRomFolder folder = (DetectedRomFolder) target;
                Collection names = folder.names;
                Composer composer = (Composer) arg1;
                int flags = ((Number) arg2).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // A full-width row with symmetric padding of 16 and 14 is emitted with the
                    // same node sequence used in the status panel. It is closed by the
                    // endGroup(true) at the end of this branch.
                    Step rowModifier = Modifiers.paddingSymmetric(SizeKt.fillMaxWidth(ModifierNoOp.INSTANCE, 1.0f), 16.0f, 14.0f);
                    RowState rowState = RowKt.rememberRowState(new SpacedAlignment(6.0f, true, new ShapeConfig(2)), AlignmentDefaults.listContent, composer, 54);
                    int rowKey = Long.hashCode(composer.compoundKeyHash);
                    ComposeNode rowLocals = composer.currentCompositionLocalMap();
                    Step rowModifierWithComposed = ComposeStateKt.composed(composer, rowModifier);
                    ComposeRoot.Companion.getClass();
                    ComposeNodeFactory rowFactory = ComposeNodeKeys.factory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt2.set(composer, ComposeNodeKeys.setMeasurePolicy, rowState);
                    ComposerKt2.set(composer, ComposeNodeKeys.setLocals, rowLocals);
                    ComposerKt2.setInt(composer, rowKey, ComposeNodeKeys.setKeyHash);
                    ComposerKt2.setNode(composer, ComposeNodeKeys.applyNode);
                    ComposerKt2.set(composer, ComposeNodeKeys.setModifier, rowModifierWithComposed);
                    // The folder path is always shown first, in the title typography with a
                    // semibold weight.
                    String path = folder.path;
                    ColorToken typographyKey = ThemeTokenResolver.localTypography;
                    TextAppearance titleStyle = ((Typography) composer.consume(typographyKey)).title;
                    TextKt.Text(
                        path,
                        null,
                        0L,
                        0L,
                        FontWeight.SemiBold,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        titleStyle,
                        composer,
                        1572864,
                        24960,
                        110526);
                    // Each branch of the name check and of the image check opens a group with its
                    // own key, even the empty branches. This gives the composer a distinct group
                    // for each path, so the slots of one path are not mixed with those of the
                    // other.
                    if (!names.isEmpty()) {
                        composer.startGroup(630081644);
                        // Names are joined with a comma and a space, so a folder whose names are A
                        // and B gets the subtitle A, B.
                        String subtitle = CollectionsKt2.joinToString(names, ", ", null, null, 0, null, 62);
                        TextAppearance subtitleStyle = ((Typography) composer.consume(typographyKey)).body;
                        TextKt.Text(
                            subtitle,
                            null,
                            ((ColorScheme) composer.consume(ThemeSpacing.localSpacing)).textSecondary,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            2,
                            false,
                            2,
                            0,
                            subtitleStyle,
                            composer,
                            0,
                            24960,
                            110586);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(630426240);
                        composer.endGroup(false);
                    }
                    String imagePath = folder.imagePath;
                    // A null or blank image path skips the image, and only a non-blank path
                    // reaches the renderer.
                    if (imagePath != null && !StringUtils2.isBlank(imagePath)) {
                        composer.startGroup(630494223);
                        LoginFieldKt.render(imagePath, null, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(630494222);
                        composer.endGroup(false);
                    }
                    // Closes the row node opened at the top of this branch, after all of its
                    // children.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                OnboardingScrapeState state = (OnboardingScrapeState) target;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                ColorUtils2.scrapeContent(state, composer, ConstantsHelper.changedFlags(9));
                return Unit.INSTANCE;
            }
            case 26: {
                ScopeHolder holder4 = (ScopeHolder) target;
                Set retainables = (Set) arg1;
                ScopeOwner owner3 = (ScopeOwner) arg2;
                ActivityCallback callback = null;
                // The scan and the fetch of the next work item happen under the holder's lock. The
                // callback runs only after the lock is released, so it never runs with the lock
                // held.
                synchronized (holder4.lock) {
                    // Changes are recorded only when the recomposition state compares at or above
                    // Idle. Below that, the incoming set is ignored and no work is fetched.
                    if (((RecompositionState) holder4.stateFlow.getValue()).compareTo(RecompositionState.Idle) >= 0) {
                        ObjectHashSet removeSet = holder4.changes;
                        // ObjectSet inputs are read straight from their backing hash set's arrays,
                        // and other sets use a plain iterator. Both paths add an item unless it is
                        // a Retainable whose canRemove(1) returns false.
                        if (retainables instanceof ObjectSet) {
                            ObjectHashSet objectSet = ((ObjectSet) retainables).set;
                            Object[] objectSetValues = objectSet.elements;
                            long[] objectSetMetadata = objectSet.metadata;
                            // The last metadata index to visit is the array length minus two. An
                            // array shorter than two leaves this negative, and the walk is
                            // skipped.
                            int objectSetLast = objectSetMetadata.length - 2;
                            if (objectSetLast >= 0) {
                                long group = 0L;
                                int index = 0;
                                // Walk the hash set's metadata groups, eight slots per long
                                while (true) {
                                    group = objectSetMetadata[index];
                                    if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                        // For an index below the last one, index minus last is
                                        // negative, its complement is non-negative and the shift
                                        // gives 0, so all 8 slots are read. At the last index the
                                        // difference is 0, the complement is -1 and the shift
                                        // gives 1, so only 7 slots are read.
                                        int slot = 8 - (~(index - objectSetLast) >>> 31);
                                        for (int bit = 0; bit < slot; bit++) {
                                            // A metadata byte below 128 marks a filled slot. Its
                                            // element sits at the group index times 8 plus the
                                            // slot number, so slot 3 of group 2 is element 19.
                                            if ((0xFFL & group) < 128L) {
                                                Object item = objectSetValues[(index << 3) + bit];
                                                if (!(item instanceof Retainable)
                                                    || ((Retainable) item).canRemove(1)) {
                                                    removeSet.add(item);
                                                }
                                            }
                                            group >>= 8;
                                        }
                                        // A group of fewer than 8 slots occurs only at the last
                                        // index, so the walk ends there.
                                        if (slot != 8) {
                                            break;
                                        }
                                    }
                                    if (index == objectSetLast) {
                                        break;
                                    }
                                    index += 1;
                                }
                            }
                        } else {
                            // The fallback path applies the same rule as the array walk, skipping
                            // only Retainable items that refuse canRemove(1).
                            Iterator referIterator = ((Iterable) retainables).iterator();
                            while (referIterator.hasNext()) {
                                Object item = referIterator.next();
                                if (item instanceof Retainable
                                    && !((Retainable) item).canRemove(1)) {
                                    continue;
                                }
                                removeSet.add(item);
                            }
                        }
                        // The next work item is taken while the lock is still held, after this
                        // call's changes are already in the set.
                        callback = holder4.nextWork();
                    }
                }
                // A null callback means either the state was below Idle or nextWork had nothing to
                // hand out, and then nothing runs.
                if (callback != null) {
                    Unit unitResult = Unit.INSTANCE;
                    callback.invoke(unitResult);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ArrowPaint paint = (ArrowPaint) target;
                SaverKey key = (SaverKey) arg1;
                MutableState state2 = (MutableState) arg2;
                Object result = null;
                // Only ObservableState can be restored here. The factory maps the key and the
                // current value to a saved value, and a non-null result becomes a new
                // MutableState2 that carries the original's equality policy. A null result makes
                // the branch return null.
                if (state2 instanceof ObservableState) {
                    ObservableState observableState = (ObservableState) state2;
                    Object currentValue = observableState.getValue();
                    Object saved = ((Invokable) paint.factory).invoke(key, currentValue);
                    if (saved != null) {
                        BinaryEqualityChecker equality = observableState.policy();
                        result = new MutableState2(saved, equality);
                    }
                } else {
                    // Any other MutableState implementation goes to CoroutineErrors.fail with the
                    // message below, and result stays null if that call returns.
                    CoroutineErrors.fail(
                        "If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
                }
                return result;
            }
            case 28: {
                HazeNode node = (HazeNode) target;
                DrawScope drawScope = (DrawScope) arg1;
                Listener listener = (Listener) arg2;
                HazeStateData input = node.state;
                // The render effect is rebuilt only when none exists yet or when the state's dirty
                // flags share a bit with the mask. Otherwise the cached effect is reused on every
                // draw.
                if (node.renderEffect == null || ((input.dirtyFlags & 0xdd6fb) != 0)) {
                    float blurRadius = HazeMath.getBlur(input);
                    float noise = HazeMath.getTintAlpha(input);
                    // A NaN tint alpha becomes 0, so NaN never reaches the effect parameters.
                    float noiseFactor = Float.isNaN(noise) ? 0.0f : noise;
                    float noiseOffset = HazeMath.getNoise(input);
                    List layers = HazeMath.getLayers(input);
                    long tintColor = input.tintColor;
                    long boundsSize = input.boundsSize;
                    Brush brush = input.brush;
                    // The output mode is 3 when no mask is set and 0 otherwise.
                    int outputMode = Intrinsics.areEqual(input.mask, null) ? 3 : 0;
                    // Effect creation is wrapped in a trace section. The finally block ends that
                    // section even when creation throws, so begin and end always stay paired.
                    Trace.beginSection(SwipeIconCache.traceName("HazeEffectNode-getOrCreateRenderEffect"));
                    try {
                        node.renderEffect = HazeMath.createEffect(
                            input,
                            new HazeParams(noiseFactor, noiseOffset, blurRadius, tintColor, boundsSize, layers, 1.0f, brush, outputMode));
                    } finally {
                        Trace.endSection();
                    }
                }
                // The listener receives the current effect and layer setting before every draw,
                // whether or not the effect was just rebuilt.
                listener.setRenderEffect(node.renderEffect);
                listener.setLayerSetting(input.layerSetting);
                LayerDrawing.drawLayer(drawScope, listener);
                return Unit.INSTANCE;
            }
            default: {
                ImageHolder holder5 = (ImageHolder) target;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                // Fallback for every kind outside 0 to 28. It expects an ImageHolder target, so an
                // unmatched kind with another target type fails at the cast.
                ImageFactory.render(holder5, composer, ConstantsHelper.changedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the target first and the kind last. The flags argument is not stored, so both
     * constructors build the same object from the same kind and target.
     */
    public CompositeLambda(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
