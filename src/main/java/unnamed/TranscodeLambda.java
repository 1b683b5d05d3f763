/*
 * Multiplexes seven two-argument callbacks on a mode fixed by the constructor; each callback reads
 * two captured objects and a flag. Mode 0 emits a full-size box node directly and provides
 * visibility locals to its content. Modes 1 to 5 forward their captures to other composables with
 * updated change flags. The default branch, reached by mode 6 or any unmatched mode, records a
 * theme-video transcoding status entry in a shared map and posts a matching notification.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class TranscodeLambda implements Invokable {
    /**
     * Selects the branch in invoke; it never changes after construction.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final boolean flag;

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.mode) {
            case 0:
                boolean z = this.flag;
                MutableState mutableState = (MutableState) this.first;
                HomeDialogSystemHostLayerDeps homeDialogSystemHostLayerDeps = (HomeDialogSystemHostLayerDeps) this.second;
                Composer composer = (Composer) firstArg;
                int i = (Integer) secondArg;
                // The body runs only when the composer decides from bit 0 and from whether the low
                // two bits differ from 2; otherwise the whole group is skipped.
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    BorderElement borderElement = SizeKt.fillBoth;
                    LayoutPolicy policy = BoxMeasurePolicy.create(AlignmentDefaults.defaultAlignment, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    ComposeNode locals = composer.currentLocals();
                    Step modifier = ComposeStateKt.materializeModifier(composer, borderElement);
                    ComposeRoot.companion.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeKeys.factory;
                    composer.startNode();
                    // The node is created on first insertion and reused afterwards; the setters
                    // below then apply policy, locals, key hash, attach and modifier in that
                    // order.
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt2.set(composer, ComposeNodeKeys.setPolicy, policy);
                    ComposerKt2.set(composer, ComposeNodeKeys.setLocals, locals);
                    ComposerKt2.setHash(composer, hashCode, ComposeNodeKeys.setKeyHash);
                    ComposerKt2.apply(composer, ComposeNodeKeys.onAttach);
                    ComposerKt2.set(composer, ComposeNodeKeys.setModifier, modifier);
                    // Each branch opens a group under its own key, so the slot table tells the two
                    // shapes apart when the flag flips.
                    if (z) {
                        composer.startGroup(-2048746025);
                        VisibilityLocals.content(null, (Boolean) mutableState.getValue(), false, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-2048661457);
                        composer.endGroup(false);
                    }
                    // The visible local carries the inverse of the flag.
                    Slot2 visibleSlot = VisibilityLocals.visibleLocal.providesValue(!z);
                    ValueProvider callbackProvider = VisibilityLocals.callbackLocal;
                    // The callback is rebuilt only when the flag changes or nothing has been
                    // remembered yet, so the same function instance is provided across
                    // recompositions.
                    boolean changed = composer.changed(z);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == ComposerDefaults.EMPTY) {
                        remembered = new VisibilityCallback(z, mutableState, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    ListUtils.provideLocals(new Slot2[]{visibleSlot, callbackProvider.provides((Function1) remembered)}, IconLibrary.rememberLambda(261609939, new ScreenContentLambda(homeDialogSystemHostLayerDeps, 2, (byte) 0), composer), composer, 56);
                    // Closes the node started above.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Action action = (Action) this.first;
                boolean z2 = this.flag;
                Composable composable = (Composable) this.second;
                Composer composer2 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                Comparisons.content(action, z2, composable, composer2, ConstantsHelper.updateFlags(385));
                return Unit.INSTANCE;
            case 2:
                ThemeMediaSelection selection = (ThemeMediaSelection) this.first;
                String str = (String) this.second;
                boolean z3 = this.flag;
                Composer composer3 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                ThemeMediaComposables.content(selection, str, z3, composer3, ConstantsHelper.updateFlags(1));
                return Unit.INSTANCE;
            case 3:
                UiStateHolder stateHolder = (UiStateHolder) this.first;
                TextFieldNode textFieldNode = (TextFieldNode) this.second;
                boolean z4 = this.flag;
                Composer composer4 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                ConnectedFriendsIcons.content(stateHolder, textFieldNode, z4, composer4, ConstantsHelper.updateFlags(1));
                return Unit.INSTANCE;
            case 4:
                String caller = (String) this.first;
                boolean z5 = this.flag;
                Action rowAction = (Action) this.second;
                Composer composer5 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // The argument order differs from the captures: flags and composer come first,
                // then the action and the caller string.
                ConstantsHelper.actionRow(ConstantsHelper.updateFlags(1), composer5, rowAction, caller, z5);
                return Unit.INSTANCE;
            case 5:
                boolean z6 = this.flag;
                ShapeScale shapeScale = (ShapeScale) this.first;
                Composable content = (Composable) this.second;
                Composer composer6 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                ShapeScaleContent.render(z6, shapeScale, content, composer6, ConstantsHelper.updateFlags(1));
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.first;
                String str2 = (String) this.second;
                boolean z7 = this.flag;
                Float f = (Float) firstArg;
                // Here the arguments are an optional progress fraction and an indeterminate flag,
                // not a composer and change flags.
                boolean indeterminate = ((Boolean) secondArg).booleanValue();
                Context previousContext = ThemeVideoStatus.appContext;
                context.getClass();
                str2.getClass();
                ThemeVideoStatus.appContext = context.getApplicationContext();
                String statusKey = ThemeVideoStatus.statusKey(str2, z7);
                // Progress is clamped to the range 0 to 1; for example, 1.3 becomes 1.0.
                Float progress = f != null ? MathUtil.clamp(f, 0.0f, 1.0f) : null;
                String modeLabel = ThemeVideoStatus.modeLabel(context, z7);
                // Indeterminate or missing progress picks the text without a percentage; otherwise
                // the percentage is progress times 100, truncated and clamped, so 0.426 gives 42.
                String statusText = (indeterminate || progress == null) ? context.getString(R.string.theme_transcode_transcoding_mode_video, modeLabel) : context.getString(R.string.theme_transcode_transcoding_mode_video_progress, modeLabel, Integer.valueOf(MathUtil.clampInt((int) (progress.floatValue() * 100.0f), 0, 100)));
                statusText.getClass();
                ThemeVideoStatusItem themeVideoStatusItem = new ThemeVideoStatusItem(statusKey, str2, z7, progress, indeterminate, statusText);
                MutableStateFlow mutableStateFlow = ThemeVideoStatus.statuses;
                Map map = (Map) mutableStateFlow.getValue();
                map.getClass();
                Map updated;
                // A new map is built instead of changing the current one, so the flow publishes a
                // fresh value; from an empty map the result is a singleton map.
                if (map.isEmpty()) {
                    updated = Collections.singletonMap(statusKey, themeVideoStatusItem);
                    updated.getClass();
                } else {
                    updated = new LinkedHashMap(map);
                    updated.put(statusKey, themeVideoStatusItem);
                }
                mutableStateFlow.replace(null, updated);
                // Any failure while posting is swallowed, so the status map update above stands
                // even if the notification throws.
                try {
                    FileSource.shared.post(statusKey, new LauncherActiveNotificationSpec(Objects.requireNonNull(context.getString(R.string.theme_transcode_notification_source)), Objects.requireNonNull(context.getString(R.string.theme_transcode_notification_title_transcoding)), ThemeVideoStatus.notificationText(context, str2, modeLabel), NotificationIcon.Download, progress, indeterminate, 1920));
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds mode 5.
     */
    public TranscodeLambda(boolean flag, ShapeScale shapeScale, Composable composable, int flags) {
        this.mode = 5;
        this.flag = flag;
        this.first = shapeScale;
        this.second = composable;
    }

    /**
     * Builds mode 0, where the flag decides whether the visibility content is drawn.
     */
    public TranscodeLambda(boolean flag, MutableState mutableState, HomeDialogSystemHostLayerDeps homeDialogSystemHostLayerDeps) {
        this.mode = 0;
        this.flag = flag;
        this.first = mutableState;
        this.second = homeDialogSystemHostLayerDeps;
    }

    /**
     * Uses a caller-chosen mode with a Navigator as the second capture.
     */
    public TranscodeLambda(Object first, boolean flag, Navigator navigator, int flags, int mode) {
        this.mode = mode;
        this.first = first;
        this.flag = flag;
        this.second = navigator;
    }

    public TranscodeLambda(Object first, Object second, boolean flag, int flags, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Builds mode 6, which runs the default branch of invoke.
     */
    public TranscodeLambda(Context context, String str, boolean flag) {
        this.mode = 6;
        this.first = context;
        this.second = str;
        this.flag = flag;
    }
}
