/*
 * Updates stored preference entries for one package in one of five modes, using a config object
 * passed in as the receiver. invoke goes through create, which copies the package, pin flag and
 * mode into a new instance and stores the receiver on it; invokeSuspend then runs straight through
 * and returns the unit value. Modes 0 to 2 edit an encoded list of ids, and modes 0 and 1 also
 * save or remove a shortcut record. Mode 3 edits an encoded map of pinned flags, and any other
 * mode edits an encoded map of enabled flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PinnedShortcutsUpdate extends CountedNode implements Invokable {

    /**
     * Both constructors leave this null and only create sets it, so invokeSuspend must run on an
     * instance made by create or config.get throws.
     */
    public Object receiver;
    public final int mode;
    public final String packageName;
    public final boolean pin;

    public PinnedShortcutsUpdate(String packageName, boolean pin, Continuation2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.packageName = packageName;
        this.pin = pin;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((PinnedShortcutsUpdate) this.create((Continuation2) continuation, receiver)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        // Keeps the mode, so the copy runs the same branch as this instance.
        PinnedShortcutsUpdate self = new PinnedShortcutsUpdate(this.packageName, this.pin, completion, this.mode);
        self.receiver = value;
        return self;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        UnitResult done = UnitResult.INSTANCE;
        ConfigSource config = (ConfigSource) this.receiver;
        switch (this.mode) {
            case 0: {
                ResultUtils.throwOnFailure(value);
                PropertyHandle[] routes = PreferenceKeys.ROUTES;
                String shortcutId = CommonUtils.concat("app-", packageName);
                PreferenceKey pinnedKey = PreferenceKeys.PINNED_IDS;
                // Copies the decoded list into a mutable ArrayList before editing; the stored
                // value must be a String or null for the cast to succeed.
                ArrayList pinnedIds = new ArrayList(PreferenceKeys.decodeList((String) config.get(pinnedKey)));
                // Passes the list to CollectionUtils.sort with a comparator built from the package
                // name before any append.
                CollectionUtils.sort(pinnedIds, new FileNameComparator(packageName, 13));
                if (pin) {
                    // Pinning appends the package at the end of the list, after that call.
                    pinnedIds.add(packageName);
                }
                // An empty list deletes the key instead of storing an empty encoding.
                if (pinnedIds.isEmpty()) {
                    config.remove(pinnedKey);
                } else {
                    config.put(pinnedKey, PreferenceKeys.encodeList(pinnedIds));
                }
                if (pin) {
                    // Here the package name goes in the third argument, while mode 1 passes it in
                    // the fourth.
                    PreferenceKeys.saveShortcut(config, shortcutId, packageName, null);
                } else {
                    PreferenceKeys.removeShortcut(config, shortcutId);
                }

                return done;
            }
            case 1: {
                ResultUtils.throwOnFailure(value);
                String slotId = PreferenceKeys.shortcutId(this.packageName);
                PreferenceKey removedKey = PreferenceKeys.REMOVED_IDS;
                ArrayList removedIds = new ArrayList(PreferenceKeys.decodeList((String) config.get(removedKey)));
                CollectionUtils.sort(removedIds, new FileNameComparator(packageName, 16));
                if (this.pin) {
                    removedIds.add(this.packageName);
                }
                if (removedIds.isEmpty()) {
                    config.remove(removedKey);
                } else {
                    config.put(removedKey, PreferenceKeys.encodeList(removedIds));
                }
                if (this.pin) {
                    PreferenceKeys.saveShortcut(config, slotId, null, this.packageName);
                } else {
                    PreferenceKeys.removeShortcut(config, slotId);
                    // In this mode the unpin path also logs an event that carries the package
                    // name.
                    PreferenceKeys.logEvent(config, "shortcut_removed", ShortcutExtras.of(this.packageName));
                }

                return done;
            }
            case 2: {
                ResultUtils.throwOnFailure(value);
                PreferenceKey orderKey = PreferenceKeys.ORDER_IDS;
                ArrayList orderIds = new ArrayList(PreferenceKeys.decodeList((String) config.get(orderKey)));
                CollectionUtils.sort(orderIds, new FileNameComparator(packageName, 17));
                if (this.pin) {
                    orderIds.add(this.packageName);
                }
                if (orderIds.isEmpty()) {
                    config.remove(orderKey);
                } else {
                    // Only this mode passes the list through distinct before encoding it.
                    config.put(orderKey, PreferenceKeys.encodeList(CollectionsKt2.toList(CollectionsKt2.distinct(orderIds))));
                }
                if (!this.pin) {
                    // The shortcut is removed by the package name itself rather than a derived id,
                    // and pinning saves no shortcut.
                    PreferenceKeys.removeShortcut(config, this.packageName);
                }

                return done;
            }
            case 3: {
                ResultUtils.throwOnFailure(value);
                PreferenceKey pinnedMapKey = PreferenceKeys.PINNED_MAP;
                LinkedHashMap map = new LinkedHashMap((Map) PreferenceKeys.decodeMap((String) config.get(pinnedMapKey)));
                // Keeps pinned entries only: pin stores TRUE, unpin removes the key, and an empty
                // map then deletes the preference.
                if (this.pin) {
                    map.put(this.packageName, Boolean.TRUE);
                } else {
                    map.remove(this.packageName);
                }
                if (map.isEmpty()) {
                    config.remove(pinnedMapKey);
                } else {
                    config.put(pinnedMapKey, PreferenceKeys.encodeMap(map));
                }
                return done;
            }
            default: {
                ResultUtils.throwOnFailure(value);
                PreferenceKey enabledKey = PreferenceKeys.ENABLED_MAP;
                LinkedHashMap enabledMap = new LinkedHashMap((Map) PreferenceKeys.decodeMap((String) config.get(enabledKey)));
                // Unlike mode 3, both states are stored as boxed Booleans, and the map is always
                // written back because it holds at least this entry.
                enabledMap.put(packageName, this.pin);
                config.put(enabledKey, PreferenceKeys.encodeMap(enabledMap));
                return done;
            }
        }
    }

    /**
     * Same fields as the first constructor with the arguments reordered; the receiver also stays
     * null here.
     */
    public PinnedShortcutsUpdate(boolean pin, String packageName, Continuation2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.pin = pin;
        this.packageName = packageName;
    }
}
