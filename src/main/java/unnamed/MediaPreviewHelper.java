/*
 * Shows a preview for a media uri and answers two questions about local media files.
 * ShowMediaPreview takes a composer and an int of flags. It remembers the application context,
 * three boolean states reset for each uri and a BackgroundVideoController, and it starts a painter
 * loader for when no imagePainter is supplied. With z2 false it draws the painter, or an icon when
 * there is none, inside a box. With z2 true it also attaches listener, lifecycle and keyed hooks
 * to the controller and adds a view built from it. isSplitPlaybackEnabled reads a flag from a JSON
 * file next to the media, and isLargeMediaFile applies size and bit-rate thresholds.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONObject;

public abstract class MediaPreviewHelper {
    public static final LinkedHashMap requestCache = new LinkedHashMap();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Every path that finishes normally stores a MediaPreviewUpdate holding all the original
     * arguments in restartScope.d.
     */
    public static final void ShowMediaPreview(Uri mediaUri, Step modifier, boolean z, ImagePainter imagePainter, PreviewMode mode, boolean z2, ky0 composer, int i) {
        fz3 icon = FeatherIcons.f;
        hz alignment = AlignmentDefaults.k;
        composer.f0(1992484367);
        int i2;
        // Builds i3 from i. For each parameter whose bits in i are zero, the composer is asked
        // about the value, and the higher of that parameter's two bits is set on a true answer or
        // the lower on false. Bits the caller already set are kept. For example, mediaUri uses
        // bits 2 and 4, so a true composer.h yields i | 4.
        if ((i & 6) == 0) {
            i2 = (composer.h(mediaUri) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.f(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.g(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            // Bit 4096 in i switches the imagePainter check from composer.f to composer.h.
            i2 |= ((4096 & i) == 0 ? composer.f(imagePainter) : composer.h(imagePainter)) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            // mode is checked through its ordinal, so only which enum constant it is matters.
            i2 |= composer.d(mode.ordinal()) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.g(z2) ? 131072 : 65536;
        }
        int i3 = i2;
        yk6 restartScope;
        // When composer.U returns false nothing is emitted: composer.X() is called and only the
        // restart callback is registered.
        if (composer.U(i3 & 1, (i3 & 74899) != 74898)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            boolean contextChanged = composer.f(context);
            Object rememberedContext = composer.R();
            EmptyMarker emptyMarker = ey0.a;
            // This is the remember step. composer.R() returns the value stored at this position,
            // and a new value is computed and stored with n0 only when a tracked input changed or
            // the slot still holds the ey0.a marker. The same step recurs for every remembered
            // value below.
            if (contextChanged || rememberedContext == emptyMarker) {
                // Only the application context is kept, recomputed when the local context changes,
                // and the controller and loader receive this one.
                rememberedContext = context.getApplicationContext();
                composer.n0(rememberedContext);
            }
            Context context2 = (Context) rememberedContext;
            EventPayload eventPayload = (EventPayload) composer.j(LifecycleLocals.a);
            boolean uriChanged = composer.f(mediaUri);
            Object rememberedState = composer.R();
            // All three states start false and are rebuilt whenever mediaUri changes, so switching
            // to another uri resets them.
            if (uriChanged || rememberedState == emptyMarker) {
                rememberedState = HomeComposeUtils.O(Boolean.FALSE);
                composer.n0(rememberedState);
            }
            lh5 mutableState = (lh5) rememberedState;
            boolean uriChanged2 = composer.f(mediaUri);
            Object rememberedState2 = composer.R();
            if (uriChanged2 || rememberedState2 == emptyMarker) {
                rememberedState2 = HomeComposeUtils.O(Boolean.FALSE);
                composer.n0(rememberedState2);
            }
            lh5 mutableState2 = (lh5) rememberedState2;
            boolean uriChanged3 = composer.f(mediaUri);
            Object rememberedState3 = composer.R();
            if (uriChanged3 || rememberedState3 == emptyMarker) {
                rememberedState3 = HomeComposeUtils.O(Boolean.FALSE);
                composer.n0(rememberedState3);
            }
            lh5 mutableState3 = (lh5) rememberedState3;
            boolean statesChanged = composer.f(mutableState2) | composer.f(mutableState);
            Object rememberedAction = composer.R();
            if (statesChanged || rememberedAction == emptyMarker) {
                // The two ToggleStateAction2 values share the same two states and differ only in
                // their last argument, 0 or 1.
                rememberedAction = new ToggleStateAction2(mutableState2, mutableState, 0);
                composer.n0(rememberedAction);
            }
            // Each action is passed through HomeComposeUtils.c0, and only the resulting lh5
            // reaches the dispatcher further down.
            lh5 actionState = HomeComposeUtils.c0((Action) rememberedAction, composer);
            boolean statesChanged2 = composer.f(mutableState2) | composer.f(mutableState);
            Object rememberedAction2 = composer.R();
            if (statesChanged2 || rememberedAction2 == emptyMarker) {
                rememberedAction2 = new ToggleStateAction2(mutableState2, mutableState, 1);
                composer.n0(rememberedAction2);
            }
            lh5 actionState2 = HomeComposeUtils.c0((Action) rememberedAction2, composer);
            boolean stateChanged = composer.f(mutableState3);
            Object rememberedCallback = composer.R();
            if (stateChanged || rememberedCallback == emptyMarker) {
                rememberedCallback = new IndexedCallback(9, mutableState3);
                composer.n0(rememberedCallback);
            }
            lh5 callbackState = HomeComposeUtils.c0((wr2) rememberedCallback, composer);
            // The controller is rebuilt when the application context changes or when mode's bits
            // in i3 show a change was reported. Objects.requireNonNull makes a null context throw.
            boolean controllerChanged = composer.f(context2) | ((57344 & i3) == 16384);
            Object rememberedController = composer.R();
            if (controllerChanged || rememberedController == emptyMarker) {
                rememberedController = new BackgroundVideoController(Objects.requireNonNull(context2), mode);
                composer.n0(rememberedController);
            }
            BackgroundVideoController backgroundVideoController = (BackgroundVideoController) rememberedController;
            // keys holds the four inputs given to HomeComposeUtils.S, and loaderChanged tracks the
            // same four, reading the changes to z and imagePainter from i3. The non-short-circuit
            // | makes every composer check run each time.
            Object[] keys = {context2, mediaUri, Boolean.valueOf(z), imagePainter};
            int changedZ = i3 & 896;
            boolean loaderChanged = changedZ == 256 | ((i3 & 7168) == 2048 || (4096 & i3) != 0 && composer.h(imagePainter)) | composer.h(context2) | composer.h(mediaUri);
            Object rememberedLoader = composer.R();
            if (loaderChanged || rememberedLoader == emptyMarker) {
                rememberedLoader = new MediaLoadCoroutine(z, imagePainter, context2, mediaUri, null);
                composer.n0(rememberedLoader);
            }
            ListState loadedPainter = HomeComposeUtils.S(null, keys, (Invokable) rememberedLoader, composer);
            // A caller-supplied imagePainter always wins; the loaded value, which starts at null,
            // is used only when imagePainter is null.
            ImagePainter painter = imagePainter == null ? (ImagePainter) loadedPainter.getValue() : imagePainter;
            ButtonShape shape = j41.a;
            if (z2) {
                composer.d0(1656042067);
                composer.p(false);
                boolean dispatcherChanged = composer.h(backgroundVideoController) | composer.f(actionState) | composer.f(actionState2) | composer.f(callbackState);
                Object rememberedDispatcher = composer.R();
                if (dispatcherChanged || rememberedDispatcher == emptyMarker) {
                    rememberedDispatcher = new CallbackDispatcher((Object) backgroundVideoController, (Object) actionState, (Object) actionState2, (Object) callbackState, 4);
                    composer.n0(rememberedDispatcher);
                }
                // The dispatcher and the lifecycle handler are rebuilt when the controller or any
                // watched state changes, then handed to ye4.b and ye4.c.
                ye4.b(backgroundVideoController, (wr2) rememberedDispatcher, composer);
                boolean lifecycleChanged = composer.h(backgroundVideoController) | composer.h(eventPayload);
                Object rememberedLifecycleHandler = composer.R();
                if (lifecycleChanged || rememberedLifecycleHandler == emptyMarker) {
                    rememberedLifecycleHandler = new ResultHandler(7, backgroundVideoController, eventPayload);
                    composer.n0(rememberedLifecycleHandler);
                }
                ye4.c(eventPayload, backgroundVideoController, (wr2) rememberedLifecycleHandler, composer);
                boolean syncChanged = composer.f(mutableState) | composer.f(mutableState2) | composer.f(mutableState3) | composer.h(backgroundVideoController) | composer.h(mediaUri);
                Object rememberedSync = composer.R();
                if (syncChanged || rememberedSync == emptyMarker) {
                    rememberedSync = new RommCollectionSync(backgroundVideoController, mediaUri, mutableState, mutableState2, mutableState3, null, 0);
                    composer.n0(rememberedSync);
                }
                // This is passed to ye4.f with mediaUri as its key, and it is recreated when the
                // controller, the uri or any of the three states changes.
                ye4.f(composer, (Invokable) rememberedSync, mediaUri);
                Boolean playbackKey = z2;
                boolean playbackChanged = composer.h(backgroundVideoController) | ((458752 & i3) == 131072);
                Object rememberedPlayback = composer.R();
                if (playbackChanged || rememberedPlayback == emptyMarker) {
                    rememberedPlayback = new MultiCaseSuspendLambda(backgroundVideoController, z2, null, 0);
                    composer.n0(rememberedPlayback);
                }
                // The same pattern applies with z2 as the key; it is rebuilt when the controller
                // changes or z2's bits in i3 report a change.
                ye4.f(composer, (Invokable) rememberedPlayback, playbackKey);
                a75 policyD = BoxMeasurePolicy.d(alignment, false);
                int i6 = Long.hashCode(composer.T);
                w26 localMap = composer.l();
                Step modifierM = ComposedModifier.M(composer, modifier);
                ComposeNode.b.getClass();
                ComposeNodeFactory factory = ComposeNodeKeys.b;
                // h0 opens a node, and composer.S decides between creating it through the factory
                // and reusing it via q0. The measure policy, locals, hash of composer.T and
                // modifier are then applied in that order.
                composer.h0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.q0();
                }
                ComposerKt2.o(composer, ComposeNodeKeys.f, policyD);
                ComposerKt2.o(composer, ComposeNodeKeys.e, localMap);
                ComposerKt2.m(composer, i6, ComposeNodeKeys.g);
                ComposerKt2.n(composer, ComposeNodeKeys.h);
                ComposerKt2.o(composer, ComposeNodeKeys.d, modifierM);
                // The painter is drawn when it exists and either mutableState2 is true, or z is
                // true while mutableState and mutableState3 are not both true. Otherwise a true
                // mutableState2 shows the icon, and in every other case nothing is drawn. With z
                // true, a painter present and only mutableState true, the image still shows.
                if ((z && (!((Boolean) mutableState.getValue()).booleanValue() || !((Boolean) mutableState3.getValue()).booleanValue()) || ((Boolean) mutableState2.getValue()).booleanValue()) && painter != null) {
                    composer.d0(64549884);
                    ConstantsHelper.h(painter, null, Modifier2.c, null, shape, 0.0f, null, composer, 25016, 104);
                    composer.p(false);
                } else if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    composer.d0(64812175);
                    BoxMeasurePolicy.a(FeatherIcons.z(Modifier2.c, Color2.b, icon), composer, 6);
                    composer.p(false);
                } else {
                    composer.d0(64964013);
                    composer.p(false);
                }
                ColorSpaceHolder colorSpaceHolder = Modifier2.c;
                boolean factoryChanged = composer.h(backgroundVideoController);
                Object rememberedFactory = composer.R();
                if (factoryChanged || rememberedFactory == emptyMarker) {
                    rememberedFactory = new ErrorHandler(5, backgroundVideoController);
                    composer.n0(rememberedFactory);
                }
                // changedZ is included, so a change to z also rebuilds the update callback.
                boolean updateChanged = composer.h(backgroundVideoController) | composer.f(mutableState2) | composer.f(mutableState3) | (changedZ == 256) | composer.f(mutableState);
                Object rememberedUpdate = composer.R();
                if (updateChanged || rememberedUpdate == emptyMarker) {
                    rememberedUpdate = new RetroAchievementsVerticalButton(1, backgroundVideoController, mutableState2, mutableState3, mutableState, z);
                    composer.n0(rememberedUpdate);
                }
                // The view built from the controller is added to the same box after the overlay,
                // with Modifier2.c as its modifier.
                Comparisons.a((wr2) rememberedFactory, colorSpaceHolder, (wr2) rememberedUpdate, composer, 48);
                composer.p(true);
            } else {
                composer.d0(1655487570);
                a75 policyD2 = BoxMeasurePolicy.d(alignment, false);
                int i7 = Long.hashCode(composer.T);
                w26 localMap2 = composer.l();
                Step modifierM2 = ComposedModifier.M(composer, modifier);
                ComposeNode.b.getClass();
                ComposeNodeFactory factory2 = ComposeNodeKeys.b;
                composer.h0();
                if (composer.S) {
                    composer.k(factory2);
                } else {
                    composer.q0();
                }
                ComposerKt2.o(composer, ComposeNodeKeys.f, policyD2);
                ComposerKt2.o(composer, ComposeNodeKeys.e, localMap2);
                ComposerKt2.m(composer, i7, ComposeNodeKeys.g);
                ComposerKt2.n(composer, ComposeNodeKeys.h);
                ComposerKt2.o(composer, ComposeNodeKeys.d, modifierM2);
                // Without z2, only the painter, or the icon when it is null, is drawn, and the
                // states and controller are not attached to anything here.
                if (painter == null) {
                    composer.d0(-1704192580);
                    BoxMeasurePolicy.a(FeatherIcons.z(Modifier2.c, Color2.b, icon), composer, 6);
                    composer.p(false);
                } else {
                    composer.d0(-1704462683);
                    ConstantsHelper.h(painter, null, Modifier2.c, null, shape, 0.0f, null, composer, 25016, 104);
                    composer.p(false);
                }
                // Closes the node and the branch group, then returns early so the registration
                // after the if does not run again. The last MediaPreviewUpdate argument is 0 here
                // and 1 at the end.
                composer.p(true);
                composer.p(false);
                restartScope = composer.u();
                if (restartScope != null) {
                    restartScope.d = new MediaPreviewUpdate(mediaUri, modifier, z, imagePainter, mode, z2, i, 0);
                    return;
                }
                return;
            }
        } else {
            composer.X();
        }
        restartScope = composer.u();
        if (restartScope == null) {
            return;
        }
        restartScope.d = new MediaPreviewUpdate(mediaUri, modifier, z, imagePainter, mode, z2, i, 1);
    }

    /**
     * Returns true only for a file-scheme uri whose file exists and for which MediaInfoReader.g
     * yields a directory holding thumbnails/playback_mode.json with splitPlayback true. A missing
     * key, an unreadable file or bad JSON gives false.
     */
    public static final boolean isSplitPlaybackEnabled(Uri uri) {
        String strPath = uri.getPath();
        if (strPath == null) {
            return false;
        }
        String scheme = uri.getScheme();
        // Unless ye4.p matches the scheme with "file", including when the scheme is null, the
        // method returns false.
        if (!ye4.p(scheme, "file")) {
            scheme = null;
        }
        if (scheme == null) {
            return false;
        }
        File file = new File(strPath);
        File mediaDir;
        if (file.exists() && (mediaDir = MediaInfoReader.g(file)) != null) {
            File file2 = new File(mediaDir, "thumbnails/playback_mode.json");
            if (!file2.exists()) {
                return false;
            }
            try {
                return new JSONObject(he2.K(file2)).optBoolean("splitPlayback", false);
            } catch (Throwable unused) {
                return false;
            }
        }
        return false;
    }

    public static final boolean isLargeMediaFile(Uri uri) {
        String strPath = uri.getPath();
        if (strPath == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (!ye4.p(scheme, "file")) {
            scheme = null;
        }
        if (scheme == null) {
            return false;
        }
        File file = new File(strPath);
        if (!file.exists()) {
            return false;
        }
        // On the main looper MediaInfoReader.e is used, and on any other thread MediaInfoReader.j.
        MediaInfo mediaInfo = ye4.p(Looper.myLooper(), Looper.getMainLooper()) ? MediaInfoReader.e(file) : MediaInfoReader.j(file);
        Long sizeValue;
        Long rateValue;
        Integer widthValue;
        Integer heightValue;
        Float frameRateValue;
        // For missing fields, size falls back to file.length(), and bit rate, width, height and
        // frame rate fall back to zero.
        long fileSize = (mediaInfo == null || (sizeValue = mediaInfo.a) == null) ? file.length() : sizeValue.longValue();
        long bitRate = (mediaInfo == null || (rateValue = mediaInfo.f) == null) ? 0L : rateValue.longValue();
        int width = (mediaInfo == null || (widthValue = mediaInfo.c) == null) ? 0 : widthValue.intValue();
        int height = (mediaInfo == null || (heightValue = mediaInfo.d) == null) ? 0 : heightValue.intValue();
        float frameRate = (mediaInfo == null || (frameRateValue = mediaInfo.g) == null) ? 0.0f : frameRateValue.floatValue();
        // Returns true when no media info was read, when size is at least 157286400, when bit rate
        // is at least 25000000, or when bit rate is at least 18000000 and width times height times
        // frame rate reaches 103680000. The product is computed in long, and frame rate is
        // truncated, so 29.97 counts as 29. For 1920x1080 at 60 fps, 1920*1080*60 = 124416000
        // passes, while 30 fps gives 62208000, which does not.
        if (mediaInfo == null || fileSize >= 157286400L || bitRate >= 25000000L
                || bitRate >= 18000000L && (long) width * height * (long) frameRate >= 103680000L) {
            return true;
        }
        return false;
    }
}
