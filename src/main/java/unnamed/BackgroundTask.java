/*
 * Bundles a numbered task kind with two untyped operands and runs the matching action when run is
 * called. Each constructor fixes taskType and stores the operands in first and second. run
 * switches on taskType, casts the operands to the types that kind expects, and either returns a
 * computed value or performs a side effect and returns Unit.a. Kinds include decoding icon files
 * for dashboard items and tiles, forwarding values to callbacks, computing a text handle position,
 * opening URL links and reloading theme media. Any throwable, checked or not, is rethrown as the
 * same object.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.textclassifier.TextClassification;

import com.calnovik.discord.DiscordFriend;
import com.calnovik.launcher.StartupSafeModeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;

public final class BackgroundTask implements ActionCallback {
    /**
     * Selects the case in run: 0 through 26 have their own branch, and any other value falls to
     * the theme-source branch.
     */
    public final int taskType;
    /**
     * Operands are untyped; their runtime types must match the casts of the chosen kind, or run
     * throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds a kind 25 task that opens the annotation's URL through the launcher.
     */
    public BackgroundTask(SlotPresenter slotPresenter, AnnotationRange annotationRange, IntentLauncher intentLauncher) {
        this.taskType = 25;
        this.first = annotationRange;
        this.second = intentLauncher;
    }

    @Override
    public final Object run() {
        // The whole switch sits in one try, so a checked exception from any called code also
        // leaves run through sneakyThrow.
        try {
            switch (this.taskType) {
                // Kind 0 finds an icon file for a dashboard item and decodes it; a null item, an
                // unrecognised item type or no file found gives null.
                case 0: {
                    DashboardItem dashboardItem = (DashboardItem) this.first;
                    Context context = (Context) this.second;
                    Object obj = null;
                    if (dashboardItem != null) {
                        File file = null;
                        if (dashboardItem instanceof AppItem) {
                            // App items use the first existing file among the app's candidate
                            // asset paths.
                            file = AssetPaths.firstExisting(AssetPaths.forApp(context, ((AppItem) dashboardItem).id).files);
                        } else if (dashboardItem instanceof ShortcutItem) {
                            Game game = ((ShortcutItem) dashboardItem).game;
                            List assets = AssetPaths.roots;
                            // Shortcut candidates are the game's own asset paths, followed by
                            // those stored under "rom-" plus the game id, for example "rom-42" for
                            // id 42.
                            ArrayList candidates = CollectionUtils.plus(AssetPaths.forGame(context, game).files, AssetPaths.forKey(context, "rom-" + game.id).files);
                            // keep only the first file for each absolute path
                            HashSet seenPaths = new HashSet<>();
                            ArrayList uniqueFiles = new ArrayList<>();
                            for (Object candidate : candidates) {
                                // HashSet.add returns false for a path already seen, so later
                                // duplicates are dropped and the first-seen order is kept.
                                if (seenPaths.add(((File) candidate).getAbsolutePath())) {
                                    uniqueFiles.add(candidate);
                                }
                            }
                            file = AssetPaths.firstExisting(uniqueFiles);
                        } else if (dashboardItem instanceof CollectionItem) {
                            List a3 = AssetPaths.forCollection(context, ((CollectionItem) dashboardItem).collection.meta.id).files;
                            // Collection items look for a file named home_icon first and fall back
                            // to one named icon.
                            file = IconFiles.findNamed("home_icon", a3);
                            if (file == null) {
                                file = IconFiles.findNamed("icon", a3);
                            }
                        }
                        if (file != null) {
                            obj = IconFiles.decode(file);
                        }
                    }
                    return obj;
                }
                case 1: {
                    // Kind 1 places the widget at its stored cell and span; the last flag is the
                    // inverse of locked, so a locked placement passes false.
                    WidgetPlacer widgetPlacer = (WidgetPlacer) this.first;
                    WidgetPlacement widgetPlacement = (WidgetPlacement) this.second;
                    widgetPlacer.place(widgetPlacement.id, widgetPlacement.column, widgetPlacement.row, widgetPlacement.columnSpan, widgetPlacement.rowSpan, null, null, !widgetPlacement.locked);
                    return Unit.a;
                }
                case 2: {
                    // Kind 2 decodes the asset for a rom tile's id; a null tile, a null id or no
                    // existing file gives null.
                    RomTile romTile = (RomTile) this.first;
                    Context context2 = (Context) this.second;
                    Object obj2 = null;
                    if (romTile != null) {
                        String str = romTile.id;
                        if (str != null) {
                            File e = AssetPaths.pickExisting(AssetPaths.forTile(context2, str).files);
                            if (e != null) {
                                obj2 = IconFiles.decode(e);
                            }
                        }
                    }
                    return obj2;
                }
                case 3: {
                    // Kind 3 returns the given game when it is non-null, and only otherwise reads
                    // the holder's current value.
                    Game game2 = (Game) this.first;
                    ValueHolder valueHolder = (ValueHolder) this.second;
                    return game2 == null ? (Game) valueHolder.getValue() : game2;
                }
                case 4: {
                    // Kind 4 resizes the widget to 2 by 2.
                    ActionHandler actionHandler = (ActionHandler) this.first;
                    HomeWidget homeWidget = (HomeWidget) this.second;
                    Integer size = 2;
                    actionHandler.resize(homeWidget, size, size);
                    return Unit.a;
                }
                // Kinds 5, 18, 19 and 26 pass their second operand, or for kind 5 its id, to the
                // callback and return Unit.a, not the callback's result.
                case 5: {
                    ((UnitCallback) this.first).accept(((CollectionTile) this.second).id);
                    return Unit.a;
                }
                case 6: {
                    // Kind 6 opens the rom tile with its id, title and subtitle, and 0.5f for both
                    // remaining arguments.
                    TileOpener tileOpener = (TileOpener) this.first;
                    RomTile romTile2 = (RomTile) this.second;
                    tileOpener.open(romTile2.id, romTile2.title, romTile2.subtitle, 0.5f, 0.5f);
                    return Unit.a;
                }
                case 7: {
                    // Kind 7 passes the element of each occupied slot in the set to the sink,
                    // reading the metadata one 64-bit word, or eight slot bytes, at a time.
                    ObjectHashSet objectHashSet = (ObjectHashSet) this.first;
                    ElementSink elementSink = (ElementSink) this.second;
                    Object[] objArr = objectHashSet.elements;
                    long[] jArr = objectHashSet.metadata;
                    // Words 0 through length are scanned, which is the metadata size minus 2; an
                    // array with fewer than 2 words skips the loop.
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i = 0;
                        while (true) {
                            long j = jArr[i];
                            // a metadata byte below 0x80 marks an occupied slot
                            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                // (~(i - length)) >>> 31 is 0 while i < length and 1 when i ==
                                // length, so full words read 8 slots and the last scanned word
                                // reads 7, after which the loop breaks.
                                int i3 = 8 - ((~(i - length)) >>> 31);
                                for (int i4 = 0; i4 < i3; i4++) {
                                    if ((255 & j) < 128) {
                                        // Slot index is the word index times 8 plus the byte
                                        // position, for example word 2 byte 3 is slot 19.
                                        int i5 = (i << 3) + i4;
                                        elementSink.consume(objArr[i5]);
                                    }
                                    // The shift moves the next slot's byte down into the low 8
                                    // bits; the loop count bounds how many bytes are read.
                                    j >>= 8;
                                }
                                if (i3 != 8) {
                                    break;
                                }
                            }
                            if (i == length) {
                                break;
                            }
                            i++;
                        }
                    }
                    return Unit.a;
                }
                case 8: {
                    // Kind 8 runs the splitter's compiled pattern over the text and returns the
                    // helper's match result, starting from index 0.
                    RegexSplitter regexSplitter = (RegexSplitter) this.first;
                    CharSequence charSequence = (CharSequence) this.second;
                    Matcher matcher = regexSplitter.nativePattern.matcher(charSequence);
                    return GridIconCache.findMatch(matcher, 0, charSequence);
                }
                // Kinds 9 and 10 both record the list in the category log.
                case 9: {
                    ((CategoryLog) this.first).record((List) this.second);
                    return Unit.a;
                }
                case 10: {
                    ((CategoryLog) this.first).record((List) this.second);
                    return Unit.a;
                }
                case 11: {
                    // Kind 11 runs the optional callback first, then sets and removes the
                    // panel-dismiss flag, and finally posts a PostedAction built with 13 to the
                    // view.
                    ActionCallback actionCallback = (ActionCallback) this.first;
                    View view = (View) this.second;
                    if (actionCallback != null) {
                        actionCallback.run();
                    }
                    MutableStateFlow mutableStateFlow = SwapController.state;
                    SwapController.setFlag("retro_achievements_context_panel_dismiss", false);
                    SwapController.removeFlag("retro_achievements_context_panel_dismiss");
                    view.post(new PostedAction(13));
                    return Unit.a;
                }
                case 12: {
                    // Kind 12 derives a value from the first string and '/'; if that value is
                    // non-null and T returns false for it, it becomes the state, otherwise the
                    // second string does, with null replaced by "".
                    String str2 = (String) this.first;
                    Object obj5 = (String) this.second;
                    if (str2 != null) {
                        String w0 = StringsKt__StringsKt.w0(str2, '/');
                        if (w0 != null) {
                            Object obj4 = null;
                            if (!StringsKt__StringsKt.T(w0)) {
                                obj4 = w0;
                            }
                            if (obj4 != null) {
                                return HomeComposeUtils.createMutableState(obj4);
                            }
                        }
                    }
                    if (obj5 == null) {
                        obj5 = "";
                    }
                    return HomeComposeUtils.createMutableState(obj5);
                }
                case 13: {
                    // Kind 13 calls a(0) on the haptic feedback before it runs the callback.
                    HapticFeedback hapticFeedback = (HapticFeedback) this.first;
                    ActionCallback actionCallback2 = (ActionCallback) this.second;
                    hapticFeedback.a(0);
                    actionCallback2.run();
                    return Unit.a;
                }
                case 14: {
                    // Kind 14 builds a one-line status string; for example, targetCount 3 and
                    // metadataCount 2 end it with "targets=3 metadata=2 total=5".
                    ScrapeCommitSession scrapeCommitSession = (ScrapeCommitSession) this.first;
                    ByteStream byteStream = (ByteStream) this.second;
                    CommitCounts counts = (CommitCounts) byteStream.current;
                    int targetCount = counts.targetCount;
                    int metadataCount = counts.metadataCount;
                    return "status=" + scrapeCommitSession.status.name() + " dirtyTargets=" + scrapeCommitSession.targets.size() + " dirtyMetadata=" + scrapeCommitSession.metadataPatches.size() + " targets=" + targetCount + " metadata=" + metadataCount + " total=" + (targetCount + metadataCount);
                }
                case 15: {
                    // Kind 15 publishes the string to the shared state and sets generation to 2000
                    // ms past the current uptime before the callback runs, so both are already
                    // updated when it is called.
                    String str4 = (String) this.first;
                    ActionCallback actionCallback3 = (ActionCallback) this.second;
                    SharedStateHolder.sharedState.setValue(str4);
                    SharedStateHolder.generation = SystemClock.uptimeMillis() + 2000L;
                    actionCallback3.run();
                    return Unit.a;
                }
                case 16: {
                    ConnectedFriendsIcons.sync((TextFieldNode) this.first, (MutableState) this.second);
                    return Unit.a;
                }
                case 17: {
                    // Kind 17 unregisters the listener; the holder's preferences field must hold a
                    // SharedPreferences, or the cast fails.
                    PreferencesHolder preferencesHolder = (PreferencesHolder) this.first;
                    PreferenceListener preferenceListener = (PreferenceListener) this.second;
                    ((SharedPreferences) preferencesHolder.preferences).unregisterOnSharedPreferenceChangeListener(preferenceListener);
                    return Unit.a;
                }
                case 18: {
                    ((UnitCallback) this.first).accept((ThemeMode) this.second);
                    return Unit.a;
                }
                case 19: {
                    ((UnitCallback) this.first).accept((HomeRole) this.second);
                    return Unit.a;
                }
                case 20: {
                    ((FriendSelector) this.first).select(((DiscordFriend) this.second).getId());
                    return Unit.a;
                }
                case 21: {
                    // Kind 21 launches a safe-mode coroutine for the app in the activity's
                    // lifecycle scope.
                    StartupSafeModeActivity startupSafeModeActivity = (StartupSafeModeActivity) this.first;
                    AppInfo appInfo = (AppInfo) this.second;
                    int i6 = StartupSafeModeActivity.stability;
                    Assertions.launch(ScreenUtils.lifecycleScope(startupSafeModeActivity), null, null, new SafeModeCoroutine(startupSafeModeActivity, appInfo, null, 6), 3);
                    return Unit.a;
                }
                case 22: {
                    // Kind 22 wraps the classification's intent in a PendingIntent whose request
                    // code is the hash of its text, or 0 when the text is null.
                    Context context3 = (Context) this.second;
                    TextClassification textClassification = (TextClassification) this.first;
                    String text = textClassification.getText();
                    PendingIntent activity = PendingIntent.getActivity(context3, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592);
                    // On API 34 and later, the send carries options built from
                    // ActivityOptions.makeBasic, and a CanceledException is logged; on older
                    // versions that exception propagates out of run.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            activity.send(ActivityOptionsCompat.b(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e2) {
                            Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e2);
                        }
                    } else {
                        activity.send();
                    }
                    return Unit.a;
                }
                case 23: {
                    // Kind 23 starts a coroutine that runs the callback in the given scope, using
                    // the UNDISPATCHED start mode.
                    Assertions.launch((CoroutineScope2) this.first, null, StartMode.UNDISPATCHED, new CallbackCoroutine((UnitCallback) this.second, null, 2), 1);
                    return Unit.a;
                }
                case 24: {
                    // Kind 24 computes a handle position in layout coordinates, with x in the high
                    // 32 bits and y in the low 32 bits as float bits; any missing piece leaves the
                    // preset value.
                    TextFieldState textFieldState = (TextFieldState) this.first;
                    long j2 = ((IntPairB) ((MutableState) this.second).getValue()).packedValue;
                    LongPackedB m = textFieldState.i();
                    // both coordinates NaN: no position
                    long packed = 9205357640488583168L;
                    if (m != null) {
                        long j3 = m.packedValue;
                        AnnotatedText m2 = textFieldState.m();
                        if (m2 != null && m2.text.length() != 0) {
                            HandleAnchorType handleAnchorType = (HandleAnchorType) textFieldState.r.getValue();
                            // A null anchor gives -1 and keeps the preset value; values 1 and 2
                            // use the high half of the packed selection, 3 uses the low half, and
                            // anything else is unreachable.
                            int i7 = handleAnchorType == null ? -1 : va8.$SwitchMap$unnamed$yy2[handleAnchorType.ordinal()];
                            if (i7 != -1) {
                                long j4;
                                if (i7 != 1 && i7 != 2) {
                                    if (i7 != 3) {
                                        CoroutineLog.unreachable();
                                        return null;
                                    }
                                    long selection = textFieldState.n().selection;
                                    int i8 = TextRange.c;
                                    j4 = selection & 4294967295L;
                                } else {
                                    long selection = textFieldState.n().selection;
                                    int i8 = TextRange.c;
                                    j4 = selection >> 32;
                                }
                                int i9 = (int) j4;
                                LayoutAccess layoutAccess = textFieldState.d;
                                if (layoutAccess != null) {
                                    ViewportTransform d = layoutAccess.currentLayout();
                                    if (d != null) {
                                        LayoutAccess layoutAccess2 = textFieldState.d;
                                        if (layoutAccess2 != null) {
                                            AnnotatedText a2 = layoutAccess2.source.text;
                                            if (a2 != null) {
                                                // The mapped offset is clamped to 0..text length so
                                                // that lineForOffset gets a valid offset; for
                                                // example, 12 in an 8-character text becomes 8.
                                                int D = MathUtils.clampInt(textFieldState.b.mapOffset(i9), 0, a2.text.length());
                                                // x is read from the high 32 bits of the handle's
                                                // local position as float bits.
                                                float intBitsToFloat = Float.intBitsToFloat((int) (d.localPosition(j3) >> 32));
                                                TextLayoutResult textLayoutResult = d.layoutResult;
                                                LineMetrics lineMetrics = textLayoutResult.b;
                                                int d2 = lineMetrics.lineForOffset(D);
                                                float d3 = textLayoutResult.d(d2);
                                                float e = textLayoutResult.e(d2);
                                                // x is clamped between the line's d and e values, in
                                                // whichever order they come.
                                                float f = MathUtils.clampFloat(intBitsToFloat, Math.min(d3, e), Math.max(d3, e));
                                                // The position is kept when the size is zero or the
                                                // clamped x moved by no more than half the width,
                                                // with integer division; for example, width 21 gives
                                                // 10, so a shift of 10.5 drops the position.
                                                if (IntPairB.same(j2, 0L) || !(Math.abs(intBitsToFloat - f) > ((int) (j2 >> 32)) / 2)) {
                                                    float f1 = lineMetrics.lineTop(d2);
                                                    // y is the vertical middle of the line; for example,
                                                    // top 40 and bottom 60 give 50.
                                                    float f2 = (lineMetrics.lineBottom(d2) - f1) / 2.0f + f1;
                                                    packed = ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new LongPackedB(packed);
                }
                case 25: {
                    AnnotationRange annotationRange = (AnnotationRange) this.first;
                    IntentLauncher intentLauncher = (IntentLauncher) this.second;
                    // Kind 25 opens only URL links; other link targets do nothing, and an
                    // IllegalArgumentException from the launcher is swallowed.
                    LinkTarget linkTarget = (LinkTarget) annotationRange.item;
                    if (linkTarget instanceof UrlLink) {
                        try {
                            intentLauncher.openUrl(((UrlLink) linkTarget).url);
                        } catch (IllegalArgumentException unused) {
                        }
                    }
                    return Unit.a;
                }
                case 26: {
                    ((UnitCallback) this.first).accept((ThemeMediaSelection) this.second);
                    return Unit.a;
                }
                default: {
                    // Other kinds reload theme media only when the watcher is active, ready and
                    // still on the resolved source key; the check and the cache reset happen under
                    // the watcher's lock, and the reload is launched after the lock is released.
                    ThemeSourceWatcher watcher = (ThemeSourceWatcher) this.first;
                    String str5 = ((ResolvedThemeSource) this.second).sourceKey;
                    boolean reload = true;
                    synchronized (watcher) {
                        if (watcher.active && watcher.ready && ObjectEquality.equal(watcher.currentSourceKey, str5)) {
                            watcher.cachedMedia = null;
                            watcher.reloadCount++;
                        } else {
                            reload = false;
                        }
                    }
                    if (reload) {
                        Assertions.launch(watcher.scope, null, null, new SuspendFunction(watcher, null, 21), 3);
                    }
                    return Unit.a;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a kind 4 task that resizes the widget.
     */
    public BackgroundTask(ActionHandler actionHandler, HomeWidget homeWidget, HomeImageWidgetSizeOption homeImageWidgetSizeOption) {
        this.taskType = 4;
        this.first = actionHandler;
        this.second = homeWidget;
    }

    /**
     * General constructor: the caller picks the kind and must pass operands whose types match that
     * kind's casts.
     */
    public BackgroundTask(int i, Object obj, Object obj2) {
        this.taskType = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Note the operand order: the classification goes in first and the context in second.
     */
    public BackgroundTask(Context context, TextClassification textClassification) {
        this.taskType = 22;
        this.second = context;
        this.first = textClassification;
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing any Throwable here; the method
        // always throws, so its return value is never produced.
        throw (T) thrown;
    }
}
