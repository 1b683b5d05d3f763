/*
 * Drives one looping background video on a PlayerView for a given priority, building, preparing
 * and releasing a player as the view, media URI, lifecycle flag and enable flag change.
 * publishState records this controller's snapshot in the shared PublishRegistry and applies the
 * split-playback flags that the registry hands back. startPlayback plays only while that flag is
 * set, the lifecycle is active, a view and URI exist and the URI is not the last one that failed.
 * Each newly prepared URI is stored as a playback attempt in shared preferences. The error
 * callback matches the failure to its stored attempt, throttles a user notification, tears the
 * player down and calls the failure listener.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.Display;

import com.calnovik.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered as a player listener in startPlayback and unregistered in releasePlayer, so the
 * callbacks below only fire while this controller owns a player.
 */
public final class BackgroundVideoController implements PlayerEventListener2 {
    public final Context context;
    public final VideoPriority priority;
    public Uri mediaUri;
    public PlayerView playerView;
    /**
     * Starts true in the constructor; when false, startPlayback still prepares a new URI but then
     * pauses and releases the player.
     */
    public boolean playbackEnabled;
    /**
     * Must be true, together with a non-null mediaUri and playerView, for startPlayback to keep a
     * player and for publishState to report the controller as active.
     */
    public boolean lifecycleActive;
    public VideoSurfaceView player;

    /**
     * Record of the attempt persisted for the URI being played; it is cleared by releasePlayer and
     * by the error handler.
     */
    public PlaybackAttempt currentAttempt;

    public ThemeVideoSafety themeSafety;
    /**
     * Written only through setSplitPlayback, which publishState calls with values from the
     * registry; startPlayback refuses to play while it is false.
     */
    public boolean splitPlayback;
    /**
     * Set to the URI that just failed; startPlayback releases instead of playing while mediaUri
     * still equals it.
     */
    public android.net.Uri failureNotifiedUri;
    /**
     * URI last handed to the player, so an unchanged URI is resumed rather than prepared again;
     * releasePlayer nulls it, so a freshly built player is always prepared.
     */
    public Uri preparedUri;
    /**
     * Invoked from onEventsFlushed.
     */
    public PlaybackCallback readyListener;
    /**
     * Invoked at the end of the error handler, after the player has been released.
     */
    public PlaybackCallback failureListener;
    public ControllerHook hook;

    public BackgroundVideoController(Context context, VideoPriority priority) {
        this.context = context;
        this.priority = priority;
        this.playbackEnabled = true;
    }

    /**
     * Binds a new view, moving the player's surface off the old view, or, when the same view is
     * passed again, only republishes state and re-runs startPlayback.
     */
    public final void setPlayerView(PlayerView playerView) {
        if (this.playerView == playerView) {
            publishState();
            startPlayback();
            return;
        }

        VideoSurfaceView player = this.player;
        if (player != null) {
            PlayerView playerView2 = this.playerView;
            if (playerView2 != null) {
                player.verifyThread();
                // The surface is cleared only when the player is still rendering into the outgoing
                // view, so a surface that belongs to some other view is left in place.
                if (playerView2 == player.surfaceView) {
                    player.verifyThread();
                    player.clearVideo();
                    player.setVideoSurface(null);
                    player.setVideoSurfaceSize(0, 0);
                }
            }
        }

        PlayerView playerView2 = this.playerView;
        if (playerView2 != null) {
            // The outgoing view loses its action so it stops calling back into this controller.
            playerView2.action = null;
        }

        this.playerView = playerView;
        playerView.action = new SwitchingAction(5, this);

        VideoSurfaceView communicatePlayer = this.player;
        if (communicatePlayer != null) {
            // An existing player is moved to the new view at once, and the view receives the
            // current video size so its layout is right before the next size event arrives.
            communicatePlayer.attachView(playerView);

            communicatePlayer.verifyThread();
            VideoSize videoSize = communicatePlayer.videoSize;
            videoSize.getClass();
            playerView.applyVideoSize(videoSize);
        }
        // publishState runs first because it may change splitPlayback; the field is set
        // synchronously even when the follow-up action is posted, so startPlayback sees the new
        // value.
        publishState();
        startPlayback();
    }

