/*
 * Composable body that draws a block of tiles for one set of menu entries. It emits up to three
 * layout nodes in order. First comes a column with the title and subtitle, when either is set.
 * Next is a header row of up to three labels, when header is set. Last is a full-width column with
 * one row per element of rows. Each row places one tile per ValuePair entry, sizes each tile
 * according to layoutMode and its position, and adds weighted spacers so short rows line up with
 * maxColumns. Every optional part, even when skipped, opens and closes its own replace group, so
 * the composer sees the same group sequence whichever branch runs.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class PlatformRowsContent implements ComposableFunction3 {
    public final String title;
    public final String subtitle;
    public final boolean large;
    public final MenuEntry header;
    public final float spacing;
    public final boolean highlighted;
    public final List rows;
    public final LauncherLayoutStyle layoutMode;
    public final float rowSpacing;
    public final List tiles;
    public final boolean firstRowFull;
    public final int maxColumns;
    /**
     * The entry index that gets focus, when highlighted is true, and the click handler.
     */
    public final int selectedIndex;
    public final List icons;
    public final Invokable onItemClick;
    /**
     * A tile is shown as current when its key equals this fixed key or equals the value held in
     * selectedState.
     */
    public final String selectedKey;
    public final MutableState selectedState;
    public final Function1 onSelectionChange;

    public PlatformRowsContent(String title, String subtitle, boolean large, MenuEntry header, float spacing, boolean highlighted, List rows, LauncherLayoutStyle layoutMode, float rowSpacing, List tiles, boolean firstRowFull, int maxColumns, int selectedIndex, List icons, Invokable onItemClick, String selectedKey, MutableState selectedState, Function1 onSelectionChange) {
        this.title = title;
        this.subtitle = subtitle;
        this.large = large;
        this.header = header;
        this.spacing = spacing;
        this.highlighted = highlighted;
        this.rows = rows;
        this.layoutMode = layoutMode;
        this.rowSpacing = rowSpacing;
        this.tiles = tiles;
        this.firstRowFull = firstRowFull;
        this.maxColumns = maxColumns;
        this.selectedIndex = selectedIndex;
        this.icons = icons;
        this.onItemClick = onItemClick;
        this.selectedKey = selectedKey;
        this.selectedState = selectedState;
        this.onSelectionChange = onSelectionChange;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        HorizontalAlignment start = Alignments.start;
        // The body runs only when shouldExecute agrees. Otherwise skipToGroupEnd keeps the
        // previous output. For example, changed = 16 gives (16 & 0x11) = 16, so the second
        // argument is false, while changed = 17 gives 17, which is not 16, so it is true.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            String title = this.title;
            String subtitle = this.subtitle;
            boolean highlighted = this.highlighted;
            // If both title and subtitle are null, no title column node is created, and only an
            // empty replace group is recorded.
            if (title == null && subtitle == null) {
                composer.startReplaceGroup(655104624);
                composer.end(false);
            } else {
                composer.startReplaceGroup(653287900);
                boolean large = this.large;
                // A large block spaces the title and subtitle 4 units apart instead of 2, and also
                // pads the column.
                float gap = large ? 4.0F : 2.0F;
                SpacingAlignment alignment = new SpacingAlignment(2);
                SpacedArrangement arrangement = new SpacedArrangement(gap, true, alignment);
                Modifier columnModifier = large ? Paddings.padding(modifier, 2.0F, 0.0F, 2) : modifier;
                ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(arrangement, start, composer, 0);
                int keyHash = Long.hashCode(composer.compositeKeyHash);
                LocalValues localValues = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                NodeFactory factory = NodeSetters.constructor;
                // Every node here follows the same steps: open a reusable node, create it on first
                // insertion or reuse it otherwise, set its measure policy, locals, key hash and
                // modifier, and close it with end(true). Leaving out a setter would keep stale
                // values on a reused node.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, columnPolicy);
                NodeUpdater.set(composer, NodeSetters.setCompositionLocalMap, localValues);
                NodeUpdater.setCompositeKeyHash(composer, keyHash, NodeSetters.setCompositeKeyHash);
                NodeUpdater.init(composer, NodeSetters.initNode);
                NodeUpdater.set(composer, NodeSetters.setModifier, materialized);
                if (title == null) {
                    composer.startReplaceGroup(1874077331);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1874077332);
                    TextStyleSpec titleStyle;
                    if (large) {
                        composer.startReplaceGroup(-581177825);
                        titleStyle = ((TypeScale) composer.consume(TypeScaleLocals.typeScale)).largeTitle;
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-581072704);
                        titleStyle = ((TypeScale) composer.consume(TypeScaleLocals.typeScale)).smallTitle;
                        composer.end(false);
                    }
                    TextWeight titleWeight = TextWeight.EMPHASIZED;
                    long titleColor;
                    // A large block always uses onSurface for the title. A small block uses accent
                    // only when highlighted, and onSurface otherwise.
                    if (large) {
                        composer.startReplaceGroup(-580851488);
                        titleColor = ((ThemeColors) composer.consume(ThemeColorLocals.colors)).onSurface;
                        composer.end(false);
                    } else if (highlighted) {
                        composer.startReplaceGroup(-580732169);
                        titleColor = ((ThemeColors) composer.consume(ThemeColorLocals.colors)).accent;
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-580619360);
                        titleColor = ((ThemeColors) composer.consume(ThemeColorLocals.colors)).onSurface;
                        composer.end(false);
                    }
                    BasicTexts.text(title, null, titleColor, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
                    composer.end(false);
                }
                if (subtitle == null) {
                    composer.startReplaceGroup(1874939410);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1874939411);
                    TextStyleSpec subtitleStyle = ((TypeScale) composer.consume(TypeScaleLocals.typeScale)).caption;
                    long subtitleColor;
                    // The subtitle color follows the same rule as the title, but a highlighted
                    // small block uses accent at 0.78 alpha, and the other cases use
                    // secondaryText.
                    if (large) {
                        composer.startReplaceGroup(-659254192);
                        subtitleColor = ((ThemeColors) composer.consume(ThemeColorLocals.colors)).secondaryText;
                        composer.end(false);
                    } else if (highlighted) {
                        composer.startReplaceGroup(-659127526);
                        subtitleColor = ColorPalette.withAlpha(0.78F, ((ThemeColors) composer.consume(ThemeColorLocals.colors)).accent);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-658995280);
                        subtitleColor = ((ThemeColors) composer.consume(ThemeColorLocals.colors)).secondaryText;
                        composer.end(false);
                    }
                    BasicTexts.text(subtitle, null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066);
                    composer.end(false);
                }
                // end(true) closes the column node and end(false) closes its replace group. The
                // order must mirror the opens at 703 and 692.
                composer.end(true);
                composer.end(false);
            }
            MenuEntry header = this.header;
            WeightModifier weights = WeightModifier.INSTANCE;
            if (header == null) {
                composer.startReplaceGroup(655188230);
                composer.end(false);
            } else {
                composer.startReplaceGroup(655188231);
                SpacingAlignment alignment = new SpacingAlignment(2);
                SpacedArrangement arrangement = new SpacedArrangement(10.0F, true, alignment);
                VerticalAlignment centerVertically = Alignments.centerVertically;
                // The header row fills the full width, is padded, centers its children vertically,
                // and keeps them 10 units apart. Each label takes weight 1, so the shown labels
                // share the width equally.
                Modifier headerModifier = Paddings.padding(Sizing.fillMaxWidth(modifier, 1.0F), 2.0F, 0.0F, 2);
                RowPolicy headerPolicy = RowLayout.measurePolicy(arrangement, centerVertically, composer, 54);
                int keyHash = Long.hashCode(composer.compositeKeyHash);
                LocalValues localValues = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierMaterializer.materialize(composer, headerModifier);
                NodeFactory factory = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, headerPolicy);
                NodeUpdater.set(composer, NodeSetters.setCompositionLocalMap, localValues);
                NodeUpdater.setCompositeKeyHash(composer, keyHash, NodeSetters.setCompositeKeyHash);
                NodeUpdater.init(composer, NodeSetters.initNode);
                NodeUpdater.set(composer, NodeSetters.setModifier, materialized);
                String primaryTitle = header.primaryTitle;
                if (primaryTitle == null) {
                    composer.startReplaceGroup(1487810825);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1487810826);
                    String primarySubtitle = header.primarySubtitle;
                    // A missing primary subtitle is shown as an empty string instead of skipping
                    // the label.
                    LocalKey.TitleLabel(primaryTitle, primarySubtitle == null ? "" : primarySubtitle, ((ThemeColors) composer.consume(ThemeColorLocals.colors)).secondaryText, weights.applyModifier(modifier, 1.0F, true), composer, 0);
                    composer.end(false);
                }
                // The second label appears only when both secondaryTitle and secondaryDetail are
                // non-null. The text shown is secondaryTitle and secondarySubtitle. The third
                // label follows the same rule with its tertiary fields.
                if (header.secondaryTitle != null && header.secondaryDetail != null) {
                    composer.startReplaceGroup(1488394401);
                    String secondaryTitle = header.secondaryTitle;
                    String secondarySubtitle = header.secondarySubtitle;
                    LocalKey.TitleLabel(secondaryTitle, secondarySubtitle == null ? "" : secondarySubtitle, ((ThemeColors) composer.consume(ThemeColorLocals.colors)).secondaryText, weights.applyModifier(modifier, 1.0F, true), composer, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1488768230);
                    composer.end(false);
                }
                if (header.tertiaryTitle != null && header.tertiaryDetail != null) {
                    composer.startReplaceGroup(1488874467);
                    String tertiaryTitle = header.tertiaryTitle;
                    String tertiarySubtitle = header.tertiarySubtitle;
                    LocalKey.TitleLabel(tertiaryTitle, tertiarySubtitle == null ? "" : tertiarySubtitle, ((ThemeColors) composer.consume(ThemeColorLocals.colors)).secondaryText, weights.applyModifier(modifier, 1.0F, true), composer, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1489246374);
                    composer.end(false);
                }
                composer.end(true);
                composer.end(false);
            }
            Modifier contentModifier = Sizing.fillMaxWidth(modifier, 1.0F);
            SpacingAlignment contentAlignment = new SpacingAlignment(2);
            float spacing = this.spacing;
            // The outer content column stacks the rows with this.spacing between them. Its node
            // stays open until the end(true) after the row loop.
            ColumnPolicy contentPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(spacing, true, contentAlignment), start, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalValues localValues = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, contentModifier);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, contentPolicy);
            NodeUpdater.set(composer, NodeSetters.setCompositionLocalMap, localValues);
            NodeUpdater.setCompositeKeyHash(composer, keyHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.init(composer, NodeSetters.initNode);
            NodeUpdater.set(composer, NodeSetters.setModifier, materialized);
            composer.startReplaceGroup(997277084);
            Iterator rowIterator = this.rows.iterator();
            int rowIndex = 0;
            while (rowIterator.hasNext()) {
                Object rowObj = rowIterator.next();
                int nextRowIndex = rowIndex + 1;
                // rowIndex can only become negative if the counter overflows past
                // Integer.MAX_VALUE. In that case throwIndexOverflow is called, and throw null
                // guarantees the loop does not go on.
                if (rowIndex < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                List rowItems = (List) rowObj;
                LauncherLayoutStyle plainLayout = LauncherLayoutStyle.LayoutMode;
                LauncherLayoutStyle layoutMode = this.layoutMode;
                // Every row fills the width. For any layout other than LayoutMode, that modifier
                // is also passed through Checks.passThrough.
                Modifier rowModifier = layoutMode == plainLayout ? Sizing.fillMaxWidth(modifier, 1.0F) : Checks.passThrough(Sizing.fillMaxWidth(modifier, 1.0F));
                SpacingAlignment rowAlignment = new SpacingAlignment(2);
                float rowSpacing = this.rowSpacing;
                RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(rowSpacing, true, rowAlignment), Alignments.top, composer, 0);
                int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                LocalValues rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                NodeFactory rowFactory = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composer, NodeSetters.setCompositionLocalMap, rowLocals);
                NodeUpdater.setCompositeKeyHash(composer, rowKeyHash, NodeSetters.setCompositeKeyHash);
                NodeUpdater.init(composer, NodeSetters.initNode);
                NodeUpdater.set(composer, NodeSetters.setModifier, rowMaterialized);
                composer.startReplaceGroup(-2012808874);
                Iterator itemIterator = rowItems.iterator();
                int itemIndex = 0;
                LauncherLayoutStyle utilityGrid;
                LauncherLayoutStyle compactTriButtonRow;
                List tiles;
                boolean firstRowFull;
                int maxColumns;
                // The loop fields are re-read before the hasNext test so they are already assigned
                // when the loop breaks. The spacer check after the loop reads them.
                while (true) {
                    boolean hasNext = itemIterator.hasNext();
                    utilityGrid = LauncherLayoutStyle.UtilityGrid;
                    compactTriButtonRow = LauncherLayoutStyle.CompactTriButtonRow;
                    tiles = this.tiles;
                    firstRowFull = this.firstRowFull;
                    maxColumns = this.maxColumns;
                    if (!hasNext) {
                        break;
                    }
                    Object itemObj = itemIterator.next();
                    int nextItemIndex = itemIndex + 1;
                    if (itemIndex < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    ValuePair pair = (ValuePair) itemObj;
                    // Each row item is a ValuePair of the entry's index and its MenuEntry. The
                    // index selects the matching ItemData from icons, so icons must have an
                    // element at every index used.
                    int entryIndex = ((Number) pair.first).intValue();
                    MenuEntry entry = (MenuEntry) pair.second;
                    int selectedIndex = this.selectedIndex;
                    // focused needs both highlighted and a matching index. isSelected needs only
                    // the matching index, so a block that is not highlighted can still attach the
                    // click handler without showing focus.
                    boolean focused = highlighted && entryIndex == selectedIndex;
                    boolean isSelected = entryIndex == selectedIndex;
                    boolean triButtonSingle = layoutMode == compactTriButtonRow && rowIndex > 0 && rowItems.size() == 1;
                    boolean utilitySingle = layoutMode == utilityGrid && rowItems.size() == 1 && tiles.size() > 1;
                    // The first matching rule wins. MediaRow tiles fill the width up to 430 units.
                    // Lone tiles in later CompactTriButtonRow rows, lone tiles in a UtilityGrid
                    // with more than one tile, and first-row tiles when firstRowFull is set all
                    // fill the width. Otherwise tiles share the row by weight. For example,
                    // CompactMixedRow with maxColumns 3 and three items gives weights 2, 1, 1, so
                    // the first tile takes half the width.
                    Modifier sizeModifier = ItemModifiers.withItemData(modifier, (ItemData) this.icons.get(entryIndex))
                            .then(layoutMode == LauncherLayoutStyle.MediaRow ? Sizing.widthIn(Sizing.fillMaxWidth(modifier, 1.0F), 0.0F, 430.0F, 1)
                            : triButtonSingle ? Sizing.fillMaxWidth(modifier, 1.0F)
                            : utilitySingle ? Sizing.fillMaxWidth(modifier, 1.0F)
                            : firstRowFull && rowIndex == 0 ? Sizing.fillMaxWidth(modifier, 1.0F)
                            : layoutMode == LauncherLayoutStyle.CompactMixedRow && maxColumns == 3 && rowItems.size() == 3 && itemIndex == 0 ? weights.applyModifier(modifier, 2.0F, true)
                            : weights.applyModifier(modifier, 1.0F, true));
                    EmptyValue empty = ComposerConstants.EMPTY;
                    Modifier clickModifier;
                    if (isSelected) {
                        composer.startReplaceGroup(-1243807106);
                        Invokable onItemClick = this.onItemClick;
                        boolean clickChanged = composer.changed(onItemClick);
                        Object remembered = composer.rememberedValue();
                        // The click lambda is rebuilt only when onItemClick changed or nothing has
                        // been remembered yet, which the EMPTY sentinel marks. Otherwise the
                        // remembered instance is reused across compositions.
                        if (clickChanged || remembered == empty) {
                            remembered = new EventLambda(0, onItemClick);
                            composer.updateRememberedValue(remembered);
                        }
                        clickModifier = ModifierEvents.onEvent(modifier, (Function1) remembered);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1243304472);
                        composer.end(false);
                        clickModifier = modifier;
                    }
                    Modifier tileModifier = sizeModifier.then(clickModifier);
                    ReadableState selectedState = this.selectedState;
                    boolean current;
                    if (!Checks.areEqual((String) selectedState.getValue(), entry.key)) {
                        String key = entry.key;
                        if (!Checks.areEqual(selectedKey, key)) {
                            current = false;
                        } else {
                            current = true;
                        }
                    } else {
                        current = true;
                    }
                    // The single | operator is used instead of || so every changed check runs on
                    // every composition. Each check records its input with the composer, so
                    // short-circuiting would skip checks and throw the recorded values out of
                    // step.
                    boolean inputsChanged = composer.changedInt(layoutMode.ordinal()) | composer.changedInstance(entry) | composer.changed(selectedState);
                    Function1 onSelectionChange = this.onSelectionChange;
                    boolean anyChanged = inputsChanged | composer.changed(onSelectionChange) | composer.changedInt(entryIndex);
                    Object selectAction = composer.rememberedValue();
                    // A new TileSelectAction is built when layoutMode, the entry, selectedState,
                    // onSelectionChange or entryIndex changed. Otherwise the remembered one is
                    // passed to the tile.
                    if (anyChanged || selectAction == empty) {
                        selectAction = new TileSelectAction(entryIndex, 1, layoutMode, entry, onSelectionChange, selectedState);
                        composer.updateRememberedValue(selectAction);
                    }
                    LocalKey.Tile(entry, layoutMode, focused, current, (Action) selectAction, tileModifier, composer, 8, 0);
                    itemIndex = nextItemIndex;
                }
                composer.end(false);
                // This repeats the full-width conditions from the size modifier, except the
                // MediaRow case. Rows whose tiles fill the width get no spacers.
                if (layoutMode == compactTriButtonRow && rowIndex > 0 && rowItems.size() == 1 || layoutMode == utilityGrid && rowItems.size() == 1 && tiles.size() > 1
                        || firstRowFull && rowIndex == 0) {
                    composer.startReplaceGroup(2032111907);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(2031901448);
                    // Pad short rows with weighted spacers up to the column count
                    int fillerCount = maxColumns - rowItems.size();
                    // The count is clamped at zero, so a row with more items than maxColumns adds
                    // no spacers. For example, maxColumns 4 with a 3-item row adds one weight-1
                    // spacer, keeping each tile the same width as in a full row.
                    if (fillerCount < 0) {
                        fillerCount = 0;
                    }
                    for (int filler = 0; filler < fillerCount; filler++) {
                        Spacers.spacer(composer, weights.applyModifier(modifier, 1.0F, true));
                    }
                    composer.end(false);
                }
                // Closes the row node opened for this row before moving on to the next one.
                composer.end(true);
                rowIndex = nextRowIndex;
            }
            composer.end(false);
            // After the group around the row loop ends, this closes the outer content column node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
