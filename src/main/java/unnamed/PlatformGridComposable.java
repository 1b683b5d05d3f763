/*
 * Compose content that lays out a list of MediaItem entries as a grid inside a box scope. From the
 * LayoutStyle and the available width it chooses gaps, a cell width and a column count. It
 * remembers one FocusHandle per item and several keyed effects, then groups the items into rows.
 * GridItemsLambda renders the rows either in a plain column node for borderless styles or inside a
 * rounded Surface whose colour and border follow `selected`. The remembered slots are read in a
 * fixed order on every pass, so adding, removing or reordering rememberedValue calls changes which
 * stored value each call gets back.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the grid inputs; Compose calls invoke with the box scope, the composer and the change
 * flags.
 */
public final class PlatformGridComposable implements ActionHandler {
    public final List items;
    public final UnitCallback onItemClick;
    public final boolean selected;
    public final LayoutStyle style;
    public final int columns;
    public final String title;
    public final String subtitle;
    public final Function2 onAction;
    public final UnitCallback onLongPress;

    public PlatformGridComposable(LayoutStyle style, List list, UnitCallback onItemClick, boolean selected, int columns, String title, String subtitle, Function2 onAction, UnitCallback onLongPress) {
        this.style = style;
        this.items = list;
        this.onItemClick = onItemClick;
        this.selected = selected;
        this.columns = columns;
        this.title = title;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        GridBoxScope boxScope = (GridBoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        boxScope.getClass();
        // Compose change-bit convention: when the caller gave no state for the scope, 4 marks it
        // changed and 2 marks it unchanged.
        if ((flags & 6) == 0) {
            flags |= composer.changed(boxScope) ? 4 : 2;
        }
        // The body runs unless the inputs are reported unchanged and skipping is allowed;
        // otherwise the group is skipped whole.
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            boolean isTv = (Boolean) composer.consume(BelowGridBar.isTvDevice);
            LayoutStyle sourcePicker = LayoutStyle.SourcePicker;
            LayoutStyle style = this.style;
            List list = this.items;
            // True for a source picker whose items all use the compact two-line row.
            boolean allTwoLine = false;
            if (style == sourcePicker) {
                allTwoLine = true;
                // An empty list keeps allTwoLine true, so an empty source picker gets the compact
                // spacing of 8 and width 150.
                if (list == null || !list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (((MediaItem) iterator.next()).rowStyle != RowStyle.CompactTwoLine) {
                            allTwoLine = false;
                            break;
                        }
                    }
                }
            }
            // These styles skip the bordered Surface and are emitted straight into a column node
            // further down.
            boolean borderless = (style == sourcePicker || style == LayoutStyle.ScrapeMode || style == LayoutStyle.RomMediaHero || style == LayoutStyle.ConsoleMediaHero || style == LayoutStyle.CompactGlass || style == LayoutStyle.LaunchScreen || style == LayoutStyle.CompactCheck || style == LayoutStyle.CompactMixedRow || style == LayoutStyle.CompactButtonRow || style == LayoutStyle.CompactTriButtonRow || style == LayoutStyle.UtilityGrid || style == LayoutStyle.LayoutMode || style == LayoutStyle.MediaGrid || style == LayoutStyle.MediaRow) ? true : false;
            float horizontalGap;
            // Gaps are chosen by enum ordinal; an ordinal outside 0..15 reports an unmatched value
            // and returns before emitting anything.
            switch (style.ordinal()) {
                case 0:
                case 1:
                case 4:
                case 5:
                case 7:
                case 8:
                case 9:
                case 13:
                case 14:
                case 15:
                    horizontalGap = 10.0f;
                    break;
                case 2:
                    horizontalGap = allTwoLine ? 8.0f : 14.0f;
                    break;
                case 3:
                    horizontalGap = 12.0f;
                    break;
                case 6:
                    horizontalGap = isTv ? 6.0f : 10.0f;
                    break;
                case 10:
                case 11:
                    horizontalGap = 8.0f;
                    break;
                case 12:
                    horizontalGap = 6.0f;
                    break;
                default:
                    UnmatchedBehavior.report();
                    return null;
            }
            float rowGap;
            switch (style.ordinal()) {
                case 0:
                case 1:
                case 4:
                case 5:
                case 7:
                case 8:
                case 9:
                case 13:
                case 14:
                case 15:
                    rowGap = 10.0f;
                    break;
                case 2:
                    rowGap = allTwoLine ? 8.0f : 14.0f;
                    break;
                case 3:
                    rowGap = 12.0f;
                    break;
                case 6:
                    rowGap = isTv ? 6.0f : 10.0f;
                    break;
                case 10:
                case 11:
                    rowGap = 8.0f;
                    break;
                case 12:
                    rowGap = 6.0f;
                    break;
                default:
                    UnmatchedBehavior.report();
                    return null;
            }
            // The 132 default applies to ordinals 7 and 8, which break without assigning a width.
            float cellWidth = 132.0f;
            switch (style.ordinal()) {
                case 0:
                case 1:
                    cellWidth = 120.0f;
                    break;
                case 2:
                    cellWidth = allTwoLine ? 150.0f : 168.0f;
                    break;
                case 3:
                    cellWidth = 188.0f;
                    break;
                case 4:
                case 5:
                case 15:
                    cellWidth = 320.0f;
                    break;
                case 6:
                    cellWidth = 148.0f;
                    break;
                case 7:
                case 8:
                    break;
                case 9:
                case 10:
                case 11:
                    cellWidth = 112.0f;
                    break;
                case 12:
                    cellWidth = 152.0f;
                    break;
                case 13:
                case 14:
                    cellWidth = 136.0f;
                    break;
                default:
                    UnmatchedBehavior.report();
                    return null;
            }
            // n cells take n*cell + (n-1)*gap, hence this formula. Example: width 400, gap 10,
            // cell 120 gives 410/130 = 3.15, so 3 columns, with a floor of 1.
            int fitColumns = (int) ((boxScope.getAvailableWidth() + horizontalGap) / (cellWidth + horizontalGap));
            if (fitColumns < 1) {
                fitColumns = 1;
            }
            switch (style.ordinal()) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    // For these ordinals, any list of two or more items gets at least two columns
                    // even when only one fits, and a list of zero or one item gets exactly one
                    // column.
                    if (list.size() > 1) {
                        if (fitColumns < 2) {
                            fitColumns = 2;
                        }
                        break;
                    }
                    fitColumns = 1;
                    break;
                default:
                    break;
            }
            int styleOrdinal = style.ordinal();
            int maxColumns;
            // Per-style column cap: 2 for ordinals 2, 7, 8, 10 and 12, 3 for 9, 11 and 13, and no
            // cap for the rest.
            if (styleOrdinal != 2) {
                switch (styleOrdinal) {
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        maxColumns = 2;
                        break;
                    case 9:
                    case 11:
                    case 13:
                        maxColumns = 3;
                        break;
                    default:
                        maxColumns = Integer.MAX_VALUE;
                        break;
                }
            } else {
                maxColumns = 2;
            }
            int columnCount;
            if (style == LayoutStyle.LayoutMode) {
                // LayoutMode ignores the width and shows between 1 and 3 columns, following the
                // item count.
                columnCount = MathUtils.clampInt(list.size(), 1, 3);
            } else {
                int size = list.size();
                // Never more columns than items, what fits or the cap allows, and never fewer than
                // 1. Example: 5 items, 3 fitting and a cap of 2 give 2.
                columnCount = Math.min(size < 1 ? 1 : size, Math.min(fitColumns < 1 ? 1 : fitColumns, maxColumns));
            }
            ArrayList keys = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
            Iterator keyIterator = list.iterator();
            while (keyIterator.hasNext()) {
                keys.add(((MediaItem) keyIterator.next()).key);
            }
            // The key list identifies the items; when it changes, the focus handles and key-based
            // effects are rebuilt.
            boolean keysChanged = composer.changed(keys);
            Object focusSlot = composer.rememberedValue();
            SlotMarker empty = ComposerSlots.EMPTY;
            // Builds one FocusHandle per item, so the handle count matches the list after every
            // key change.
            if (keysChanged || focusSlot == empty) {
                int size = list.size();
                ArrayList created = new ArrayList<>(size);
                focusSlot = created;
                for (int index = 0; index < size; index++) {
                    created.add(new FocusHandle());
                }
                composer.updateRememberedValue(focusSlot);
            }
            List focusHandles = (List) focusSlot;
            Integer columnsCount = columnCount;
            UnitCallback onItemClick = this.onItemClick;
            // Rebuilt when the click callback or column count changes, and relaunched whenever the
            // column count changes.
            boolean columnsChanged = composer.changed(onItemClick) | composer.changedInt(columnCount);
            Object columnsEffect = composer.rememberedValue();
            if (columnsChanged || columnsEffect == empty) {
                columnsEffect = new ColumnsEffectBlock(onItemClick, columnCount, null);
                composer.updateRememberedValue(columnsEffect);
            }
            ObjectEquality.effectWithKey(composer, (Function2) columnsEffect, columnsCount);
            // The effect relaunches when selected, columns, columnCount or the keys change; its
            // block is rebuilt only when selected, the focus handles or columns change.
            Object[] objArr = {this.selected, this.columns, columnCount, keys};
            boolean sweepChanged = composer.changedBoolean(this.selected) | composer.changedInstance(focusHandles) | composer.changedInt(this.columns);
            Object sweepEffect = composer.rememberedValue();
            if (sweepChanged || sweepEffect == empty) {
                sweepEffect = new ColorSweep(this.columns, null, focusHandles, this.selected);
                composer.updateRememberedValue(sweepEffect);
            }
            ObjectEquality.effectWithKeyArray(objArr, (Function2) sweepEffect, composer);
            boolean styleChanged = composer.changedInt(style.ordinal());
            Object stateSlot = composer.rememberedValue();
            // String state starting at null, recreated whenever the style changes.
            if (styleChanged || stateSlot == empty) {
                MutableStateValue state = HomeComposeUtils.createMutableState(null);
                composer.updateRememberedValue(state);
                stateSlot = state;
            }
            MutableState mutableState = (MutableState) stateSlot;
            boolean listChanged = composer.changedInstance(keys) | composer.changed(mutableState);
            Object listEffect = composer.rememberedValue();
            // Effect keyed on the item keys that may write into the shared string state.
            if (listChanged || listEffect == empty) {
                listEffect = new ListEffectBlock(keys, mutableState, null, 6);
                composer.updateRememberedValue(listEffect);
            }
            ObjectEquality.effectWithKey(composer, (Function2) listEffect, keys);
            String str = (String) mutableState.getValue();
            boolean stateChanged = composer.changed(mutableState) | composer.changedInt(style.ordinal());
            Object stateEffect = composer.rememberedValue();
            // Relaunched whenever the string value read just above changes.
            if (stateChanged || stateEffect == empty) {
                stateEffect = new webLoadedSignatures(style, mutableState, null, 22);
                composer.updateRememberedValue(stateEffect);
            }
            ObjectEquality.effectWithKey(composer, (Function2) stateEffect, str);
            String sourcePickerTitle;
            // The shared value counts only for ScrapeMode and only until its uptime deadline; a
            // negative remainder is clamped to 0 and treated as expired. Example: deadline 5000 at
            // uptime 5200 gives null.
            if (style == LayoutStyle.ScrapeMode) {
                sourcePickerTitle = (String) SharedStateHolder.sharedState.getValue();
                if (sourcePickerTitle != null) {
                    long remaining = SharedStateHolder.expiresAtUptimeMillis - SystemClock.uptimeMillis();
                    if ((remaining < 0L ? 0L : remaining) <= 0L) {
                        sourcePickerTitle = null;
                    }
                }
            } else {
                sourcePickerTitle = null;
            }
            // The raw shared value is read on every pass and used as an effect key, so a change
            // relaunches the effect even while the filtered title stays null.
            String sharedTitle = (String) SharedStateHolder.sharedState.getValue();
            boolean titleChanged = composer.changedInt(style.ordinal()) | composer.changed(sourcePickerTitle);
            Object titleEffect = composer.rememberedValue();
            if (titleChanged || titleEffect == empty) {
                titleEffect = new webLoadedSignatures(style, sourcePickerTitle, null, 23);
                composer.updateRememberedValue(titleEffect);
            }
            ObjectEquality.effectWithKeys(style, sharedTitle, sourcePickerTitle, (Function2) titleEffect, composer);
            // Three CompactMixedRow items in two columns become one row with item 0 and one row
            // with items 1 and 2, keeping their original indices.
            boolean splitRow = style == LayoutStyle.CompactMixedRow && list.size() == 3 && columnCount == 2;
            List rows;
            if (splitRow) {
                rows = util.listOfAll(new List[]{
                        util.listOf(new ResolvedRom(0, (MediaItem) list.get(0))),
                        util.listOfAll(new ResolvedRom[]{new ResolvedRom(1, (MediaItem) list.get(1)), new ResolvedRom(2, (MediaItem) list.get(2))})});
            } else {
                // Otherwise items are numbered in order and split into rows of columnCount.
                // Example: 5 items in 2 columns give rows [0,1], [2,3] and [4].
                ArrayList indexed = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
                Iterator it = list.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    // A negative index can only come from int overflow, which is reported as an
                    // error.
                    if (index < 0) {
                        util.throwIndexOverflow();
                        throw null;
                    }
                    indexed.add(new ResolvedRom(index, (MediaItem) next));
                    index = nextIndex;
                }
                rows = CollectionUtils.chunk(indexed, columnCount);
            }
            MediaItem mediaItem;
            // Button-row styles pick the first item with a subtitle, artwork or badge, or null if
            // there is none.
            if (style == LayoutStyle.CompactButtonRow || style == LayoutStyle.CompactTriButtonRow) {
                MediaItem found = null;
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    MediaItem candidate = (MediaItem) it2.next();
                    if (candidate.subtitle != null || candidate.artwork != null || candidate.badge != null) {
                        found = candidate;
                        break;
                    }
                }
                mediaItem = found;
            } else {
                mediaItem = null;
            }
            // Both render branches share this one remembered content lambda, so every computed
            // layout value reaches the rows through its arguments.
            ComposableLambdaImpl rememberComposableLambda = Area.rememberComposableLambda(-1431441614,
                    new GridItemsLambda(this.title, this.subtitle, borderless, mediaItem, rowGap, this.selected, rows, style, horizontalGap, list, splitRow, columnCount, this.columns, focusHandles, this.onAction, sourcePickerTitle, mutableState, this.onLongPress), composer);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (borderless) {
                composer.startReplaceableGroup(-451100996);
                // No bottom padding when the defaultRenderer local is true or for button rows;
                // otherwise 4 on TV and 8 elsewhere. UtilityGrid also gets a top padding of 2.
                float bottomPadding = ((Boolean) composer.consume(LayoutItemListKt.defaultRenderer)).booleanValue() || style == LayoutStyle.CompactButtonRow || style == LayoutStyle.CompactTriButtonRow ? 0.0f : isTv ? 4.0f : 8.0f;
                Modifier modifier = FontReflectionUtils.padding(FontReflectionUtils.padding(FillModifiers.fillMaxSize(companion, 1.0f), 0.0f, style == LayoutStyle.UtilityGrid ? 2.0f : 0.0f, 0.0f, 0.0f, 13), 0.0f, 0.0f, 0.0f, bottomPadding, 7);
                float spacing = isTv ? 6.0f : 12.0f;
                ColumnPolicy measurePolicy = ColumnMeasure.measurePolicy(new RoundedSpec(spacing, true, new SpacerSpec(2)), Alignment.CenterVertically, composer, 0);
                int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
                PersistentCompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materialize = ComposedModifier.materialize(composer, modifier);
                ComposeNode.Companion.getClass();
                NodeConstructor constructor = ComposeNodeOps.Constructor;
                // A new node is created only while inserting, otherwise the existing one is
                // reused; policy, locals, key hash and modifier are set before the content runs.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, ComposeNodeOps.SetMeasurePolicy, measurePolicy);
                ComposeUpdater.set(composer, ComposeNodeOps.SetResolvedCompositionLocals, currentCompositionLocalMap);
                ComposeUpdater.setCompositeKeyHash(composer, compoundKeyHash, ComposeNodeOps.SetCompositeKeyHash);
                ComposeUpdater.initialize(composer, ComposeNodeOps.InitializeNode);
                ComposeUpdater.set(composer, ComposeNodeOps.SetModifier, materialize);
                rememberComposableLambda.invoke(FillerModifierHolder.INSTANCE, composer, 54);
                // end(true) closes the node and end(false) closes the replaceable group opened
                // above.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-450280333);
                // Bordered styles sit in a Surface with 18 corner radius; selected items get the
                // surface colour at 0.22 alpha and a 2-wide primary border.
                CornerBasedShape shape = CornerShapes.roundedCorner(18.0f);
                long color;
                if (this.selected) {
                    // Each branch uses its own replaceable group key, so switching selected
                    // replaces the group instead of reading the other branch's slots.
                    composer.startReplaceableGroup(-450208103);
                    color = ColorUtils.withAlpha(0.22f, ((AppColors) composer.consume(AppColorsKey.LocalAppColors)).surface);
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(-450101184);
                    color = AppColorsKey.cardBackground((AppColors) composer.consume(AppColorsKey.LocalAppColors), 1.0f);
                    composer.end(false);
                }
                BorderStroke border;
                if (this.selected) {
                    composer.startReplaceableGroup(-449965342);
                    border = SizeModifiers.borderStroke(2.0f, ((AppColors) composer.consume(AppColorsKey.LocalAppColors)).primary);
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(-449866545);
                    // Unselected border: 1 wide, outline colour at 0.2 alpha, on the card
                    // background.
                    border = SizeModifiers.borderStroke(1.0f, ColorUtils.withAlpha(0.2f, ((AppColors) composer.consume(AppColorsKey.LocalAppColors)).outline));
                    composer.end(false);
                }
                SurfaceComponents.Surface(FillModifiers.fillMaxSize(companion, 1.0f), shape, color, 0L, 0.0f, 0.0f, border, Area.rememberComposableLambda(1705255620, new ContentWrapper(rememberComposableLambda, 2, (byte) 0), composer), composer, 12582918, 56);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
