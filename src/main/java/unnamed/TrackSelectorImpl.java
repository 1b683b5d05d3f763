/*
 * Chooses media tracks and keeps the selection parameters, audio attributes and an optional
 * spatializer behind one lock. Static helpers merge per-group overrides, score language matches,
 * test format support bits and pick the best group of tracks for a renderer type with a
 * comparator. The setters swap the value under the lock and, only when it changed, send message 10
 * to the player's handler outside the lock. Notifications are skipped while player is null.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Pair;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class TrackSelectorImpl {
    private static final String TAG = "DefaultTrackSelector";
    public static final ComparatorOrdering fourElementsLazy = ComparatorOrdering.of(new IndexedComparator(4));
    public static final ComparatorOrdering fiveElementsLazy = ComparatorOrdering.of(new IndexedComparator(5));

    /**
     * Guards parameters and audioAttributes, and the spatializer fields read in
     * updateSpatializationState; the player is messaged only after leaving it.
     */
    public final Object lock;
    public final Context appContext;
    public final TrackCache trackInfoCache;
    public SelectorListener rendererCapabilities;

    public PlayerInternal player;
    public AudioAttributesData audioAttributes;
    public TrackParams parameters;
    public final boolean spatializerDisabled;
    public SpatializerHolder spatializer;

    /**
     * A null context is tolerated: appContext stays null, no spatializer is created, and the
     * warning below fires if the default parameters constrain the channel count.
     */
    public TrackSelectorImpl(Context context) {

        TrackCache trackInfoCache = new TrackCache(10);
        int defaultParams = TrackParams.BASE_VALUE;
        TrackParamsBuilder cb = new TrackParamsBuilder(context);
        TrackParams params = new TrackParams(cb);
        lock = new Object();
        appContext = context != null ? context.getApplicationContext() : null;
        this.trackInfoCache = trackInfoCache;
        this.parameters = params;
        this.audioAttributes = AudioAttributesData.DEFAULT;
        spatializerDisabled = context != null && ArrayUtils.disablesSpatializer(context);
        // The platform Spatializer API exists only from API level 32, so older devices leave
        // spatializer null.
        if (!spatializerDisabled
                && context != null
                && ArrayUtils.SDK_INT >= 32) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            spatializer =
                    audioManager != null ? new SpatializerHolder(audioManager.getSpatializer()) : null;
        }
        if (parameters.constrainAudioChannelCount && context == null) {
            ColorUtils2.logWarning(TAG, "Audio channel count constraints cannot be applied without reference to"
                    + " Context. Build the track selector instance with one of the"
                    + " non-deprecated constructors that take a Context argument.");
        }
    }

    /**
     * Maps each track type to one override. A later override replaces an earlier one of the same
     * type only when the earlier one lists no track indices and the later one does, e.g. an empty
     * then a non-empty override keeps the non-empty one, while two non-empty ones keep the first.
     */
    public static void collectOverrides(
            TrackGroupList trackGroups, TrackParams params, HashMap overridesOut) {
        for (int i = 0; i < trackGroups.length; i++) {
            TrackGroupInfo trackGroup = trackGroups.get(i);
            TrackOverride override = (TrackOverride) params.overrides.get(trackGroup);
            if (override != null) {
                TrackGroupInfo mappedGroup = override.trackGroup;
                TrackOverride existingOverride = (TrackOverride) overridesOut.get(mappedGroup.type);
                if (existingOverride == null
                        || (existingOverride.trackIndices.isEmpty() && !override.trackIndices.isEmpty())) {
                    overridesOut.put(mappedGroup.type, override);
                }
            }
        }
    }

    /**
     * Returns a score for how well the language of a format matches a language.
     * <p>
     * <ul>
     *   <li>4 if the language equals the format's language exactly.
     *   <li>3 if one normalized language starts with the other.
     *   <li>2 if both languages share the part before the first '-'.
     *   <li>1 if undetermined format languages are allowed and the format has none.
     *   <li>0 otherwise.
     * </ul>
     *
     * @param format              The format whose language is scored.
     * @param language            The language to match.
     * @param allowUndeterminedFormatLanguage Whether matches with an empty or undetermined language
     *                            tag are allowed.
     * @return The score.
     */
    public static int scoreFormatMatch(dm2 format, String language, boolean allowUndeterminedFormatLanguage) {
        // An exact match needs a non-empty language, so an empty argument never scores 4.
        if (!TextUtils.isEmpty(language)
                && language.equals(format.d)) {
            return 4;
        }
        // Empty strings and "und" both become null, which routes the pair to the undetermined
        // branch below.
        String formatLanguage = normalizeLanguage(language);
        String normalizedFormatLanguage = normalizeLanguage(format.d);
        if (normalizedFormatLanguage != null && formatLanguage != null) {
            // Examples: "en" against "en-US" gives 3 by prefix, "zh-Hans" against "zh-Hant" gives
            // 2 through the shared "zh", and "en" against "fr" gives 0.
            return normalizedFormatLanguage.startsWith(formatLanguage)
                    || formatLanguage.startsWith(normalizedFormatLanguage)
                    ? 3
                    : normalizedFormatLanguage.split("-", 2)[0].equals(formatLanguage.split("-", 2)[0])
                    ? 2
                    : 0;
        } else {
            // Only the format's language decides the 1 here; an undetermined argument against a
            // format with a language gives 0.
            return allowUndeterminedFormatLanguage && normalizedFormatLanguage == null ? 1 : 0;
        }
    }

    public static boolean isSupportedFormat(int formatSupport, boolean allowExceedsCapabilities) {
        // Only the low three bits count, e.g. 12 masks to 4 and passes, while 3 passes only when
        // exceeding capabilities is allowed.
        int maskedSupport = formatSupport & 0b111;
        return maskedSupport == 4 || allowExceedsCapabilities && maskedSupport == 3;
    }

    public static String normalizeLanguage(String language) {
        return TextUtils.isEmpty(language) || TextUtils.equals(language, "und") ? null : language;
    }

    /**
     * Scans every renderer of the requested type and each of its groups, turning the track infos
     * the selector returns into candidate selections. It returns the comparator's maximum as a
     * TrackDefinition of the chosen group and track slots, paired with the first track's index, or
     * null when no track qualifies.
     */
    public static Pair selectTrackIndices(
            int rendererType,
            MappedTracks mappedTrackInfo,
            int[][][] formatSupport,
            PopupConfig selector,
            Comparator comparator) {
        int rendererCount = mappedTrackInfo.rendererCount;
        ArrayList possibleSelections = new ArrayList<>();
        for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
            if (rendererType == mappedTrackInfo.rendererTypes[rendererIndex]) {
                TrackGroupList rendererTrackGroups = mappedTrackInfo.rendererTrackGroups[rendererIndex];
                for (int groupIndex = 0; groupIndex < rendererTrackGroups.length; groupIndex++) {
                    TrackGroupInfo trackGroup = rendererTrackGroups.get(groupIndex);
                    ImmutableList3 trackSupport = selector.getTrackInfos(rendererIndex, trackGroup, formatSupport[rendererIndex][groupIndex]);
                    // Reset per group, so tracks are never grouped across groups.
                    boolean[] usedTrackIndices = new boolean[trackGroup.length];
                    for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                        SlotReference trackInfo = (SlotReference) trackSupport.get(trackIndex);
                        int trackSelectionSlot = trackInfo.getSlot();
                        // Slot 0 tracks are never selectable, and tracks already absorbed into an
                        // earlier group are skipped.
                        if (usedTrackIndices[trackIndex] || trackSelectionSlot == 0) {
                            continue;
                        }
                        AbstractCollection possibleSelection;
                        if (trackSelectionSlot == 1) {
                            possibleSelection = ImmutableList2.ofOne(trackInfo);
                        } else {
                            // Group the later tracks of slot 2 that match this track into one selection.
                            possibleSelection = new ArrayList<>();
                            possibleSelection.add(trackInfo);
                            // Only later tracks are checked, e.g. slots [2, 1, 2] where track 0
                            // matches track 2 give one candidate {0, 2} and a separate one {1}.
                            for (int otherTrackIndex = trackIndex + 1; otherTrackIndex < trackGroup.length; otherTrackIndex++) {
                                SlotReference otherTrackInfo = (SlotReference) trackSupport.get(otherTrackIndex);
                                if (otherTrackInfo.getSlot() == 2 && trackInfo.matches(otherTrackInfo)) {
                                    possibleSelection.add(otherTrackInfo);
                                    usedTrackIndices[otherTrackIndex] = true;
                                }
                            }
                        }
                        possibleSelections.add(possibleSelection);
                    }
                }
            }
        }
        if (possibleSelections.isEmpty()) {
            return null;
        } else {
            // The comparator ranks whole candidate lists, not single tracks.
            List bestSelection = (List) Collections.max(possibleSelections, comparator);
            int[] tracks = new int[bestSelection.size()];
            for (int i = 0; i < bestSelection.size(); i++) {
                tracks[i] = ((SlotReference) bestSelection.get(i)).slot;
            }
            // Every member of a candidate comes from the same group, so the first one supplies the
            // group and index for the result.
            SlotReference firstTrackInfo = (SlotReference) bestSelection.get(0);
            return Pair.create(new TrackDefinition(0, firstTrackInfo.group, tracks), firstTrackInfo.index);
        }
    }

    public final TrackParams getParameters() {
        synchronized (lock) {
            return parameters;
        }
    }

    /**
     * The decision is taken under the lock, but the player message is sent after releasing it.
     */
    public final void updateSpatializationState() {
        boolean enableSpatialization;
        synchronized (lock) {
            enableSpatialization =
                    parameters.constrainAudioChannelCount
                            && !spatializerDisabled
                            && ArrayUtils.SDK_INT >= 32
                            && spatializer != null
                            && spatializer.enabled;
        }
        if (enableSpatialization) {
            PlayerInternal player = this.player;
            if (player != null) {
                player.handler.sendMessage(
                        10);
            }
        }
    }

    public final void setAudioAttributes(AudioAttributesData newAudioAttributes) {
        boolean audioAttributesChanged;
        synchronized (lock) {
            // Equal attributes are still stored but trigger no spatialization update.
            audioAttributesChanged = !this.audioAttributes.equals(newAudioAttributes);
            audioAttributes = newAudioAttributes;
        }
        if (audioAttributesChanged) {
            updateSpatializationState();
        }
    }

    /**
     * A TrackParams override is installed directly first. In every case a builder then copies the
     * current parameters, applies the override, and installs the result.
     */
    public final void applyParametersOverride(SelectionParameters parametersOverride) {
        if (parametersOverride instanceof TrackParams) {
            setParametersInternal((TrackParams) parametersOverride);
        }
        TrackParamsBuilder builder = new TrackParamsBuilder(getParameters());
        builder.set(
                parametersOverride);
        setParametersInternal(new TrackParams(builder));
    }

    public final void setParametersInternal(TrackParams newParameters) {
        // A null argument fails here, before the lock is taken or anything is stored.
        newParameters.getClass();
        boolean parametersChanged;
        synchronized (lock) {
            parametersChanged = !parameters.equals(newParameters);
            parameters = newParameters;
        }
        if (parametersChanged) {
            // The missing-context warning is only logged when the parameters actually changed.
            if (newParameters.constrainAudioChannelCount && appContext == null) {
                ColorUtils2.logWarning(
                        TAG,
                        "Audio channel count constraints cannot be"
                                + " applied without reference to Context. Build the track selector instance"
                                + " with one of the non-deprecated constructors that take a Context argument.");
            }
            PlayerInternal player = this.player;
            if (player != null) {
                player.handler.sendMessage(
                        10);
            }
        }
    }
}
