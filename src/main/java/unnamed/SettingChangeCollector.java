/*
 * Coroutine block that reacts to a setting change carrying a new signature. It selects the
 * settings section that owns the key and pushes the entry's details to the store. invoke builds a
 * fresh copy through create and runs invokeSuspend once, synchronously, returning unit. Work
 * happens only for a nonzero signature, a non-blank key, and a signature different from the one in
 * $trackedSignature$delegate. That holder is then set to the signature, so the same signature is
 * handled once while the holder keeps it.
 */
package unnamed;

public final class SettingChangeCollector extends CountedNode implements Invokable {
    /**
     * Compared with $trackedSignature$delegate and then stored in it; zero means there is nothing
     * to handle.
     */
    public final long $currentSignature;
    public final Action $onSettingChanged;
    public final String $settingKey;
    public final Invokable $selectSection;
    public final ComposableFunction3 $settingsStore;
    public final String $subtitle;
    public final String $summary;
    public final String $title;
    public final StateHolder $trackedSignature$delegate;
    public final IntStateHolder $trackingActive;
    public final StateHolder $trackingChanges$delegate;
    public final StateHolder $trackingStartSignature$delegate;
    public final IntStateHolder $trackingToken;

    public SettingChangeCollector(long delayMillis, String settingKey, Invokable observer, ComposableFunction3 sink, String title, String summary, String subtitle, Action onSettingChanged, StateHolder trackedSignature$delegate, IntStateHolder trackingActive, StateHolder trackingChanges$delegate, StateHolder trackingStartSignature$delegate, IntStateHolder trackingToken, Continuation2 continuation) {
        super(2, continuation);
        this.$currentSignature = delayMillis;
        this.$settingKey = settingKey;
        this.$selectSection = observer;
        this.$settingsStore = sink;
        this.$title = title;
        this.$summary = summary;
        this.$subtitle = subtitle;
        this.$onSettingChanged = onSettingChanged;
        this.$trackedSignature$delegate = trackedSignature$delegate;
        this.$trackingActive = trackingActive;
        this.$trackingChanges$delegate = trackingChanges$delegate;
        this.$trackingStartSignature$delegate = trackingStartSignature$delegate;
        this.$trackingToken = trackingToken;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call runs on a new instance carrying the same captured fields.
        SettingChangeCollector collector = (SettingChangeCollector) create((Continuation2) continuation, (TaskScope) coroutineScope);
        VoidResult unit = VoidResult.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object coroutineScope) {
        // coroutineScope is not used; only the continuation differs from this instance.
        return new SettingChangeCollector(this.$currentSignature, this.$settingKey, this.$selectSection, this.$settingsStore, this.$title, this.$summary, this.$subtitle, this.$onSettingChanged, this.$trackedSignature$delegate, this.$trackingActive, this.$trackingChanges$delegate, this.$trackingStartSignature$delegate, this.$trackingToken, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultChecks.throwOnFailure($result);
        long currentSignature = this.$currentSignature;
        VoidResult unit = VoidResult.INSTANCE;
        if (currentSignature != 0L) {
            String str = this.$settingKey;
            if (str != null && !StringChecks.isBlank(str)) {
                StateHolder trackedSignature = this.$trackedSignature$delegate;
                if (currentSignature != ((Number) trackedSignature.getValue()).longValue()) {
                    // Section that owns the changed setting; unknown keys keep the current one
                    int ordinal;
                    // Three keys map to section 0, SECTION_1_KEYS to 1, the listed library, data
                    // and integration keys to 2, the time-based audio keys to 3, and the update
                    // keys to 6. For example, "audio_time_based" gives 3, while an unknown key
                    // keeps the value held by $trackingActive.
                    if (!str.equals("general_app_language") && !str.equals("general_backups") && !str.equals("data_notifications")) {
                        if (SettingKeys.SECTION_1_KEYS.contains(str)) {
                            ordinal = 1;
                        } else if (str.equals("library_media") || str.equals("library_scraping") || str.equals("library_sources") || str.equals("library_scan_settings") || str.equals("library_connected_services") || str.equals("data_all_media") || str.equals("data_media_cache") || str.equals("retroachievements_cache") || str.equals("data_esde") || str.equals("data_esde_link_options") || str.equals("data_romm") || str.equals("data_romm_link_options") || str.equals("data_romm_collection_toggle") || str.equals("data_screen_scraper") || str.equals("data_thegamesdb") || str.equals("data_steamgriddb") || str.equals("data_preferred_language") || str.equals("data_preferred_region") || str.equals("integrations_discord") || str.equals("integrations_discord_login") || str.equals("integrations_discord_presence") || str.equals("integrations_discord_hide_users")) {
                            ordinal = 2;
                        } else if (str.equals("audio_time_based") || str.equals("audio_time_based_entry")) {
                            ordinal = 3;
                        } else if (str.equals("about_updates") || str.equals("about_notification_policy") || str.equals("updates_check_iisu") || str.equals("updates_emuladores_json") || str.equals("updates_supported_emulators_json") || str.equals("updates_emulator_options_json") || str.equals("updates_starter_pack")) {
                            ordinal = 6;
                        } else {
                            ordinal = this.$trackingActive.getIntValue();
                        }
                    } else {
                        ordinal = 0;
                    }
                    // The section is selected, with false as the second argument, before the store
                    // is updated.
                    this.$selectSection.invoke(new Integer(ordinal), Boolean.FALSE);
                    String title = this.$title;
                    // A null title falls back to "Details" for the store, but the raw title,
                    // possibly null, still goes into PendingDetails.
                    String entryTitle = title == null ? "Details" : title;
                    this.$settingsStore.invoke(str, entryTitle, this.$summary);
                    String str2 = this.$subtitle;
                    if (str2 != null) {
                        // A blank subtitle counts as none, so pending details are recorded only
                        // for a non-blank subtitle.
                        String shownSubtitle = StringChecks.isBlank(str2) ? null : str2;
                        if (shownSubtitle != null) {
                            PendingDetails entry = new PendingDetails(ordinal, shownSubtitle, str, this.$title, this.$summary);
                            this.$trackingChanges$delegate.setValue(entry);
                            this.$trackingStartSignature$delegate.setValue(entry);
                            IntStateHolder trackingToken = this.$trackingToken;
                            // Incrementing the token gives each recorded entry a new value, for
                            // example 4 becoming 5, even when identical details are stored again.
                            trackingToken.setIntValue(trackingToken.getIntValue() + 1);
                        }
                    }
                    // The signature is stored only after the callbacks above have run. If one of
                    // them throws, the signature stays unrecorded and a later run with it is
                    // handled again.
                    trackedSignature.setValue(currentSignature);
                    // Runs last, once per new signature.
                    this.$onSettingChanged.invoke();
                }
            }
        }
        return unit;
    }
}