    /**
     * Publishes a snapshot of this controller into PublishRegistry and applies the split-playback
     * changes the registry computes for every controller it holds.
     */
    public final void publishState() {
        try {
            PlayerView view = playerView;
            // A view that is not attached to a window counts as no view, so it gives no display id
            // and cannot make the state active.
            if (view != null && !view.isAttachedToWindow()) {
                view = null;
            }
            Uri uri = mediaUri;
            Integer displayId;
            Display display;
            if (view != null && (display = view.getDisplay()) != null) {
                displayId = display.getDisplayId();
            } else {
                displayId = null;
            }
            boolean exclusive = mediaUri != null && MediaPreviewHelper.isExclusivePlayback(mediaUri);

            String identityKey = null;
            Uri keyUri = mediaUri;
            if (keyUri != null) {
                String path = keyUri.getPath();
                if (path != null) {
                    if (!Objects.areEqual(keyUri.getScheme(), "file")) {
                        path = null;
                    }
                    if (path != null) {
                        File file = new File(path);
                        if (!file.exists()) {
                            file = null;
                        }
                        if (file != null) {
                            MediaInfo info;
                            // On the main thread only peekCached is consulted; when it returns
                            // null, the canonical path becomes the key, the same as for media info
                            // without an identity key.
                            if (Objects.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                                info = MediaInfoReader.peekCached(file);
                            } else {
                                info = MediaInfoReader.read(file);
                            }
                            if (info != null) {
                                identityKey = info.identityKey;
                                if (identityKey == null) {
                                    identityKey = file.getCanonicalPath();
                                }
                            } else {
                                identityKey = file.getCanonicalPath();
                            }
                        }
                    }
                }
            }

            boolean split = mediaUri != null && MediaPreviewHelper.isSplitPlayback(mediaUri);
            boolean active = playbackEnabled && lifecycleActive && mediaUri != null && view != null;

            ArrayList changes;
            synchronized (PublishRegistry.INSTANCE) {
                LinkedHashMap states = PublishRegistry.states;
                PublishedState previous = (PublishedState) states.get(this);
                long activationOrder;
                // Each activation takes the next value of a global counter, while an inactive
                // publish keeps its earlier order or 0 if it has none. Example: with the counter
                // at 4, becoming active stores 5; a later inactive publish still stores 5.
                if (active) {
                    activationOrder = PublishRegistry.activationCounter + 1L;
                    PublishRegistry.activationCounter = activationOrder;
                } else if (previous != null) {
                    activationOrder = previous.activationOrder;
                } else {
                    activationOrder = 0L;
                }
                states.put(this, new PublishedState(uri, displayId, priority, exclusive, identityKey, split, active,
                        activationOrder));
                // collectChanges runs under the same registry lock as the put, so it sees this
                // snapshot together with every other controller's entry.
                changes = PublishRegistry.collectChanges();
            }
            // Changes are applied after the lock is released; each pair names a controller, which
            // may be a different one, and its new split flag.
            for (ValuePair change : (ArrayList<ValuePair>) changes) {
                ((BackgroundVideoController) change.first).setSplitPlayback((Boolean) change.second);
            }
        } catch (Throwable thrown) {
            // getCanonicalPath can throw a checked IOException; rethrow passes it on unchanged
            // rather than wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * A repeated value is ignored. Otherwise the field is updated on the calling thread and the
     * action runs inline on the main thread or is posted to the main handler.
     */
    public final void setSplitPlayback(boolean splitPlayback) {
        if (this.splitPlayback == splitPlayback) return;


        this.splitPlayback = splitPlayback;

        DispatchAction2 action = new DispatchAction2(this, splitPlayback, 1);
        if (Objects.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            action.invoke();
            return;
        }
        MediaPreviewHelper.mainHandler.post(new ObjectRunnable(4, action));
    }

    /**
     * Either releases the player when playback is not allowed, or makes sure a player exists, is
     * bound to the view, has the current URI prepared and is playing or paused according to
     * playbackEnabled.
     */
    public final void startPlayback() {
        Uri uri = mediaUri;
        PlayerView view = playerView;
        if (!lifecycleActive || uri == null || view == null) {
            VideoSurfaceView player2 = player;
            if (player2 != null) {
                player2.setPlayWhenReady(false);
            }
            releasePlayer();
            return;
        }
        // Playback also needs the registry to have granted split playback and the URI not to be
        // the one that last failed; otherwise the player is paused and released.
        if (!splitPlayback || Objects.areEqual(failureNotifiedUri, uri)) {
            VideoSurfaceView player2 = player;
            if  (player2 != null) {
                player2.setPlayWhenReady(false);
            }
            releasePlayer();
            return;
        }

        VideoSurfaceView communicatePlayer = player;
        if (communicatePlayer == null) {
            Context context = this.context;


            // A player is built lazily the first time playback is allowed and reused until
            // releasePlayer drops it.
            ExoPlayerBuilder playerBuilder = new ExoPlayerBuilder(context);
            LoadControlBuilder allocatorBuilder = new LoadControlBuilder();
            // These checks keep the buffer settings consistent: the minimum buffer of 7000 ms is
            // at least both start thresholds (500 and 1000 ms), the maximum is at least the
            // minimum, and the back buffer is not negative.
            DefaultLoadControl.assertGreaterOrEqual(500, 0, "bufferForPlaybackMs", "0");
            DefaultLoadControl.assertGreaterOrEqual(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
            DefaultLoadControl.assertGreaterOrEqual(7000, 500, "minBufferMs", "bufferForPlaybackMs");
            DefaultLoadControl.assertGreaterOrEqual(7000, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            DefaultLoadControl.assertGreaterOrEqual(7000, 7000, "maxBufferMs", "minBufferMs");
            DefaultLoadControl.assertGreaterOrEqual(0, 0, "backBufferDurationMs", "0");
            DefaultLoadControl loadControl = new DefaultLoadControl(allocatorBuilder, 7000, 7000, 500, 1000, 20971520);


            // The builder must not have been built yet before its load control factory is
            // replaced.
            Assertions.checkState(!playerBuilder.built);
            playerBuilder.loadControlFactory = new LoadControlFactory(1, loadControl);
            VideoSurfaceView player2 = playerBuilder.build();

            player2.setVideoScalingMode(new ScalingMode(3));

            player2.verifyThread();
            TrackSelections trackSelections = player2.internalState.getTrackSelections();
            trackSelections.getClass();
            // The player's current track selection parameters are copied into a builder, reset,
            // and set back on the player.
            TrackSelectionBuilder selectionBuilder = new TrackSelectionBuilder(trackSelections);
            selectionBuilder.reset();
            player2.setTrackSelector(new TrackSelections(selectionBuilder));
            player2.initialize();
            player2.resetState();
            player2.setPlayWhenReady(false);
            player2.verifyThread();
            player2.repeatMode = 2;
            player2.sendRendererMessage(2, 2, 4);
            // Adding this controller routes errors, size changes and flush events here;
            // releasePlayer removes it again.
            player2.listeners.add(this);
            if (playerView != null) {
                player2.attachView(playerView);
            }

            player = player2;
            communicatePlayer = player2;
        }
        // The player is always bound to the view captured at the top of this call, even when it
        // was just created.
        communicatePlayer.attachView(view);

        communicatePlayer.verifyThread();
        VideoSize videoSize = communicatePlayer.videoSize;
        videoSize.getClass();
        view.applyVideoSize(videoSize);

        // Preparation happens only for a URI that differs from preparedUri; the same URI skips
        // straight to play or pause.
        if (!Objects.areEqual(preparedUri, uri)) {
            preparedUri = uri;


            PlaybackAttempt previousAttempt = currentAttempt;

            // The previous attempt's stored record is removed before a new one is written; the id
            // is null when there was none.
            EmptyMarker.INSTANCE.remove(context, previousAttempt != null ? previousAttempt.attemptId : null);

            Context context2 = this.context;
            ThemeVideoSafety safety = null;
            if (!Objects.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                String safetyPath = uri.getPath();
                if (safetyPath != null && Objects.areEqual(uri.getScheme(), "file")) {
                    File safetyFile = new File(safetyPath);
                    if (safetyFile.exists()) {
                        safety = ThemeVideoSafetyChecker.check(context2, safetyFile, 1);
                    }
                }
            }
            this.themeSafety = safety;
            //safety unsafe case!
            if (safety != null&&safety.isUnsafe()) {
                SafetyLevel level = safety.level;
                // Reasons are joined with ";" and cut to 220 characters by StringUtils2.truncate
                // before they are logged.
                String reasons0SemicolonJoined = StringUtils2.truncate(220,
                        CollectionUtils.joinToString(safety.reasons, ";", null, null, 0, null, 62));
                String reason = "Theme video safety level=" + level + " reason=" + reasons0SemicolonJoined + " uri=" + uri;
                Log.w("BackgroundVideo",reason);

                DiagnosticsLogger.INSTANCE.log("W", "BackgroundVideo",reason, null);
            }

            ThemeVideoSafety communicateSafety = this.themeSafety;

            Display display2 = view.getDisplay();
            Integer communicateDisplayId = display2 != null ? display2.getDisplayId() : null;

            String priorityName = this.priority.name();

            ThemeVideoSafety s1 = communicateSafety;
            priorityName.getClass();
            long startedAtMillis = System.currentTimeMillis();

            String filePath = uri.getPath();
            File file = null;
            if (filePath != null && Objects.areEqual(uri.getScheme(), "file")) {
                file = new File(filePath);
            }

            MediaInfo info = null;

            // Media info from the safety check is preferred; otherwise it is obtained the same way
            // as in publishState, using only the cache on the main thread.
            if (s1 != null) {
                info = s1.info;
            }
            if (info == null && file!= null && file.exists()) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    info = MediaInfoReader.peekCached(file);
                } else {

                    info = MediaInfoReader.read(file);
                }
            }

            String themeDirectory = null;
            File parentFile;
            File themesDir;
            File assetsDir;
            File rootDir;
            if (file != null && (parentFile = file.getParentFile()) != null
                    && (themesDir = parentFile.getParentFile()) != null
                    && NameMatcher.matches(themesDir.getName(), "Themes")
                    && (assetsDir = themesDir.getParentFile()) != null
                    && NameMatcher.matches(assetsDir.getName(), "assets")
                    && (rootDir = assetsDir.getParentFile()) != null
                    && NameMatcher.matches(rootDir.getName(), "calnoVik")) {
                themeDirectory = parentFile.getName();
            }

            // The attempt id is built from the display id (-1 with no display), the URI's hash,
            // the start time and the priority, so restarts of the same URI get different ids.
            String attemptId = ArrayListFactory.concat(
                    communicateDisplayId != null ? communicateDisplayId : -1,
                    uri.toString().hashCode(),
                    ":",
                    ":",
                    BundleBuilder.concat(startedAtMillis, "theme-video:", ":", priorityName)
            );
            String uriString = uri.toString();
            uriString.getClass();

            String absolutePath = file != null ? file.getAbsolutePath() : null;
            String fileSha256 = file != null ? FileDigests.sha256(file) : null;

            MediaInfo mediaInfo = info;
            Integer width = mediaInfo!=null?mediaInfo.width:null;
            Integer height = mediaInfo!=null?mediaInfo.height:null;
            Float frameRate = mediaInfo!=null?mediaInfo.frameRate:null;
            Long durationMs = mediaInfo!=null?mediaInfo.durationMs:null;
            Long sizeBytes;
            // sizeBytes falls back to the file's length, and themeName falls back to the media
            // identity key.
            if (mediaInfo == null || (sizeBytes = mediaInfo.sizeBytes) == null) {
                sizeBytes = file != null ? (Long) file.length() : null;
            }
            String themeName;
            if (s1 == null || (themeName = s1.themeName) == null) {
                themeName = mediaInfo != null ? mediaInfo.identityKey : null;
            }
            String safetyLevel = s1!=null?s1.level.name():null;
            // Only the first safety reason is kept on the attempt.
            String safetyReason = s1!=null?(String)CollectionUtils.firstOrNull(s1.reasons):null;

            PlaybackAttempt attempt = new PlaybackAttempt(
                            attemptId,
                            startedAtMillis,
                            uriString,
                            absolutePath,
                            themeDirectory,
                    fileSha256,
                            communicateDisplayId,
                            priorityName,
                            width,
                            height,
                            frameRate,
                            durationMs,
                            sizeBytes,
                            themeName,
                            safetyLevel,
                            safetyReason
            );

            // The stored attempt list is read, filtered and rewritten under the EmptyMarker lock,
            // the same lock the error handler holds while it edits that list.
            synchronized (EmptyMarker.INSTANCE) {
                Iterable<PlaybackAttempt> iterable = EmptyMarker.readAttempts(context2);
                // keep attempts from the last 30 minutes
                ArrayList<PlaybackAttempt> recent = new ArrayList<>();
                for (PlaybackAttempt candidate : iterable) {
                    // Example: an attempt that started 2,400,000 ms before this one fails the
                    // 1,800,000 ms test and is dropped.
                    if (startedAtMillis - candidate.startedAtMillis <= 1800000L) {
                        recent.add(candidate);
                    }
                }
                // drop older attempts for the same uri, priority and display
                ArrayList<PlaybackAttempt> others = new ArrayList<>();
                for (PlaybackAttempt candidate : recent) {
                    if (candidate.uriString.equals(attempt.uriString)
                            && candidate.priorityName.equals(attempt.priorityName)
                            && Objects.areEqual(candidate.displayId, attempt.displayId)) {
                        continue;
                    }
                    others.add(candidate);
                }
                ArrayList<PlaybackAttempt> updated = new ArrayList<>(others);
                updated.add(attempt);
                // The new attempt is appended last, and CollectionUtils.limit caps the list at 8
                // entries before it is serialized.
                Iterable<PlaybackAttempt> iterable1 = CollectionUtils.limit(8, updated);
                Iterator<PlaybackAttempt> iterable2 = iterable1.iterator();
                JSONArray p1 = new JSONArray();
                while (iterable2.hasNext()) {
                    PlaybackAttempt p2 = iterable2.next();
                    JSONObject jsonObject = ThemeVideoJson.toJson(p2);
                    p1.put(jsonObject);
                }
                String s2 = p1.toString();


                // commit writes synchronously and replaces the whole active_attempts array, tagged
                // schema 1.
                context2.getApplicationContext().getSharedPreferences("theme_video_playback_recovery", 0).edit().putInt("schema", 1).putString("active_attempts", s2).commit();
            }
            // currentAttempt is set only after the record is persisted, so its id matches what the
            // error handler will look up.
            this.currentAttempt = attempt;


            communicatePlayer.setMediaItem(MediaItemFactory.fromUri(uri));
            communicatePlayer.prepare();
        }

        // When playback is disabled, a URI that was just prepared is released again, which also
        // removes the attempt record written above and clears preparedUri.
        if (!playbackEnabled) {
            communicatePlayer.setPlayWhenReady(false);
            releasePlayer();
            return;
        }
        communicatePlayer.setPlayWhenReady(true);
    }

    /**
     * Removes the current attempt's stored record, detaches the surface from this view,
     * unregisters this controller, releases the player and forgets preparedUri.
     */
    public final void releasePlayer() {

        PlaybackAttempt p;

        // This runs even when no player exists, so a leftover attempt record is still cleared.
        EmptyMarker.INSTANCE.remove(context, (p = currentAttempt) != null ? p.attemptId : null);

        currentAttempt = null;


        themeSafety = null;
        VideoSurfaceView player2 = player;
        if (player2 == null) {
            return;
        }

        if (playerView != null) {
            player2.verifyThread();
            if (playerView == player2.surfaceView) {
                player2.verifyThread();
                player2.clearVideo();
                player2.setVideoSurface(null);
                player2.setVideoSurfaceSize(0, 0);
            }
        }
        player2.verifyThread();
        // Removal is done by hand on the listener holders so a pending event can still be
        // delivered to this controller before it is dropped.
        ListenerRegistry listenerHolders = player2.listeners;
        listenerHolders.checkThread();
        CopyOnWriteArraySet<ListenerHolder> listenerHolder2s = listenerHolders.holders;
        Iterator<ListenerHolder> iterator = listenerHolder2s.iterator();
        while (iterator.hasNext()) {
            ListenerHolder holder = iterator.next();
            if (holder.listener.equals(this)) {
                Marker7 event = listenerHolders.invoker;
                // released is set first so the dispatch loop in ResultDispatchTask skips this
                // holder from then on; any pending flags are delivered once before removal.
                holder.released = true;
                if (holder.pendingEvents) {
                    holder.pendingEvents = false;
                    event.invoke(holder.listener, holder.flags.build());
                }
                // CopyOnWriteArraySet iterates over a snapshot, so removing the holder inside the
                // loop is allowed.
                listenerHolder2s.remove(holder);
            }
        }
        player2.release();
        player = null;
        // Clearing preparedUri means the next startPlayback builds a new player and prepares the
        // URI again.
        preparedUri = null;
    }

    /**
     * Player error callback. It logs a diagnostic line, updates the stored attempts, possibly
     * notifies the user, blocks this URI and releases the player.
     */
    @Override
    public final void onPlayerCommandsChanged(PlaybackError error) {
        try {
            error.getClass();
            Uri uri = mediaUri;
            PlayerView view = playerView;


            Integer displayId;
            Display display2;
            if (view == null || (display2 = view.getDisplay()) == null) {
                displayId = null;
            } else {
                displayId = display2.getDisplayId();
            }

            boolean throwableNotNull = uri != null && MediaPreviewHelper.isSplitPlayback(uri);
            boolean modifiersSinceSeekUpdate = uri!=null&&MediaPreviewHelper.isExclusivePlayback(uri);

            StringBuilder builder = new StringBuilder("priority=");
            builder.append(priority);
            builder.append(" displayId=");
            builder.append(displayId);
            builder.append(" code=");
            builder.append(error.errorCode);
            builder.append(" codeName=");
            builder.append(error.getErrorCodeName());
            builder.append(" splitPlayback=");
            LogText.appendFlags(" exclusivePlayback=", " playbackPermitted=", builder, throwableNotNull, modifiersSinceSeekUpdate);
            builder.append(splitPlayback);
            builder.append(" playbackEnabled=");
            builder.append(playbackEnabled);
            builder.append(" lifecycleActive=");
            builder.append(lifecycleActive);
            builder.append(" uri=");
            builder.append(uri);

            // The cause's class is always appended; its message only when it is not blank, cut to
            // 180 characters.
            Throwable cause = error.getCause();
            if (cause != null) {
                builder.append(" cause=");
                builder.append(cause.getClass().getName());
                String message = cause.getMessage();
                if (message != null) {
                    if (StringUtils2.isBlank(message)) {
                        message = null;
                    }
                    if (message != null) {
                        builder.append(":");
                        builder.append(StringUtils2.truncate(180, message));
                    }
                }
            }
            String reason = builder.toString();

            Log.w("BackgroundVideo", "Background video playback failed " + reason,error);

            DiagnosticsLogger.INSTANCE.log("W", "BackgroundVideo", "Background video playback failed " + reason, error);

            Context context = this.context;
            PlaybackAttempt attempt = currentAttempt;
            String attemptId = attempt != null ? attempt.attemptId : null;
            // Stored-attempt bookkeeping needs a non-blank id and a matching stored attempt;
            // otherwise it is skipped entirely.
            if (attemptId != null && !StringUtils2.isBlank(attemptId)) {
                synchronized (EmptyMarker.INSTANCE) {
                    Iterable<PlaybackAttempt> attempts = EmptyMarker.readAttempts(context);
                    PlaybackAttempt failedAttempt = null;
                    for (PlaybackAttempt candidate : attempts) {
                        if (candidate.attemptId.equals(attemptId)) {
                            failedAttempt = candidate;
                            break;
                        }
                    }
                    if (failedAttempt != null) {
                        boolean recordFailure;
                        // A failure is recorded when the error or its cause carries a failure
                        // hint, or when the code is 1003, 1004 or 4001 to 4004. Example: code 4002
                        // is recorded; code 2001 with no hint is not.
                        if (ThemeVideoJson.hasFailureHint(error.getMessage())) {
                            recordFailure = true;
                        } else {
                            Throwable errorCause = error.getCause();
                            if (ThemeVideoJson.hasFailureHint(errorCause != null ? errorCause.getMessage() : null)) {
                                recordFailure = true;
                            } else {
                                int code = error.errorCode;
                                recordFailure = code == 1003 || code == 1004 || (code >= 4001 && code <= 4004);
                            }
                        }
                        if (recordFailure) {
                            // recent_failure holds the attempt plus the error code name, and any
                            // dismissed_failure_id entry is removed in the same commit.
                            JSONObject object = ThemeVideoJson.toJson(failedAttempt).put("failureMessage", error.getErrorCodeName());
                            context.getApplicationContext().getSharedPreferences("theme_video_playback_recovery", 0).edit()
                                    .putInt("schema", 1).putString("recent_failure", object.toString())
                                    .remove("dismissed_failure_id").commit();
                        }
                        // The failed attempt leaves active_attempts whether or not it was
                        // recorded; unlike startPlayback, no age filter or cap is applied here.
                        ArrayList<PlaybackAttempt> remaining = new ArrayList<>();
                        for (PlaybackAttempt candidate : attempts) {
                            if (!candidate.attemptId.equals(attemptId)) {
                                remaining.add(candidate);
                            }
                        }
                        JSONArray array = new JSONArray();
                        for (PlaybackAttempt remainingAttempt : remaining) {
                            array.put(ThemeVideoJson.toJson(remainingAttempt));
                        }
                        context.getApplicationContext().getSharedPreferences("theme_video_playback_recovery", 0).edit()
                                .putInt("schema", 1).putString("active_attempts", array.toString()).commit();
                    }
                }
            }

            if (uri != null) {
                Context context1 = this.context;
                long currentTimeMillis = System.currentTimeMillis();
                String uriString = uri.toString();
                uriString.getClass();
                boolean notify;
                LinkedHashMap lastNotice = MediaPreviewHelper.lastFailureNotice;
                // at most one notification per uri every 10 minutes
                synchronized (lastNotice) {
                    Long lastNotified = (Long) lastNotice.get(uriString);
                    // A missing entry counts as 0. Example: with a notice at time t, a failure at
                    // t+300000 is skipped, while one at t+600000 notifies and stores the new time.
                    if (currentTimeMillis - (lastNotified != null ? lastNotified.longValue() : 0L) < 600000L) {
                        notify = false;
                    } else {
                        lastNotice.put(uriString, currentTimeMillis);
                        notify = true;
                    }
                }
                if (notify) {
                    Object result;
                    // A failure to post the notification is captured as a ResultFailure and only
                    // logged, so the rest of the teardown still runs.
                    try {
                        result = NotificationCenter.INSTANCE.post(new AppNotification(
                                java.util.Objects.requireNonNull(context1.getString(R.string.theme_video_playback_notification_source)),
                                java.util.Objects.requireNonNull(context1.getString(R.string.theme_video_playback_failed_title)),
                                java.util.Objects.requireNonNull(context1.getString(R.string.theme_video_playback_failed_message)),
                                NotificationSeverity.Warning, NotificationKind.Warning, null, false, 224));
                    } catch (Throwable e) {
                        result = new ResultFailure(e);
                    }
                    Throwable postFailure = ResultUtils.exceptionOrNull(result);
                    if (postFailure != null) {
                        Log.w("BackgroundVideo", "Unable to post theme video playback notification", postFailure);
                    }
                }
            }

            // currentAttempt is cleared first, so releasePlayer passes a null id to
            // EmptyMarker.remove.
            currentAttempt = null;
            // startPlayback will not replay this URI while it remains mediaUri.
            failureNotifiedUri = uri;
            releasePlayer();

            // The failure listener runs last, after the player has been released.
            PlaybackCallback listener2 = failureListener;
            if (listener2 != null) {
                listener2.invoke();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // Size changes are forwarded to the current view and dropped when there is none.
        videoSize.getClass();
        PlayerView layout = playerView;
        if (layout != null) {
            layout.applyVideoSize(videoSize);
        }
    }

    @Override
    public final void onEventsFlushed() {

        PlaybackAttempt p = currentAttempt;


        String attemptId;


        attemptId = p != null ? p.attemptId : null;


        if (attemptId != null) {
            StringUtils2.isBlank(attemptId);
        }
        // Flush events are forwarded to readyListener when one is set.
        PlaybackCallback listener = readyListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * The unchecked cast to the type parameter lets a checked Throwable leave methods that declare
     * no throws clause; the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
