/*
 * Composes one row of a lazy list of packed item rows. The item index picks a row from items. The
 * row's extent is the largest item extent, measured across rows relative to rowY, plus barWidth,
 * plus 14 units when a separator precedes the row. It emits a full-width box node sized with that
 * extent and draws a thin separator line inside when flagged. It then composes one cell per item,
 * marking the item whose index equals selectedIndex and giving each a remembered click callback
 * bound to that item.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ItemRowComposable implements ItemRenderer2 {
    public final List items;
    public final float barWidth;
    public final float startOffset;
    public final DrawScope arrangement;
    public final float lineWidth;
    public final int selectedIndex;
    public final Invokable onItemClick;

    public ItemRowComposable(List items, float barWidth, float startOffset, DrawScope arrangement, float lineWidth, int selectedIndex, Invokable onItemClick) {
        this.items = items;
        this.barWidth = barWidth;
        this.startOffset = startOffset;
        this.arrangement = arrangement;
        this.lineWidth = lineWidth;
        this.selectedIndex = selectedIndex;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object renderItem(Object scope, Object index, Object composerArg, Object changedFlags) {
        int i;
        ItemScope itemScope = (ItemScope) scope;
        int itemIndex = ((Number) index).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedFlags).intValue();
        // Bits 6 hold the scope's change state. When the caller left them unset, the composer is
        // asked, and 4 (changed) or 2 (unchanged) is recorded.
        if ((flags & 6) == 0) {
            if (composer.changed(itemScope)) {
                i = 4;
            } else {
                i = 2;
            }
            flags |= i;
        }
        // Same for the index in bits 48: 32 when changed, 16 when not.
        if ((flags & 48) == 0) {
            if (composer.changedInt(itemIndex)) {
                flags |= 32;
            } else {
                flags |= 16;
            }
        }
        // The body is skipped only when flags & 147 equals 146. That needs the unchanged bits 2
        // and 16 and bit 128 set, with bit 0 clear. A changed scope sets 4 instead of 2, so the
        // body runs.
        if (!composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            ScraperVisualPackedRow visualPackedRow = (ScraperVisualPackedRow) this.items.get(itemIndex);
            // Group keys are fixed numbers so the composer can match this group across
            // recompositions.
            composer.startReplaceGroup(-479472273);
            boolean separatorBefore = visualPackedRow.separatorBefore;
            Iterable rowItems = visualPackedRow.items;
            float rowY = visualPackedRow.rowY;
            // Rows with a separator get 14 extra units, others 0. The same value is added to the
            // extent and passed to each cell.
            float dpToPx = separatorBefore ? 14.0f : 0.0f;
            Iterator it = rowItems.iterator();
            Dp maxOffset = null;
            if (!it.hasNext()) {
                maxOffset = null;
            } else {
                PackedItem first = (PackedItem) it.next();
                float logicalStart = this.barWidth;
                float globalBarWidth = this.startOffset;
                float f1 = globalBarWidth + logicalStart;
                // An item's extent is itemExtent, called with startOffset then barWidth, plus one
                // stride of startOffset + barWidth per row the item lies past rowY. For example,
                // with barWidth 10, startOffset 4, an itemExtent of 20 and an item one row past
                // rowY, the extent is 20 + 1 * 14 = 34.
                float globalStartX = PackedItemViews.itemExtent(first, globalBarWidth, logicalStart) + ((float) (first.row - rowY) * f1);

                Dp currentMaxOffset = new Dp(globalStartX);
                while (it.hasNext()) {
                    PackedItem physicalItem = (PackedItem) it.next();
                    globalStartX = PackedItemViews.itemExtent(physicalItem, globalBarWidth, logicalStart) + ((float) (physicalItem.row - rowY) * f1);
                    Dp compareOffset = new Dp(globalStartX);
                    // Keeps the largest extent; on a tie, the earlier item stays.
                    if (currentMaxOffset.compareTo(compareOffset) < 0) {
                        currentMaxOffset = compareOffset;
                    }
                }
                maxOffset = currentMaxOffset;
            }
            float f2 = this.barWidth;
            float f3 = this.startOffset;
            // With items, this is the largest extent plus barWidth, e.g. 34 + 10 = 44, or 58 with
            // a separator. A row with no items uses startOffset plus the gap.
            float startOffset = dpToPx + (maxOffset != null ? maxOffset.value + f2 : f3);

            ModifierNoOp b = ModifierNoOp.INSTANCE;
            Step modifier = SizeKt.sized(SizeKt.fillWidth(b, 1.0F), this.arrangement.spacing(), startOffset);

            Alignment a = BoxMeasurePolicy.policyFor(AlignmentDefaults.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeNode localMap = composer.currentLocalMap();
            Step materialized = ComposeStateKt.materialize(composer, modifier);
            ComposeRoot.INSTANCE.getClass();
            ComposeNodeFactory factory = ComposeNodeKeys.nodeFactory;
            composer.startNode();
            // On first composition the node is created from the factory. Later passes reuse the
            // existing node, and the set calls update its properties.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt2.set(composer, ComposeNodeKeys.setMeasurePolicy, a);
            ComposerKt2.set(composer, ComposeNodeKeys.setLocalMap, localMap);
            ComposerKt2.setInt(composer, keyHash, ComposeNodeKeys.setKeyHash);
            ComposerKt2.init(composer, ComposeNodeKeys.onAttach);
            ComposerKt2.set(composer, ComposeNodeKeys.setModifier, materialized);

            if (visualPackedRow.separatorBefore) {
                // Each branch opens and closes a group with its own key, so switching between
                // separator and no separator replaces the group rather than reusing the wrong
                // slots.
                composer.startReplaceGroup(1186786127);
                BiasAlignment alignment = AlignmentDefaults.centerStart;
                Step aligned = DefaultModifierFactory.INSTANCE.modify(b, alignment);
                Step padded = Modifiers.padding(SizeKt.fillWidth(aligned, 1.0F), 3.0F, 5.0F);
                Step sized = SizeKt.sized(padded, this.lineWidth, 1.0F);

                // The line color is the theme's lineColor at 42% alpha.
                Step line = DefaultStateProvider.background(sized, ColorPalette.withAlpha(0.42F, ((ColorScheme) composer.consume(ThemeSpacing.colorScheme)).lineColor), DefaultStateProvider.rectangle);

                BoxMeasurePolicy.emptyBox(line, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1187258939);
                composer.end(false);
            }

            composer.startReplaceGroup(-377341824);
            for (PackedItem item : (Iterable<PackedItem>) rowItems) {
                boolean selected = item.index == this.selectedIndex;
                float secondaryY = item.row - rowY;
                Invokable onItemClick = this.onItemClick;
                // Uses the non-short-circuit |, so both changed checks run and record their slots
                // every time.
                boolean changed = composer.changed(onItemClick) | composer.changed(item);
                Object remembered = composer.rememberedValue();
                // The callback is rebuilt when the click handler or the item changed, or when the
                // slot is still empty. Otherwise the remembered callback is reused.
                if (changed || remembered == ComposerKt.EMPTY) {
                    remembered = new BoundCallback(onItemClick, item, 2);
                    composer.updateRememberedValue(remembered);
                }
                Action onClick = (Action) remembered;
                PackedItemViews.itemCell(item, selected, secondaryY, this.startOffset, this.barWidth, dpToPx, onClick, composer, 0);
            }

            // Closes, in reverse order, the item-loop group, the box node opened by startNode, and
            // the row group opened with key -479472273.
            composer.end(false);
            composer.end(true);
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
