/*
 * A single Function1 whose behaviour is chosen by kind. Each case reads its argument differently
 * against the same items list. The kinds cover filling a builder, key and index lookups, matching
 * file extensions, drawing, a content transition chosen from list positions, ROM matching, and
 * building an indexed modifier. The argument must be of the type the chosen kind casts to, or a
 * ClassCastException follows.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemLookupFunction implements Function1 {
    public final int kind;
    /**
     * The list every case reads. Its element type depends on kind: keyed items, extensions,
     * states, ROMs or task runners.
     */
    public final List items;

    public ItemLookupFunction(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        boolean fallback = false;
        Object none = null;
        List items = this.items;
        switch (i) {
            case 0 -> {
                // Adds every item to the builder in list order, and the function returns Unit.
                ItemListBuilder builder = (ItemListBuilder) arg;
                builder.getClass();
                Iterator<KeyedItem> it = items.iterator();
                while (it.hasNext()) {
                    KeyedItem item = it.next();
                    builder.add(item);
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                String key = (String) arg;
                key.getClass();
                // Returns the found item only when it is a CategoryItemResult. Anything else,
                // including no match, yields null.
                KeyedItem item = ComposeHelpersKt.findByKey(key, items);
                return item instanceof CategoryItemResult
                        ? (CategoryItemResult) item
                        : none;
            }
            case 2 -> {
                DrawScope2 drawScope = (DrawScope2) arg;
                drawScope.getClass();
                return drawScope.drawWith(new ErrorHandler(22, EmptyMarker.create(items)));
            }
            case 3 -> {
                String name = ((File) arg).getName();
                name.getClass();
                String extension = FileNames.extensionOf(name);
                // True only when the file's extension is non-blank and is an element of items;
                // otherwise the false fallback is returned.
                return !StringUtils2.isBlank(extension) && items.contains(extension)
                        ? true
                        : fallback;
            }
            case 4, 5 -> {
                KeyedItem2 item = (KeyedItem2) arg;
                item.getClass();
                // The item's position, or -1 when it is absent, as List.indexOf defines.
                return items.indexOf(item);
            }
            case 6 -> {
                DashboardEntry entry = (DashboardEntry) arg;
                entry.getClass();
                return items.indexOf(entry);
            }
            case 7 -> {
                TransitionScope transition = (TransitionScope) arg;
                transition.getClass();
                // A state missing from items counts as index 0. The direction is 0 when the target
                // is at or after the initial position and 1 when it is before. For example,
                // initial 3 and target 1 give direction 1.
                int i2 = items.indexOf(transition.getInitialState());
                if (i2 < 0) i2 = 0;
                int i3 = items.indexOf(transition.getTargetState());
                if (i3 < 0) i3 = 0;
                byte direction = (byte) (i3 >= i2
                        ? 0
                        : 1);
                CacheKey enterSpec = Modifiers.tweenSpec(220, 6, null);
                NodeSetter enterOffset = NodeSetter.slideInOffset;
                // The direction selects which OffsetLambda variant the slide uses (0 or 1 on
                // enter, 2 or 3 on exit). The slide is combined with a fade in both directions.
                EnterAnimation enter = (direction == 0
                        ? Transitions.slideIn(enterSpec, new OffsetLambda(enterOffset,transition,0))
                        : direction == 1
                        ? Transitions.slideIn(enterSpec, new OffsetLambda(enterOffset,transition,1))
                        : EnterAnimation.NONE).plus(Transitions.fadeIn(Modifiers.tweenSpec(140, 6, null), 2));
                CacheKey exitSpec = Modifiers.tweenSpec(180, 6, null);
                NodeSetter exitOffset = NodeSetter.slideOutOffset;
                ContentTransition contentTransition = ComposeHelpersKt.togetherWith(enter, (direction == 0
                        ? Transitions.slideOut(exitSpec, new OffsetLambda(transition,exitOffset,2))
                        : direction == 1
                        ? Transitions.slideOut(exitSpec, new OffsetLambda(transition,exitOffset,3))
                        : ExitAnimation.NONE).plus(Transitions.fadeOut(Modifiers.tweenSpec(120, 6, null), 2)));
                contentTransition.sizeTransform = ComposeHelpersKt.sizeTransform(2,true);
                return contentTransition;
            }
            case 8 -> {
                RomItem rom = (RomItem) arg;
                rom.getClass();
                // Items are paired with their positions and passed through three RomMatcher
                // filters built on the same ROM (modes 3, 4 and 5). The survivors are then mapped
                // by ItemMapper.SELECTOR.
                IndexedIterable indexed = new IndexedIterable(1,items);
                RomMatcher matcher = new RomMatcher(rom,3);
                FilterSequence filtered = new FilterSequence(indexed,true,matcher);
                RomMatcher matcher1 = new RomMatcher(rom,4);
                FilterSequence filtered1 = new FilterSequence(filtered,true,matcher1);
                RomMatcher matcher2 = new RomMatcher(rom,5);
                FileSequence sequence = new FilterSequence(filtered1,true,matcher2);
                ItemMapper mapper = ItemMapper.SELECTOR;
                Iterator it = new TransformingIterator(sequence.iterator(), mapper);
                List matches;
                // Collects every match into an empty, single-element or growable list, but only
                // the first element is used below.
                if (!it.hasNext()) {
                    matches = EmptyList3.INSTANCE;
                } else {
                    Object next = it.next();
                    if (!it.hasNext()) {
                        matches = CollectionsKt.listOf(next);
                    } else {
                        ArrayList destination = CommonUtils.newSingletonList(next);
                        matches = destination;
                        while (it.hasNext()) {
                            Object item = it.next();
                            destination.add(item);
                        }
                    }
                }
                RomItem match = (RomItem) CollectionsKt2.firstOrNull(matches);
                // No match gives null. Otherwise a CopyResult pairs the source ROM's id with the
                // matched ROM's id.
                if (match == null) {
                    return none;
                }
                String id = rom.id;
                String id2 = match.id;
                return new CopyResult(id,id2);
            }
            default -> {
                // Any other kind treats the argument as an index into items. An index outside the
                // list makes List.get throw IndexOutOfBoundsException.
                TaskQueueRunner runner = (TaskQueueRunner) items.get((Integer) arg);
                return ColorUtils2.withElement(ModifierNoOp.INSTANCE,runner);
            }
        }
    }
}
