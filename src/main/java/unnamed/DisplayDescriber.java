/*
 * One Action class serving many unrelated callbacks: the branch number fixed at construction picks
 * which case invoke runs, and the three Object fields hold that case's inputs, cast to different
 * types per case. Most cases do their work through callbacks or state holders and return gq8.a.
 * Others build a value: a list of license links, a display debug string, a grid slice, a mutable
 * state, merged slots, a boolean or a tab id. Two constructors fix branch 10 or 11 and set the
 * fields in the order those cases read them; the third takes any branch.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.calnovik.R;
import com.calnovik.launcher.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DisplayDescriber implements Action {
    /**
     * Selects the case in invoke; any value outside 0 to 16 runs the default case.
     */
    public final int branch;
    /**
     * Case-specific inputs; if they do not match the types the chosen branch casts to, invoke
     * throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the branch 10 action: first is the callback that receives the file name, second the
     * Context, third the layout holder.
     */
    public DisplayDescriber(Invokable first, ValueHolder2 third, Context second) {
        this.branch = 10;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public Object invoke() {
        int branch = this.branch;
        // flag is the boolean result of case 13, and thing stays null unless case 14 sets it, so
        // it also serves as the null secondary id in case 4.
        boolean flag = false;
        Object thing = null;
        switch (branch) {
            // Maps each LicenseEntry to an ActionLink whose description is the license name
            // formatted into a string resource and whose action is an ActionTask2 of kind 5
            // holding the callbacks and the entry; empty entries give an empty list.
            case 0: {
                List entries = (List) this.first;
                Context context = (Context) this.second;
                SettingsCallbacks callbacks = (SettingsCallbacks) this.third;
                int size = CollectionsUtil.collectionSizeOrDefault(entries, 10);
                ArrayList list = new ArrayList(size);
                for (LicenseEntry entry : (Iterable<LicenseEntry>) entries) {
                    Object[] args = new Object[1];
                    String itemId = entry.itemId;
                    String label = entry.label;
                    args[0] = entry.licenseName;
                    String description = context.getString(R.string.settings_about_license_format, args);
                    description.getClass();
                    ConfigSpec2 icon = entry.icon;
                    ActionTask2 onAction = new ActionTask2(5, callbacks, entry);
                    list.add(new ActionLink(itemId, label, description, icon, onAction));
                }
                return list;
            }
            // Hands second and third to the AudioSettingsPage as two strings.
            case 1: {
                ((AudioSettingsPage) this.first).invoke((String) this.second, (String) this.third);
                return gq8.a;
            }
            // Stores the value in the first state, then sets the second state to false.
            case 2: {
                String value = (String) this.first;
                lh5 valueState = (lh5) this.second;
                lh5 flagState = (lh5) this.third;
                valueState.setValue(value);
                flagState.setValue(Boolean.FALSE);
                return gq8.a;
            }
            // Reads the current GridSpec and range when invoke runs, so the GridSlice reflects
            // state at that moment.
            case 3: {
                StateSource source = (StateSource) this.first;
                GridLayoutState layoutState = (GridLayoutState) this.second;
                ListItem item = (ListItem) this.third;
                GridSpec spec = (GridSpec) source.getValue();
                sd4 range = (sd4) layoutState.layoutDelegate.rangeState.getValue();
                TrackBuffer buffer = new TrackBuffer(range, spec);
                return new GridSlice(layoutState, spec, item, buffer);
            }
            // Builds a one-line debug string, e.g. displays with ids 0 and 2 give "displays=[0, 2]
            // primary=0 secondary=2 ..."; a missing primary or secondary prints as null.
            case 4: {
                DualDisplayState state = (DualDisplayState) this.first;
                Set exclusive = (Set) this.second;
                MainActivity activity = (MainActivity) this.third;
                List policies = WindowPolicy.policies;
                LauncherMode mode = WindowPolicy.mode;
                Iterable displays = state.displays;
                int size = CollectionsUtil.collectionSizeOrDefault(displays, 10);
                ArrayList list = new ArrayList(size);
                for (DisplayDescriptor descriptor : (Iterable<DisplayDescriptor>) displays) {
                    list.add(Integer.valueOf(descriptor.id));
                }
                DisplayDescriptor primary = state.primaryDisplay;
                Integer integer = primary != null ? Integer.valueOf(primary.id) : null;
                DisplayDescriptor secondary = state.secondaryDisplay;
                Object secondaryId = secondary != null ? Integer.valueOf(secondary.id) : thing;
                Integer browser = state.browserDisplayId;
                Integer detail = state.detailDisplayId;
                Set exclusiveIds = state.exclusiveDisplayIds;
                // Set.equals compares contents, so the flag is true only when the passed set
                // differs from activity.lastDisplayIds; the state's own exclusive set is only
                // printed.
                boolean changed = !exclusive.equals(activity.lastDisplayIds);
                return "profile=" + mode + " displays=" + list + " primary=" + integer
                        + " secondary=" + secondaryId + " browser=" + browser + " detail=" + detail
                        + " exclusive=" + exclusiveIds + " displayIdsChanged=" + changed;
            }
            // Registers a PreferenceAction of kind 15 wrapping onResult with the callback before
            // running the action.
            case 5: {
                wr2 callback = (wr2) this.first;
                Action action = (Action) this.second;
                wr2 onResult = (wr2) this.third;
                callback.b(new PreferenceAction(15, onResult));
                action.invoke();
                return gq8.a;
            }
            // The two booleans tell ContentBuilder whether each list has any entries; the built
            // value is wrapped in a new mutable state.
            case 6: {
                Collection items = (List) this.first;
                Collection others = (List) this.second;
                return HomeComposeUtils.createMutableState(
                        ContentBuilder.create((NotificationSource) ((lh5) this.third).getValue(),
                                !items.isEmpty(), !others.isEmpty()));
            }
            // Runs the action, reports false, then dispatches; any Throwable from dispatch is
            // swallowed, so the case still returns gq8.a.
            case 7: {
                Action action = (Action) this.first;
                wr2 callback = (wr2) this.second;
                Dispatchable dispatchable = (Dispatchable) this.third;
                action.invoke();
                callback.b(Boolean.FALSE);
                try {
                    Dispatchable.dispatch(dispatchable);
                } catch (Throwable t) {}
                return gq8.a;
            }
            case 8: {
                Anchor anchor = (Anchor) this.first;
                au7 scroller = (au7) this.second;
                ItemSource source = (ItemSource) this.third;
                // Scrolls by the anchor's position minus the current anchorOffset, e.g. position
                // 12 with offset 5 scrolls by 7; a null anchor skips scrolling.
                if (anchor != null) {
                    scroller.scrollBy(scroller.positionOf(anchor) - scroller.anchorOffset);
                }
                List list = ContentLoader.load(scroller, null, scroller.anchorOffset, null);
                Slot firstSlot = (Slot) CollectionsKt2.firstOrNull(list);
                // With no loaded slot the key is null, fetch receives null, and the fetched list
                // is used unchanged.
                Integer key = firstSlot != null ? firstSlot.key : null;
                List list1 = source.fetch(key);
                // The first fetched slot is replaced by one that keeps its own id and carries
                // the loaded key. Example: fetched [id1, id2, id3] with key 7 gives [Slot(1, null,
                // 7), id2, id3].
                if (key != null && !list1.isEmpty()) {
                    Slot lastSlot = (Slot) CollectionsKt2.firstOrNull(list1);
                    List rest = CollectionsKt2.drop(list1, 1);
                    int slotId = lastSlot.id;
                    list1 = CollectionsKt2.plus(u39.P(new Slot(slotId, null, key)), rest);
                }
                // Loaded slots come first, followed by the fetched ones.
                ArrayList list2 = CollectionsKt2.plus(list, list1);
                return new yx0(list2);
            }
            // Only a non-empty history is cleared, published to state and has its stack position
            // popped; empty history does nothing.
            case 9: {
                HistoryConfig history = (HistoryConfig) this.first;
                lh5 state = (lh5) this.second;
                n06 position = (n06) this.third;
                if (!history.isEmpty()) {
                    history.clear();
                    HomeComposeUtils.publishMenuPath(history, state);
                    HomeComposeUtils.popMenuStackPosition(history, position);
                }
                return gq8.a;
            }
            case 10: {
                Invokable invokable = (Invokable) this.first;
                ValueHolder2 holder = (ValueHolder2) this.third;
                Context context = (Context) this.second;
                RegexSplitter splitter = LayoutStore.splitter;
                String name = holder.name;
                Integer index = LayoutStore.parseLayoutIndex(name);
                String fileName;
                // A name that parses to a layout index, e.g. 3, gives "Layout_3.json".
                if (index != null) {
                    fileName = "Layout_" + index + ".json";
                } else {
                    String trimmed = StringUtils2.trim(name).toString();
                    Pattern pattern = Pattern.compile("[^A-Za-z0-9]+");
                    pattern.getClass();
                    trimmed.getClass();
                    // Each run of non-alphanumeric characters becomes a single underscore, so "My
                    // Home!" becomes "My_Home_" before underscores are trimmed.
                    String sanitized = pattern.matcher(trimmed).replaceAll("_");
                    sanitized.getClass();
                    String base = StringUtils2.trimChar(sanitized, '_');
                    // If nothing but underscores remained, the name falls back to "Layout.json".
                    fileName = (StringUtils2.isBlank(base) ? "Layout" : base).concat(".json");
                }
                // The callback receives the file name and a MultiCaseAction of kind 11 carrying
                // the context and holder.
                invokable.invoke(fileName, new MultiCaseAction(11, context, holder));
                return gq8.a;
            }
            // Deletes a layout by rewriting the whole store file with schemaVersion 3 and every
            // layout that does not match.
            case 11: {
                Context context = (Context) this.second;
                ValueHolder2 holder = (ValueHolder2) this.first;
                lh5 state = (lh5) this.third;
                RegexSplitter splitter = LayoutStore.splitter;
                context.getClass();
                String name = holder.name;
                List list = LayoutStore.listLayouts(context);
                ArrayList remaining = new ArrayList();
                for (Object item : list) {
                    ValueHolder2 layout = (ValueHolder2) item;
                    // A layout is dropped only when both id and name match; every matching entry
                    // is removed, not just the first.
                    if (layout.id == holder.id && layout.name.equals(name)) {
                        continue;
                    }
                    remaining.add(item);
                }
                boolean removed;
                // An unchanged size means nothing matched: the file is left as is and the result
                // is false.
                if (remaining.size() == list.size()) {
                    Log.w("HomeLayout", "delete skipped missing name=".concat(name));
                    removed = false;
                } else {
                    Object result;
                    // Any Throwable while building or writing the JSON becomes an hr6 result,
                    // which is logged below and then read as false.
                    try {
                        JSONObject object = new JSONObject();
                        object.put("schemaVersion", 3);
                        int size = CollectionsUtil.collectionSizeOrDefault(remaining, 10);
                        ArrayList json = new ArrayList(size);
                        for (ValueHolder2 entry : (ArrayList<ValueHolder2>) remaining) {
                            json.add(LayoutStore.toJson(entry));
                        }
                        object.put("layouts", new JSONArray(json));
                        File file = LayoutStore.layoutFile(context);
                        File parentFile = file.getParentFile();
                        // Creates the parent folders first so writing into a directory that does
                        // not exist yet can still succeed.
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        String text = object.toString();
                        text.getClass();
                        he2.P(file, text);
                        LayoutStore.debugLog("delete name=" + name + " remaining=" + remaining.size());
                        Diagnostics.log(TraceStage.Layout, "layout.delete",
                                "event=delete name=" + name + " remaining=" + remaining.size());
                        result = Boolean.TRUE;
                    } catch (Throwable e) {
                        result = new hr6(e);
                    }
                    Throwable e = ResultWrapper.exceptionOrNull(result);
                    if (e != null) {
                        Log.w("HomeLayout", "delete failed name=".concat(name), e);
                    }
                    Boolean fallback = Boolean.FALSE;
                    if (result instanceof hr6) {
                        result = fallback;
                    }
                    removed = ((Boolean) result).booleanValue();
                }
                // Only a successful delete marks the state through markDirty(state, false);
                // showResult runs in both outcomes with the removed flag.
                if (removed) {
                    BrowserStateHelper.markDirty(state, false);
                }
                LayoutStore.showResult(context, removed, R.string.quick_access_home_layout_deleted);
                return gq8.a;
            }
            // Calls the nine-argument function with url, headers and body, five nulls, and the web
            // flag last.
            case 12: {
                NineArgFunction function = (NineArgFunction) this.first;
                WebRequest request = (WebRequest) this.second;
                WebFlag webFlag = (WebFlag) this.third;
                function.invoke(request.url, request.headers, request.body, null, null, null, null, null, webFlag);
                return gq8.a;
            }
            // True for a QuickAccessAppShortcut, for a CollectionItem with a media selection, and
            // for a ShortcutItem with a selection or with an icon file found on disk; a null item
            // gives false, and any other item is reported and gives null.
            case 13: {
                ShortcutKeyed item = (ShortcutKeyed) this.first;
                Context context = (Context) this.second;
                MediaState state = (MediaState) this.third;
                if (!(item instanceof QuickAccessAppShortcut)) {
                    if (item instanceof CollectionItem) {
                        if (((ThemeMediaSelection) state.getValue()) != null) {
                            flag = true;
                        }
                    } else if (item instanceof ShortcutItem) {
                        if (((ThemeMediaSelection) state.getValue()) == null) {
                            RomItem romItem = ((ShortcutItem) item).rom;
                            // ROMs whose URI scheme is iisufolder or iisutab are never searched
                            // for icons and stay false.
                            if (!ye4.p(romItem.romUri.getScheme(), "iisufolder")
                                    && !ye4.p(romItem.romUri.getScheme(), "iisutab")) {
                                List files = RomScanner.scan(context, romItem).files;
                                if (!files.isEmpty()) {
                                    // True as soon as one scanned directory holds an icon file
                                    Iterator iterator = files.iterator();
                                    File file;
                                    do {
                                        if (!iterator.hasNext()) {
                                            // Running out of scanned files without a match returns
                                            // false.
                                            return flag;
                                        }
                                        File entry = (File) iterator.next();
                                        directoryCheck: {
                                            if (entry != null && entry.isDirectory()) {
                                                if (!StringUtils2.isBlank("icon")) {
                                                    Iterator extensions = u39.Q(
                                                            new String[]{"png", "jpg", "jpeg", "webp", "gif", "json"}).iterator();
                                                    do {
                                                        if (!extensions.hasNext()) {
                                                            break directoryCheck;
                                                        }
                                                        // Tries icon.png, icon.jpg and so on in order; the
                                                        // first existing regular file ends the inner loop.
                                                        String iconName = CommonUtils.concat2("icon.", (String) extensions.next());
                                                        file = new File(entry, iconName);
                                                        if (!file.isFile()) {
                                                            file = null;
                                                        }
                                                    } while (file == null);
                                                    // file is non-null here, so this continue ends the
                                                    // outer loop and flag becomes true.
                                                    continue;
                                                }
                                            }
                                        }
                                        file = null;
                                    } while (file == null);
                                    flag = true;
                                }
                            }
                        } else {
                            flag = true;
                        }
                    } else if (item != null) {
                        CoroutineErrors.report();
                        return null;
                    }
                } else {
                    flag = true;
                }
                return flag;
            }
            // Returns id when state has that tab; otherwise the item's tabId if state has that
            // tab; otherwise null, including when both id and item are null.
            case 14: {
                String id = (String) this.first;
                RomItem item = (RomItem) this.second;
                BrowserState state = (BrowserState) this.third;
                if (id != null && BrowserStateHelper.hasTab(state, id)) {
                    thing = id;
                } else if (item != null) {
                    String tabId = item.tabId;
                    boolean contains = BrowserStateHelper.hasTab(state, tabId);
                    thing = tabId;
                    if (!contains) {
                        thing = null;
                    }
                }
                return thing;
            }
            // Stores the value in state, then forwards it to the callback.
            case 15: {
                String value = (String) this.first;
                wr2 callback = (wr2) this.second;
                ((lh5) this.third).setValue(value);
                callback.b(value);
                return gq8.a;
            }
            // Sends the item's id to the first callback, then to the second.
            case 16: {
                wr2 callback1 = (wr2) this.first;
                BaseItem item = (BaseItem) this.second;
                wr2 callback2 = (wr2) this.third;
                callback1.b(item.id);
                callback2.b(item.id);
                return gq8.a;
            }
            // Checks whether the host's resolved offset, converted to pixels, lies inside the
            // current Rect2.
            default: {
                AnimationHost host = (AnimationHost) this.first;
                TextStyleParam density = (TextStyleParam) this.second;
                ez7 state = (lh5) this.third;
                // Unpack both float halves, convert them to pixels and pack them again
                long packed = AnimationRunner.resolveOffset(host);
                float xPx = density.toPx(Float.intBitsToFloat((int) (packed >> 32)));
                float yPx = density.toPx(Float.intBitsToFloat((int) (packed & 0xffffffffL)));
                // The high 32 bits carry x and the low 32 bits y as float bits; the mask keeps a
                // negative y from sign-extending into the x half.
                long offsetBits = ((long) Float.floatToRawIntBits(xPx) << 32)
                        | (Float.floatToRawIntBits(yPx) & 0xffffffffL);
                return ((Rect2) state.getValue()).contains(offsetBits);
            }
        }
    }

    /**
     * Builds the branch 11 action; the holder goes into first and the Context into second, which
     * is the order case 11 reads them.
     */
    public DisplayDescriber(Context second, ValueHolder2 first, lh5 third) {
        this.branch = 11;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * General form: any branch with its three inputs in the order that case expects.
     */
    public DisplayDescriber(Object first, Object second, Object third, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
