/*
 * Builds an achievement overview snapshot for a rom from the tracker's active state and a map of
 * progress records, with debug logging that drops repeated lines. resolveState returns null when
 * the active console differs from the requested one, or when no cached entry exists and the rom
 * has no positive game id. Otherwise it merges progress, cached state and rom fields, trying
 * progress first. The state, tag and last log message are volatile fields read without taking the
 * lock.
 */
package unnamed;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RaOverviewTracker {

    public static final Object LOCK = new Object();
    public static final LruCacheMap stateCache = new LruCacheMap(16, 0.75F, true, 1);
    public static final ConcurrentHashMap sessionStates = new ConcurrentHashMap();
    public static final ConcurrentHashMap roms = new ConcurrentHashMap();

    public final AppScope scope;

    public RaOverviewTracker() {
        ParentJob job = JobFactory.create();
        TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        // The scope runs on the background context under a fresh parent job.
        this.scope = KotlinHelpers.createScope(ContextUtils.plus(job, CoroutineContexts.backgroundContext));
    }

    public volatile String tag;
    public volatile ActiveState state = ActiveState.DEFAULT;
    public volatile String lastLogMessage = "";

    /**
     * Logs only when debug level (3) is enabled for the tag, and skips a message equal to the
     * previous one, so a run of identical lines prints once until a different line arrives.
     */
    public final void logDebug(String paramString) {
        if (!(Log.isLoggable("Browser2RAOverview", 3))) {
            return;
        } else if (KotlinHelpers.areEqual(this.lastLogMessage, paramString)) {
            return;
        } else {
            this.lastLogMessage = paramString;
            Log.d("Browser2RAOverview", paramString);
        }
    }

    public final StateSnapshot resolveState(RomItem paramRom, int paramInt, Map paramMap, String paramString) {
        // Read once into a local, so every lookup below sees one state even if another thread
        // replaces the volatile field.
        ActiveState activestate = this.state;
        Integer integer = activestate.activeConsole;
        // A null active console, or one with a different id, means the state is stale for this
        // request.
        if (integer != null && integer.intValue() == paramInt) {
            CachedState _stateSnapshot = (CachedState) activestate.cachedStates.get(paramRom.id);
            long _earned = 0L;
            long _gameId;
            if (_stateSnapshot != null) {
                _gameId = _stateSnapshot.gameId;
            } else {
                // Fall back to the game id stored on the rom; non-positive ids count as missing
                Long _romGameId = paramRom.remoteRetroAchievementsGameId;
                if (_romGameId == null || _romGameId.longValue() <= 0L) {
                    if (RaOverviewLog.loggable) {
                        this.logDebug("state-miss console=" + paramInt + " rom=" + paramRom.id + " title=" + paramRom.displayName + " mapped=" + activestate.cachedStates.size());
                    }
                    return null;
                }
                _gameId = _romGameId;
            }
            // The long is boxed to Long for the lookup, so the map must be keyed by Long values to
            // match.
            RetroAchievementsGameProgress _progress = (RetroAchievementsGameProgress) paramMap.get(_gameId);
            long _total;
            if (_progress != null) {
                // Totals are clamped at zero; without progress the cached total is used, and
                // without either the total is 0.
                _total = Math.max(_progress.totalAchievements, 0L);
            } else if (_stateSnapshot != null) {
                _total = Math.max(_stateSnapshot.total, 0L);
            } else {
                _total = 0L;
            }
            if (_progress != null) {
                // Earned counts come only from progress; without it both the earned and hardcore
                // counts are 0.
                _earned = Math.max(_progress.earnedAchievements, 0L);
            }
            long _earnedHardcore;
            if (_progress != null) {
                _earnedHardcore = Math.max(_progress.earnedHardcoreAchievements, 0L);
            } else {
                _earnedHardcore = _earned;
            }
            float _fraction = 0f;
            if (_progress != null) {
                // Progress fractions are clamped, so 1.3 becomes 1; without progress earned is 0,
                // so the fraction stays 0 whatever the total.
                _fraction = RangeUtils.coerceIn(_progress.progressFraction, 0f, 1f);
            } else if (_total > 0L) {
                _fraction = (float) _earned / _total;
            }
            if (RaOverviewLog.loggable) {
                String _source;
                // Labels which record supplied the data: progress, then the cached snapshot, then
                // the rom.
                if (_progress != null) {
                    _source = "progress";
                } else {
                    _source = (_stateSnapshot != null) ? "snapshot": "rom";
                }
                this.logDebug("state-hit console=" + paramInt + " rom=" + paramRom.id + " game=" + _gameId + " count=" + _earned + "/" + _total + " mapped=" + activestate.cachedStates.size() + " source=" + _source);
            }
            // Title preference: progress title, then cached title (both only when not blank), then the rom name
            String _title = null;
            if (_progress != null && _progress.title != null && !StringUtils2.isBlank(_progress.title)) {
                _title = _progress.title;
            }
            if (_title == null && _stateSnapshot != null && _stateSnapshot.title != null && !StringUtils2.isBlank(_stateSnapshot.title)) {
                _title = _stateSnapshot.title;
            }
            if (_title == null) {
                _title = paramRom.displayName;
            }

            String _image;

            // The image is a non-blank progress URL if one exists, otherwise the cached URL, which
            // is not checked for blankness.
            if (_progress != null) {
                _image = _progress.imageUrl;
                if (_image != null) {
                    if (StringUtils2.isBlank(_image)) {
                        _image = null;
                    }
                    if (_image == null) {
                        _image = _stateSnapshot != null ? _stateSnapshot.imageUrl: null;
                    }
                } else {
                    _image = _stateSnapshot != null ? _stateSnapshot.imageUrl: null;
                }
            } else {
                _image = _stateSnapshot != null ? _stateSnapshot.imageUrl: null;
            }
            String _id = paramRom.id;
            // The flag after the fraction is true only for a positive total; a total of 0 gives
            // false.
            return new StateSnapshot(true, _id, _gameId, _title, _image, _earned, _earnedHardcore, _total, _fraction, _total > 0L, paramString);
        }
        // On the stale-console path the line is logged only when logging is enabled, and null is
        // returned either way.
        if (RaOverviewLog.loggable) {
            Integer _active = activestate.activeConsole;
            String _rom = paramRom.id;
            this.logDebug("state-stale console=" + paramInt + " active=" + _active + " rom=" + _rom);
            return null;
        }
        return null;
    }
}
