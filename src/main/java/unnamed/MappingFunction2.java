/*
 * Many small one-argument functions behind one class, chosen by kind: formatting stack frames and
 * timing stats, listing and filtering icon files in a directory, formatting a half-open range,
 * callbacks that return Unit, running a slot's listener, building animated content transitions,
 * and integer offset functions. Kinds 18 and 19 build transitions from fresh instances of kinds 20
 * to 27, and kind 3 filters with an instance of kind 4.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MappingFunction2 implements UnitCallback {
    public final int kind;

    public MappingFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (i) {
            case 0:
                {
                    StackTraceElement element = (StackTraceElement) obj;
                    String className = element.getClassName();
                    return StringUtils2.substringAfterLast('.', className, className) + "." + element.getMethodName() + ":" + element.getLineNumber();
                }
            case 1:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    String key = (String) entry.getKey();
                    BenchStats benchStats = (BenchStats) entry.getValue();
                    // Kind 1 formats a timing entry, e.g. key load with timeMs 120, count 3 and
                    // max 50 gives "load=120ms*3 max=50".
                    return key + "=" + benchStats.timeMs + "ms*" + benchStats.count + " max=" + benchStats.max;
                }
            case 2:
                {
                    String text = ((StackTraceElement) obj).toString();
                    return text;
                }
            case 3:
                {
                    // Kind 3 returns an IndexedIterable over the sorted icon files of a directory;
                    // a non-directory or a null listFiles result leaves the empty list.
                    File dir = (File) obj;
                    List result = EmptyLists.INSTANCE;
                    List list = null;
                    if (dir.isDirectory()) {
                        File[] listFiles = dir.listFiles();
                        if (listFiles != null) {
                            Sequence fileSequence = ArrayUtils.asSequence(listFiles);
                            MappingFunction2 iconFilter = new MappingFunction2(4);
                            // Files go through the kind 4 predicate, are copied into an ArrayList,
                            // then sorted with the comparator built on KeySelector 28.
                            FilteringSequence icons = new FilteringSequence(fileSequence, true, iconFilter);
                            KeySelector selector = new KeySelector(28);
                            SelectorComparator comparator = new SelectorComparator(17, selector);
                            ArrayList sorted = new ArrayList();
                            SequencesKt.toCollection(icons, sorted);
                            CollectionsSortKt.sortWith(sorted, comparator);
                            Iterator iterator = sorted.iterator();
                            // The sorted files are copied out by count: none reuses
                            // EmptyLists.INSTANCE, one becomes listOf, more go into a fresh
                            // ArrayList.
                            if (!iterator.hasNext()) {
                                list = result;
                            } else {
                                Object single = iterator.next();
                                if (!iterator.hasNext()) {
                                    list = ListUtils.listOf(single);
                                } else {
                                    ArrayList copy = ArrayListFactory.arrayListOf(single);
                                    while (iterator.hasNext()) {
                                        copy.add(iterator.next());
                                    }
                                    list = copy;
                                }
                            }
                        }
                        if (list != null) {
                            result = list;
                        }
                    }
                    return new IndexedIterable(1, result);
                }
            case 4:
                {
                    File file = (File) obj;
                    // Kind 4 accepts regular files whose name starts with "icon." in any case and
                    // whose lowercased extension is in IconStorage.supportedExtensions, so
                    // "ICON.PNG" passes when "png" is listed.
                    if (file.isFile() && IntParser.startsWithFlag(file.getName(), "icon.", true) && IconStorage.supportedExtensions.contains(FilesKt.getExtension(file).toLowerCase(Locale.ROOT))) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                }
            case 5:
                {
                    File file = (File) obj;
                    // Kind 5 applies the same test with the "home_icon." prefix.
                    if (file.isFile() && IntParser.startsWithFlag(file.getName(), "home_icon.", true) && IconStorage.supportedExtensions.contains(FilesKt.getExtension(file).toLowerCase(Locale.ROOT))) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                }
            case 6:
                {
                    CopyableItem item = (CopyableItem) obj;
                    StringBuilder sb = new StringBuilder();
                    // Kind 6 writes "[" start ", " and hands end and ')' to CaseUtils.finish to
                    // complete the range text.
                    sb.append("[").append(item.start).append(", ");
                    return CaseUtils.finish(sb, item.end, ')');
                }
            case 7:
                {
                    // Kinds 7 to 10 and 12 to 16 do nothing past the cast and, for 9 and 14, a
                    // static field read, then return Unit; a wrong argument type fails with
                    // ClassCastException.
                    ListEntry entry = (ListEntry) obj;
                    return unit;
                }
            case 8:
                {
                    ListEntry entry = (ListEntry) obj;
                    return unit;
                }
            case 9:
                {
                    ListEntry entry = (ListEntry) obj;
                    int syncState = AppsPopupView.lastSyncState;
                    return unit;
                }
            case 10:
                {
                    ListEntry entry = (ListEntry) obj;
                    return unit;
                }
            case 11:
                {
                    CardItem card = (CardItem) obj;
                    // Kind 11 maps a card to its iconAssetKey.
                    return card.iconAssetKey;
                }
            case 12:
                {
                    RomItem item = (RomItem) obj;
                    return unit;
                }
            case 13:
                {
                    RomItem item = (RomItem) obj;
                    return unit;
                }
            case 14:
                {
                    RomItem item = (RomItem) obj;
                    int syncState = RomItemDefaults.syncState;
                    return unit;
                }
            case 15:
                {
                    RomItem item = (RomItem) obj;
                    return unit;
                }
            case 16:
                {
                    RomItem item = (RomItem) obj;
                    return unit;
                }
            case 17:
                {
                    // Kind 17 runs the slot's listener when one is set; a null listener does
                    // nothing.
                    SwitchTask switchTask = ((DisposableSlot) obj).listener;
                    if (switchTask != null) {
                        switchTask.run();
                    }
                    return unit;
                }
            case 18:
                {
                    TransitionScope scope = (TransitionScope) obj;
                    TransitionSpec spec;
                    // Kind 18 picks offset functions by whether the target state is null: non-null
                    // uses kinds 24 and 25, null uses 26 and 27. Entry slides and fades with
                    // tween(280); exit slides with tween(280) but fades with the shorter
                    // tween(200).
                    if (scope.getTargetState() != null) {
                        spec = IconLibrary.combine(Transitions.slideIn(BatteryFullIconHolder.tween(280, 6, null), new MappingFunction2(24)).plus(Transitions.fadeIn(BatteryFullIconHolder.tween(280, 6, null), 2)), Transitions.slideOut(BatteryFullIconHolder.tween(280, 6, null), new MappingFunction2(25)).plus(Transitions.fadeOut(BatteryFullIconHolder.tween(200, 6, null), 2)));
                    } else {
                        spec = IconLibrary.combine(Transitions.slideIn(BatteryFullIconHolder.tween(280, 6, null), new MappingFunction2(26)).plus(Transitions.fadeIn(BatteryFullIconHolder.tween(280, 6, null), 2)), Transitions.slideOut(BatteryFullIconHolder.tween(280, 6, null), new MappingFunction2(27)).plus(Transitions.fadeOut(BatteryFullIconHolder.tween(200, 6, null), 2)));
                    }
                    spec.sizeTransform = IconLibrary.sizeTransform(2, true);
                    return spec;
                }
            case 19:
                {
                    TransitionScope scope = (TransitionScope) obj;
                    TransitionSpec spec;
                    // Kind 19 builds the same shape with kinds 20 to 23; their signs match 24 to
                    // 27 pairwise, so both kinds produce matching motion.
                    if (scope.getTargetState() != null) {
                        spec = IconLibrary.combine(Transitions.slideIn(BatteryFullIconHolder.tween(280, 6, null), new MappingFunction2(20)).plus(Transitions.fadeIn(BatteryFullIconHolder.tween(280, 6, null), 2)), Transitions.slideOut(BatteryFullIconHolder.tween(280, 6, null), new MappingFunction2(21)).plus(Transitions.fadeOut(BatteryFullIconHolder.tween(200, 6, null), 2)));
                    } else {
                        spec = IconLibrary.combine(Transitions.slideIn(BatteryFullIconHolder.tween(280, 6, null), new MappingFunction2(22)).plus(Transitions.fadeIn(BatteryFullIconHolder.tween(280, 6, null), 2)), Transitions.slideOut(BatteryFullIconHolder.tween(280, 6, null), new MappingFunction2(23)).plus(Transitions.fadeOut(BatteryFullIconHolder.tween(200, 6, null), 2)));
                    }
                    spec.sizeTransform = IconLibrary.sizeTransform(2, true);
                    return spec;
                }
            case 20:
                // Kinds 20 to 27 return a third of the integer argument with a sign set by kind;
                // Java division truncates toward zero, so 100 gives 33 and kind 21 turns 100 into
                // -33.
                return ((Integer) obj).intValue() / 3;
            case 21:
                return -((Integer) obj).intValue() / 3;
            case 22:
                return -((Integer) obj).intValue() / 3;
            case 23:
                return ((Integer) obj).intValue() / 3;
            case 24:
                return ((Integer) obj).intValue() / 3;
            case 25:
                return -((Integer) obj).intValue() / 3;
            case 26:
                return -((Integer) obj).intValue() / 3;
            case 27:
                return ((Integer) obj).intValue() / 3;
            case 28:
                // Kind 28 gives a tenth, e.g. 95 becomes 9; any other kind falls to the default,
                // which negates then divides by ten, so 95 gives -9.
                return ((Integer) obj).intValue() / 10;
            default:
                return -((Integer) obj).intValue() / 10;
        }
    }
}
