/*
 * Collects unrelated static helpers. A text field decoration composable works out an input state
 * from focus and text, animates label, placeholder and text values between states, and passes them
 * to a shared layout; a thin wrapper forwards styled text. A video check combines file metadata,
 * decoder capability queries and bitrate and pixel-rate heuristics into a safety report. A
 * settings builder regroups flat entries into sections, three getters build vector icons and cache
 * them, and a parser splits an HTTP/1.x or ICY status line into protocol, code and message. The
 * icon getters are the only code here that keeps state, each in its own static field.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.calnovik.R;

import java.io.File;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Has only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class ThemeUtils {
    /**
     * Null until getSyncIcon first runs, which builds the icon and stores it here for later calls.
     */
    public static VectorIcon syncIcon;
    /**
     * Null until getUnfoldMoreIcon first runs; that call builds the icon and stores it here.
     */
    public static VectorIcon unfoldMoreIcon;
    public static VectorIcon extraIconCache;
    /**
     * Null until getVisibilityIcon first runs; that call builds the icon and stores it here.
     */
    public static VectorIcon visibilityIcon;

    /**
     * Decorates an inner text field. It reads focus from interactionSource and picks one of three
     * input states: focused, unfocused and empty, or unfocused with text. Animated values for
     * label progress, label scale, placeholder alpha and placeholder and text colors are driven
     * from that state. The label, when present, is wrapped in a remembered lambda, and the result
     * goes to TextFieldLayouts.decorationLayout. $changed and $default carry per-parameter change
     * flags from the caller, packed into bit slots.
     */
    public static final void TextFieldDecoration(CharSequence value, InnerContent innerTextField, AttachedAlignments position,
            ActionHandler label, InteractionSourceHandle interactionSource, ShapeParam shape, TextFieldColors colors,
            ComposableLambdaRef supportingText, ComposeContext composer, int $changed, int $default) {
        // Opens the restart group that endRestartGroup closes at the end of the method. Both the
        // execute and the skip path must reach that call so the group stays balanced.
        composer.startRestartGroup(546805032);
        int dirty;
        // Each parameter has its own bit slot in dirty. When the caller left a slot at zero, the
        // composer is asked and the slot gets its upper bit (changed) or lower bit (unchanged).
        // For value, composer.changed true sets 32, false sets 16.
        if (($changed & 6) == 0) {
            dirty = (composer.changedInt(1) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changed(innerTextField) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(position) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composer.changed(label) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            dirty |= composer.changed(null) ? 131072 : 65536;
        }
        if (($changed & 0x180000) == 0) {
            dirty |= composer.changed(null) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            dirty |= composer.changed(null) ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            dirty |= composer.changed(null) ? 67108864 : 33554432;
        }
        if (($changed & 0x30000000) == 0) {
            dirty |= composer.changed(null) ? 536870912 : 268435456;
        }
        int dirty1;
        // A second flag word, built from $default the same way, for the slots that do not fit into
        // dirty, including interactionSource, shape, colors and supportingText.
        if (($default & 6) == 0) {
            dirty1 = $default | (composer.changed(null) ? 4 : 2);
        } else {
            dirty1 = $default;
        }
        if (($default & 0x30) == 0) {
            dirty1 |= composer.changedBoolean(true) ? 32 : 16;
        }
        if (($default & 0x180) == 0) {
            dirty1 |= composer.changedBoolean(true) ? 256 : 128;
        }
        if (($default & 0xc00) == 0) {
            dirty1 |= composer.changedBoolean(false) ? 2048 : 1024;
        }
        if (($default & 0x6000) == 0) {
            dirty1 |= composer.changedInstance(interactionSource) ? 16384 : 8192;
        }
        if (($default & 0x30000) == 0) {
            dirty1 |= composer.changedInstance(shape) ? 131072 : 65536;
        }
        if (($default & 0x180000) == 0) {
            dirty1 |= composer.changedInstance(colors) ? 1048576 : 524288;
        }
        if (($default & 0xc00000) == 0) {
            dirty1 |= composer.changed(supportingText) ? 8388608 : 4194304;
        }
        // Tests both flag words against fixed masks; the body runs unless the composer allows the
        // whole call to be skipped.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x492493) != 4793490)) {
            // Focus comes from state remembered against interactionSource. The interactionSource
            // slot is shifted out of dirty1 and passed along so the callee sees the same change
            // flags.
            boolean focused = (Boolean) ListUtils.rememberState(interactionSource, composer, dirty1 >> 12 & 0xe).getValue();
            TextFieldInputState unfocusedNotEmpty = TextFieldInputState.UnfocusedNotEmpty;
            TextFieldInputState unfocusedEmpty = TextFieldInputState.UnfocusedEmpty;
            TextFieldInputState focusedState = TextFieldInputState.Focused;
            // Focus wins over content. An unfocused field with value "" is UnfocusedEmpty, and one
            // with value "a" is UnfocusedNotEmpty.
            TextFieldInputState textFieldInputState = focused ? focusedState
                    : value.length() == 0 ? unfocusedEmpty : unfocusedNotEmpty;
            // Only colors.focusedColor and colors.unfocusedColor are used. Later this color
            // replaces label style colors and drives the text color animation.
            long textColor;
            if (focused) {
                textColor = colors.focusedColor;
            } else {
                textColor = colors.unfocusedColor;
            }
            // Reads the theme typography supplied through the composition. bodyLarge and bodySmall
            // are the two styles the label moves between.
            ThemeTypography typography = (ThemeTypography) composer.consume(TypographyKey.ThemeTokensLocal);
            TypeStyle bodyLarge = typography.bodyLarge;
            TypeStyle bodySmall = typography.bodySmall;
            long labelLargeColor = bodyLarge.getColor();
            long unspecified = Color2.unspecified;
            // Only one of the two styles carries an explicit color
            boolean isOverride = Color2.equalsColor(labelLargeColor, unspecified) && !Color2.equalsColor(bodySmall.getColor(), unspecified)
                    || !Color2.equalsColor(bodyLarge.getColor(), unspecified) && Color2.equalsColor(bodySmall.getColor(), unspecified);
            // The small style keeps its own color unless isOverride holds and that color equals
            // 16L; in that case the current textColor takes its place. The large style below
            // follows the same rule.
            long finalLabelSmall = bodySmall.getColor();
            if (isOverride && finalLabelSmall == 16L) {
                finalLabelSmall = textColor;
            }
            long finalLabelLarge = bodyLarge.getColor();
            if (isOverride && finalLabelLarge == 16L) {
                finalLabelLarge = textColor;
            }
            // Stored as 1 or 0. The state switches below use it to decide which values an
            // unfocused, empty field takes.
            int hasLabel = label != null ? 1 : 0;
            // Creates the transition keyed on the input state. anim.getCurrent() gives the state
            // being left, and anim.state holds the target. Each animated value below takes its
            // start from the first and its end from the second.
            FlingTracker2 anim = StateHelpers.createTransition(textFieldInputState, "TextFieldInputState", composer, 48);
            ObservedState staticState = anim.state;
            FloatHolder2 labelAnim = AnimationSpecs.specFor(MotionKey.FastSpatial, composer);
            Timeline2 labelTimelineProvider = TimelineDefaults.defaultTimeline;

            TextFieldInputState currentState = (TextFieldInputState) anim.getCurrent();
            composer.startReplaceGroup(-1436405362);
            float labelStart;
            // Start value of label progress by ordinal. Ordinals 0 and 2 give 1. Ordinal 1 gives 0
            // when a label is present and 1 when there is none.
            switch (currentState.ordinal()) {
                case 0:
                    labelStart = 1.0F;
                    break;
                case 1:
                    labelStart = hasLabel != 0 ? 0.0F : 1.0F;
                    break;
                case 2:
                    labelStart = 1.0F;
                    break;
                default:
                    // An ordinal outside 0 to 2 reaches noBranchMatched and returns at once,
                    // without running any of the later steps.
                    WhenErrors.noBranchMatched();
                    return;
            }
            composer.endGroup(false);
            // End value of label progress, using the same mapping as the start but applied to the
            // target state.
            TextFieldInputState targetVal = (TextFieldInputState) staticState.getValue();
            composer.startReplaceGroup(-1436405362);
            float labelFinal;
            switch (targetVal.ordinal()) {
                case 0:
                    labelFinal = 1.0F;
                    break;
                case 1:
                    labelFinal = hasLabel != 0 ? 0.0F : 1.0F;
                    break;
                case 2:
                    labelFinal = 1.0F;
                    break;
                default:
                    WhenErrors.noBranchMatched();
                    return;
            }
            composer.endGroup(false);
            anim.getSegment();
            composer.startReplaceGroup(-709912974);
            composer.endGroup(false);
            // Animates label progress between the two mapped values using the FastSpatial spec and
            // the shared default timeline. If current and target map alike, for example both
            // ordinal 0, it stays at 1.
            AnimatedValue labelProgress = StateHelpers.animateBetween(anim, labelStart, labelFinal, labelAnim,
                    labelTimelineProvider, composer, 196608);

            // FastEffects is reused for label scale, placeholder alpha and the color animations;
            // SlowEffects is only a second option for label scale.
            MotionKey scheme = MotionKey.FastEffects;
            FloatHolder2 labelScaleAnim = AnimationSpecs.specFor(scheme, composer);
            FloatHolder2 labelTranslateAnim = AnimationSpecs.specFor(MotionKey.SlowEffects, composer);
            TextFieldInputState currentVal = (TextFieldInputState) anim.getCurrent();
            composer.startReplaceGroup(-1093194547);
            float labelScaleStart;
            // Label scale mapping by ordinal: 0 gives 1, 2 gives 0, and 1 gives 0 when a label is
            // present and 1 when there is none.
            switch (currentVal.ordinal()) {
                case 0:
                    labelScaleStart = 1.0F;
                    break;
                case 1:
                    labelScaleStart = hasLabel == 0 ? 1.0F : 0.0F;
                    break;
                case 2:
                    labelScaleStart = 0.0F;
                    break;
                default:
                    WhenErrors.noBranchMatched();
                    return;
            }
            composer.endGroup(false);
            TextFieldInputState stateVal2 = (TextFieldInputState) staticState.getValue();
            composer.startReplaceGroup(-1093194547);
            float labelScaleFinal;
            switch (stateVal2.ordinal()) {
                case 0:
                    labelScaleFinal = 1.0F;
                    break;
                case 1:
                    labelScaleFinal = hasLabel == 0 ? 1.0F : 0.0F;
                    break;
                case 2:
                    labelScaleFinal = 0.0F;
                    break;
                default:
                    WhenErrors.noBranchMatched();
                    return;
            }
            composer.endGroup(false);
            TransitionSegment segment = anim.getSegment();
            composer.startReplaceGroup(-984009111);
            // The segment chooses the scale spec. Focused to UnfocusedEmpty uses FastEffects.
            // UnfocusedEmpty to Focused and UnfocusedNotEmpty to UnfocusedEmpty use SlowEffects.
            // Any other pair uses FastEffects.
            FloatHolder2 labelScaleSpec = segment.matches(focusedState, unfocusedEmpty)
                    || !segment.matches(unfocusedEmpty, focusedState) && !segment.matches(unfocusedNotEmpty, unfocusedEmpty)
                    ? labelScaleAnim : labelTranslateAnim;
            composer.endGroup(false);
            AnimatedValue labelScale = StateHelpers.animateBetween(anim, labelScaleStart, labelScaleFinal, labelScaleSpec,
                    labelTimelineProvider, composer, 196608);

            TextFieldInputState currentVal2 = (TextFieldInputState) anim.getCurrent();
            composer.startReplaceGroup(-1258455321);
            float placeholderOpStart;
            // Placeholder alpha uses the same mapping as label progress: ordinals 0 and 2 give 1,
            // and ordinal 1 gives 0 only when a label is present.
            switch (currentVal2.ordinal()) {
                case 0:
                    placeholderOpStart = 1.0F;
                    break;
                case 1:
                    placeholderOpStart = hasLabel != 0 ? 0.0F : 1.0F;
                    break;
                case 2:
                    placeholderOpStart = 1.0F;
                    break;
                default:
                    WhenErrors.noBranchMatched();
                    return;
            }
            composer.endGroup(false);
            TextFieldInputState stateVal4 = (TextFieldInputState) staticState.getValue();
            composer.startReplaceGroup(-1258455321);
            float placeholderOpFinal;
            switch (stateVal4.ordinal()) {
                case 0:
                    placeholderOpFinal = 1.0F;
                    break;
                case 1:
                    placeholderOpFinal = hasLabel == 0 ? 1.0F : 0.0F;
                    break;
                case 2:
                    placeholderOpFinal = 1.0F;
                    break;
                default:
                    WhenErrors.noBranchMatched();
                    return;
            }
            composer.endGroup(false);
            anim.getSegment();
            composer.startReplaceGroup(2126293195);
            composer.endGroup(false);
            // Placeholder alpha animates with the FastEffects spec held in labelScaleAnim, not a
            // separate spec.
            AnimatedValue placeholderAlpha = StateHelpers.animateBetween(anim, placeholderOpStart, placeholderOpFinal,
                    labelScaleAnim, labelTimelineProvider, composer, 196608);

            FloatHolder2 placeholderAnim = AnimationSpecs.specFor(scheme, composer);
            TextFieldInputState value3 = (TextFieldInputState) staticState.getValue();
            composer.startReplaceGroup(-12973394);
            // The mapping table converts an ordinal into a case number. Case 1 selects the
            // small-style label color; every other case selects the large-style one.
            int[] stateMapping = TextFieldWhenMappings.$SwitchMap$unnamed$za8;
            long placeholderStartColor;
            switch (stateMapping[value3.ordinal()]) {
                case 1:
                    placeholderStartColor = finalLabelSmall;
                    break;
                default:
                    placeholderStartColor = finalLabelLarge;
                    break;
            }
            composer.endGroup(false);
            // The color timeline depends on the color space of the target color. It is remembered
            // and rebuilt only when that space instance changes or nothing has been remembered
            // yet.
            ColorSpaceRef placeholderColorSpace = Color2.colorSpaceOf(placeholderStartColor);
            boolean invalid = composer.changedInstance(placeholderColorSpace);
            Object last5 = composer.rememberedValue();
            Marker empty = ComposeDefaults.empty;
            if (invalid || last5 == empty) {
                Timeline2 localColorT = new Timeline2(NodeSetter.DEFAULT, new LambdaHolder(10, placeholderColorSpace));
                composer.updateRememberedValue(localColorT);
                last5 = localColorT;
            }
            Timeline2 placeholderColorAnim = (Timeline2) last5;
            TextFieldInputState value1 = (TextFieldInputState) anim.getCurrent();
            composer.startReplaceGroup(-12973394);
            long placeholderColor0;
            switch (stateMapping[value1.ordinal()]) {
                case 1:
                    placeholderColor0 = finalLabelSmall;
                    break;
                default:
                    placeholderColor0 = finalLabelLarge;
                    break;
            }
            composer.endGroup(false);
            // The start color goes through ColorStates.colorOf with the composer, while the end
            // color is wrapped directly. Both come from the same small-or-large choice, applied to
            // the current and the target state respectively.
            Color2 placeholderStartAnim = ColorStates.colorOf(composer, false, placeholderColor0);
            TextFieldInputState value4 = (TextFieldInputState) staticState.getValue();
            composer.startReplaceGroup(-12973394);
            long placeholderColor2;
            switch (stateMapping[value4.ordinal()]) {
                case 1:
                    placeholderColor2 = finalLabelSmall;
                    break;
                default:
                    placeholderColor2 = finalLabelLarge;
                    break;
            }
            composer.endGroup(false);
            Color2 placeholderEndAnim = new Color2(placeholderColor2);
            anim.getSegment();
            composer.startReplaceGroup(1954111929);
            composer.endGroup(false);
            AnimatedValue placeholderColorStateCombined = StateHelpers.animateBetween(anim, placeholderStartAnim,
                    placeholderEndAnim, placeholderAnim, placeholderColorAnim, composer, 196608);

            staticState.getValue();
            composer.startReplaceGroup(-464752477);
            composer.endGroup(false);
            // Remembers a second color timeline, keyed on the color space of textColor, and
            // rebuilds it under the same rule as the placeholder timeline.
            ColorSpaceRef textColorSpace = Color2.colorSpaceOf(textColor);
            boolean invalid2 = composer.changedInstance(textColorSpace);
            Object last6 = composer.rememberedValue();
            if (invalid2 || last6 == empty) {
                Timeline2 timeline3In = new Timeline2(NodeSetter.DEFAULT, new LambdaHolder(10, textColorSpace));
                composer.updateRememberedValue(timeline3In);
                last6 = timeline3In;
            }
            Timeline2 timeline3 = (Timeline2) last6;
            anim.getCurrent();
            composer.startReplaceGroup(-464752477);
            composer.endGroup(false);
            Color2 timeline3Start = new Color2(textColor);
            staticState.getValue();
            composer.startReplaceGroup(-464752477);
            composer.endGroup(false);
            Color2 timeline3End = new Color2(textColor);
            anim.getSegment();
            composer.startReplaceGroup(1190923886);
            composer.endGroup(false);
            AnimatedValue timeline3Result = StateHelpers.animateBetween(anim, timeline3Start, timeline3End,
                    placeholderAnim, timeline3, composer, 196608);

            // Created once and kept across recompositions. It is handed only to the label lambda,
            // which receives it together with the animated values.
            Object last = composer.rememberedValue();
            if (last == empty) {
                last = new TextFieldHolder();
                composer.updateRememberedValue(last);
            }
            TextFieldHolder textFieldLayoutHolder = (TextFieldHolder) last;
            AnimatedValue labelAlphaState;
            ComposableLambdaRef labelContent;
            // With no label, labelContent stays null and the layout gets no label slot. Either
            // way, labelAlphaState keeps label progress, because the value property and the action
            // below read from it.
            if (label == null) {
                composer.startReplaceGroup(-1891724857);
                composer.endGroup(false);
                labelContent = null;
                labelAlphaState = labelProgress;
            } else {
                composer.startReplaceGroup(-1891724856);
                labelAlphaState = labelProgress;
                // Keyed lambda that captures both text styles, label progress, the text and
                // placeholder color animations, isOverride, the label and the holder. It is drawn
                // inside the layout's label slot.
                labelContent = IconLibrary.rememberComposableLambda(-1076580032,
                        new FieldTransitionCallbacks(bodyLarge, bodySmall, labelAlphaState, timeline3Result, isOverride,
                                placeholderColorStateCombined, label, textFieldLayoutHolder), composer);
                composer.endGroup(false);
            }
            Object last7 = composer.rememberedValue();
            if (last7 == empty) {
                last7 = HomeComposeUtils.derivedState(new ValueProvider(labelScale, 2), Marker.structural);
                composer.updateRememberedValue(last7);
            }
            composer.startReplaceGroup(-1890217110);
            composer.endGroup(false);
            Object last9 = composer.rememberedValue();
            if (last9 == empty) {
                last9 = HomeComposeUtils.derivedState(new ValueProvider(placeholderAlpha, 3), Marker.structural);
                composer.updateRememberedValue(last9);
            }
            composer.startReplaceGroup(-1889500886);
            composer.endGroup(false);
            composer.startReplaceGroup(-1888924534);
            composer.endGroup(false);
            composer.startReplaceGroup(-1888749663);
            composer.endGroup(false);
            composer.startReplaceGroup(-1888469888);
            composer.endGroup(false);
            composer.startReplaceGroup(-1888176380);
            composer.endGroup(false);
            composer.startReplaceGroup(-1886778186);
            // Opens a group that stays open until endGroup just before the else branch. The state
            // remembered here starts at 0 and is shared by the layout callback and the action
            // built below.
            Object last3 = composer.rememberedValue();
            if (last3 == empty) {
                last3 = HomeComposeUtils.mutableState(new LongPackedAlt(0L));
                composer.updateRememberedValue(last3);
            }
            MutableRef startRestartGroupState = (MutableRef) last3;
            // Lambda for the layout that reads and writes the shared packed state, together with
            // position, shape and supportingText.
            ComposableLambdaRef composableLambda2 = IconLibrary.rememberComposableLambda(528115858,
                    new TextFieldLayoutCallback(startRestartGroupState, position, shape, supportingText), composer);
            // Exposes labelAlphaState's value as a property reference, so the layout can read the
            // current label progress each time it asks.
            PropertyRef valueReference = new PropertyRef(0, 4, ListState.class, labelAlphaState, "value",
                    "getValue()Ljava/lang/Object;");
            ValueProperty valueProperty = new ValueProperty(valueReference);
            // The position slot in dirty equals 2048 only when changedInstance(position) returned
            // true. The action is rebuilt on that, on a new labelAlphaState instance, or when
            // nothing has been remembered yet.
            boolean actionInvalid = (dirty & 0x1c00) == 2048 | composer.changedInstance(labelAlphaState);
            Object handleAction = composer.rememberedValue();
            if (actionInvalid || handleAction == empty) {
                handleAction = new MultiCaseAction(position, labelAlphaState, startRestartGroupState);
                composer.updateRememberedValue(handleAction);
            }
            // The slots for innerTextField, position, shape and supportingText are shifted from
            // dirty and dirty1 into the bit layout that decorationLayout expects; the constant
            // bits are passed as they stand.
            TextFieldLayouts.decorationLayout(innerTextField, null, labelContent, null, null, null, null, position,
                    valueProperty, (UnitCallback) handleAction, composableLambda2, null, shape, composer,
                    dirty << 18 & 0x70000000 | (dirty >> 3 & 0x70 | 6 | dirty1 << 21 & 0xe000000),
                    0xe000 & dirty1 >> 3 | 0x180);
            composer.endGroup(false);
        } else {
            // Skipped calls leave the previous composition output in place.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be rerun. The stored invoker repeats it with the
        // same arguments and the original flag words.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableTextInvoker(value, innerTextField, position, label, interactionSource,
                    shape, colors, supportingText, $changed, $default);
        }
    }

    /**
     * Forwards color, style and content to TextFieldLayouts.styledText inside its own restart
     * group, so the call can be skipped or rerun alone.
     */
    public static final void StyledText(long color, TypeStyle textStyle, InnerContent content, ComposeContext composer, int $changed) {
        composer.startRestartGroup(396611577);
        // Color and textStyle are always checked with the composer, whatever $changed says;
        // content is checked only when its slot in $changed is zero.
        int $dirty = (composer.changedLong(color) ? 4 : 2) | $changed | (composer.changedInstance(textStyle) ? 32 : 16);
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(content) ? 256 : 128;
        }
        // The forwarded flags keep only the bits for the three parameter slots.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            TextFieldLayouts.styledText(color, textStyle, content, composer, $dirty & 0x3fe);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On rerun, the invoker passes the same arguments and the original $changed.
            endRestartGroup.block = new StyledTextInvoker(color, textStyle, content, $changed, 1);
        }
    }

    /**
     * Packs two floats into one long: f's raw bits in the upper 32 bits and f2's in the lower 32.
     */
    public static final long packFloats(float f, float f2) {
        long high = Float.floatToRawIntBits(f);
        // The mask stops f2's sign bit from spreading into the upper half. packFloats(1.0f, -0.0f)
        // gives 0x3F800000_80000000, not a value with all upper bits set.
        long j = Float.floatToRawIntBits(f2) & 0xffffffffL | high << 32;
        int marker = PackedPair.marker;
        return j;
    }

    /**
     * Classifies how risky a video file is to play, given the number of players already active.
     * Metadata yields display size, frame rate and bitrate. A codec query asks whether a hardware
     * decoder supports that size and rate. Thresholds on pixel rate, estimated buffer heap and
     * bitrate add text reasons. The verdict is UNSUPPORTED, SAFE, SAFE_ALONE_RISKY_DUAL or RISKY,
     * returned together with the reasons, metadata, display name, buffer estimate and decoder
     * result.
     */
    public static VideoSafetyReport checkVideoSafety(Context context, File file, int activePlaybackSessions) {
        VideoMetadata videoMetadata = VideoMetadataReader.readMetadata(file);
        String displayName;
        // The metadata's own display name is used when present; otherwise
        // VideoMetadataReader.fallbackName supplies one from the file.
        if (videoMetadata == null || (displayName = videoMetadata.displayName) == null) {
            displayName = VideoMetadataReader.fallbackName(file);
        }
        // Without metadata, no other check can run, so the report is UNKNOWN with a single reason
        // and null metadata, buffer estimate and decoder result.
        if (videoMetadata == null) {
            List reasons = ListUtils.listOfOne("Video metadata could not be read");
            return new VideoSafetyReport(VideoSafety.UNKNOWN, reasons, null, displayName, null, null);
        }
        Integer rotationDegrees = videoMetadata.rotation;
        Integer height = videoMetadata.height;
        Integer width = videoMetadata.width;
        ArrayList<String> playbackReasons = new ArrayList<>();
        // Dimensions as shown on screen, with 90/270 degree rotation swapping width and height
        Integer displayWidth;
        if (width != null) {
            if (height != null) {
                // Normalises rotation into 0 to 359, so negative values work. -90 gives ((-90 %
                // 360) + 360) % 360 = 270, which swaps the sides: a 1920x1080 video reports
                // displayWidth 1080.
                int rotation = ((rotationDegrees != null ? rotationDegrees.intValue() : 0) % 360 + 360) % 360;
                if (rotation == 90 || rotation == 270) {
                    displayWidth = height;
                } else {
                    displayWidth = width;
                }
            } else {
                // With a width but no height, displayWidth keeps the raw width; displayHeight
                // below is null in that case, so the hardware and pixel-rate checks still skip.
                displayWidth = width;
            }
        } else {
            displayWidth = null;
        }
        Integer displayHeight;
        if (width != null && height != null) {
            int rotation = ((rotationDegrees != null ? rotationDegrees.intValue() : 0) % 360 + 360) % 360;
            if (rotation != 90 && rotation != 270) {
                displayHeight = height;
            } else {
                displayHeight = width;
            }
        } else {
            displayHeight = null;
        }
        Float frameRate = videoMetadata.frameRate;
        // Non-positive or missing frame rates become null, so the checks below only see values
        // above zero.
        if (frameRate == null || !(frameRate.floatValue() > 0.0F)) {
            frameRate = null;
        }
        Long bitrate = videoMetadata.bitrate;
        // A bitrate of zero or below also becomes null, which turns off the buffer estimates and
        // bitrate checks.
        if (bitrate == null || bitrate.longValue() <= 0L) {
            bitrate = null;
        }
        Boolean hardwareDecoderSupported;
        // The decoder query runs only with both display sides known and positive; otherwise
        // hardwareDecoderSupported stays null, which counts as not unsupported.
        if (displayWidth != null && displayHeight != null && displayWidth.intValue() > 0 && displayHeight.intValue() > 0) {
            String videoMime = null;
            MediaExtractor extractor = new MediaExtractor();
            try {
                boolean extractorFailed = false;
                try {
                    extractor.setDataSource(file.getAbsolutePath());
                    int trackCount = extractor.getTrackCount();
                    // Takes the MIME of the first track whose type starts with "video/". A track
                    // without a MIME is treated as "" and skipped. If no track matches, videoMime
                    // stays null and there is no fallback.
                    for (int track = 0; track < trackCount; track++) {
                        MediaFormat trackFormat = extractor.getTrackFormat(track);
                        String trackMime = trackFormat.getString("mime");
                        if (trackMime == null) {
                            trackMime = "";
                        }
                        if (StringsUtil.startsWith(trackMime, "video/", false)) {
                            videoMime = trackMime;
                            break;
                        }
                    }
                } catch (Exception e) {
                    extractorFailed = true;
                }
                // The retriever is tried only when the extractor threw. Its answer for that
                // metadata key becomes the MIME, and any failure there leaves it null.
                if (extractorFailed) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(file.getAbsolutePath());
                        videoMime = retriever.extractMetadata(12);
                    } catch (Exception e) {
                        videoMime = null;
                    } finally {
                        try {
                            retriever.release();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            } finally {
                // The extractor is released on every path; errors from release are ignored so they
                // cannot hide the result.
                try {
                    extractor.release();
                } catch (Throwable ignored) {
                }
            }
            if (videoMime != null) {
                Object result;
                try {
                    MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
                    ArrayList<MediaCodecInfo> hardwareDecoders = new ArrayList<>();
                    // Collects decoders that list the video MIME, are hardware accelerated and are
                    // not software only. Each codec stops scanning its types at the first match,
                    // whether or not it qualifies.
                    for (MediaCodecInfo info : codecInfos) {
                        if (!info.isEncoder()) {
                            String[] supportedTypes = info.getSupportedTypes();
                            for (String type : supportedTypes) {
                                if (StringsUtil.sameText(type, videoMime)) {
                                    if (info.isHardwareAccelerated() && !info.isSoftwareOnly()) {
                                        hardwareDecoders.add(info);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    boolean supported = false;
                    if (!hardwareDecoders.isEmpty()) {
                        // One qualifying decoder is enough. With a frame rate, size and rate are
                        // checked together, without one only size. Missing capabilities or a throw
                        // from one codec count as false for that codec alone.
                        for (MediaCodecInfo info : hardwareDecoders) {
                            Object infoResult;
                            try {
                                MediaCodecInfo.VideoCapabilities videoCapabilities = info.getCapabilitiesForType(videoMime)
                                        .getVideoCapabilities();
                                infoResult = videoCapabilities == null ? false
                                        : frameRate != null && frameRate.floatValue() > 0.0F
                                        ? videoCapabilities.areSizeAndRateSupported(displayWidth.intValue(),
                                        displayHeight.intValue(), frameRate.floatValue())
                                        : videoCapabilities.isSizeSupported(displayWidth.intValue(), displayHeight.intValue());
                            } catch (Throwable e) {
                                infoResult = new ResultFailure(e);
                            }
                            if (infoResult instanceof ResultFailure) {
                                infoResult = Boolean.FALSE;
                            }
                            if ((Boolean) infoResult) {
                                supported = true;
                                break;
                            }
                        }
                    }
                    // With no hardware decoder for the MIME, supported stays false, so the file is
                    // reported as unsupported.
                    result = supported;
                } catch (Throwable e) {
                    result = new ResultFailure(e);
                }
                // A failure of the whole query, for example while listing codecs, is logged and
                // gives null rather than false, so the file is not marked UNSUPPORTED.
                Throwable failure = ResultUtils.exceptionOrNull(result);
                if (failure != null) {
                    Log.w("ThemeVideoSafety", "Unable to query decoder support for " + file.getName(), failure);
                }
                hardwareDecoderSupported = (Boolean) (result instanceof ResultFailure ? null : result);
            } else {
                hardwareDecoderSupported = null;
            }
        } else {
            hardwareDecoderSupported = null;
        }
        Long bufferEstimate;
        if (bitrate != null) {
            // Bytes per second times 7, times the player count raised to at least 1. 16,000,000
            // bits/s with one player gives 16,000,000 / 8 * 7 = 14,000,000.
            bufferEstimate = (long) (bitrate.longValue() / 8.0 * 7.0 * (activePlaybackSessions < 1 ? 1 : activePlaybackSessions));
        } else {
            bufferEstimate = null;
        }
        Long dualBufferEstimate;
        if (bitrate != null) {
            // The same estimate for exactly two players, used to warn about dual playback while
            // only one is active. 16,000,000 bits/s gives 28,000,000.
            dualBufferEstimate = (long) (bitrate.longValue() / 8.0 * 7.0 * 2.0);
        } else {
            dualBufferEstimate = null;
        }
        Boolean unsupportedFlag = Boolean.FALSE;
        // Only an explicit false from the query adds this reason; null adds nothing. It reads like
        // "...support for 1920x1080@30fps", with "unknown" for a missing side.
        if (ObjectEquality.areEqual(hardwareDecoderSupported, unsupportedFlag)) {
            StringBuilder builder = new StringBuilder("Hardware decoder does not report support for ");
            builder.append(displayWidth == null ? "unknown" : (Object) displayWidth);
            builder.append('x');
            builder.append(displayHeight != null ? (Object) displayHeight : "unknown");
            if (frameRate != null) {
                float floatValue = frameRate.floatValue();
                builder.append("@");
                builder.append(NumberFormatting.formatDecimal(floatValue));
                builder.append("fps");
            }
            playbackReasons.add(builder.toString());
        }
        Long pixelRate;
        if (displayWidth != null && displayHeight != null && frameRate != null) {
            // Pixels are multiplied as a long, then held as a float before scaling by frame rate.
            // 1920x1080 at 30 fps gives 62,208,000.
            float pixels = (long) displayWidth.intValue() * displayHeight.intValue();
            pixelRate = (long) (frameRate * pixels);
        } else {
            pixelRate = null;
        }
        boolean riskyAlone;
        if (pixelRate != null) {
            // With two or more players the lower limit applies. Passing the limit makes the file
            // risky alone only when fewer than two players are active. Below it, a single player
            // still gets a dual-screen warning once the lower limit is reached.
            long limit = activePlaybackSessions >= 2 ? 124416000L : 221184000L;
            if (pixelRate >= limit) {
                playbackReasons.add("High decoded pixel rate for " + (activePlaybackSessions < 1 ? 1 : activePlaybackSessions)
                        + " active video player(s)");
                riskyAlone = activePlaybackSessions < 2;
            } else {
                if (activePlaybackSessions < 2 && pixelRate >= 124416000L) {
                    playbackReasons.add("High decoded pixel rate for dual-screen playback");
                }
                riskyAlone = false;
            }
        } else {
            riskyAlone = false;
        }
        if (bufferEstimate != null) {
            // Same pattern for the buffer estimate: a higher limit with fewer than two players,
            // and a dual-screen warning based on dualBufferEstimate when only the single-player
            // limit is not reached.
            long limit = activePlaybackSessions >= 2 ? 44040192L : 29360128L;
            if (bufferEstimate >= limit) {
                playbackReasons.add("High ExoPlayer buffer heap estimate for "
                        + (activePlaybackSessions < 1 ? 1 : activePlaybackSessions) + " active video player(s)");
                if (activePlaybackSessions < 2) {
                    riskyAlone = true;
                }
            } else if (activePlaybackSessions < 2 && dualBufferEstimate != null && dualBufferEstimate >= 44040192L) {
                playbackReasons.add("High ExoPlayer buffer heap estimate for dual-screen playback");
            }
        }
        if (bitrate != null) {
            // Bitrate of 30,000,000 or more is risky on its own for any player count. From
            // 20,000,000 up, only a dual-screen reason is added. 25,000,000 with one player adds
            // that reason, and the buffer estimates (21,875,000 and 43,750,000) stay under their
            // limits.
            if (bitrate >= 30000000L) {
                playbackReasons.add("Very high video bitrate");
                riskyAlone = true;
            } else if (bitrate >= 20000000L) {
                playbackReasons.add("High bitrate for dual-screen playback");
            }
        }
        // Order of the verdict: an explicit decoder false gives UNSUPPORTED; no reasons gives
        // SAFE; one player without a risky-alone reason gives SAFE_ALONE_RISKY_DUAL; more players
        // or a risky-alone reason gives RISKY.
        boolean unsupported = ObjectEquality.areEqual(hardwareDecoderSupported, unsupportedFlag);
        VideoSafety videoSafety = VideoSafety.UNSUPPORTED;
        if (!unsupported) {
            if (playbackReasons.isEmpty()) {
                videoSafety = VideoSafety.SAFE;
            } else if (activePlaybackSessions < 2 && !riskyAlone) {
                boolean decoderReason = false;
                for (String reason : playbackReasons) {
                    if (TextMatching.matchesText(reason, "Hardware decoder", true)) {
                        decoderReason = true;
                        break;
                    }
                }
                if (!decoderReason) {
                    videoSafety = VideoSafety.SAFE_ALONE_RISKY_DUAL;
                }
            } else {
                videoSafety = VideoSafety.RISKY;
            }
        }
        return new VideoSafetyReport(videoSafety, playbackReasons, videoMetadata, displayName, bufferEstimate,
                hardwareDecoderSupported);
    }

    /**
     * Turns the flat settings entries into a list of items and sections. A header closes the open
     * section and starts a new one. The hero scrim divider closes it and inserts a fixed UI
     * element section. Other dividers are dropped, and the remaining entries become items in the
     * open section, or at top level when none is open.
     */
    public static final ItemList buildXmbSettingsItems(Context context, SettingsState state, PlatformEnv platform) {
        ItemList entries = SettingsItems.buildItems(context, state, platform, new ItemFilter(17));
        ItemList result = ListUtils.newItemList();
        ItemListIterator iterator = (ItemListIterator) entries.listIterator(0);
        SectionBuilder section = null;
        while (iterator.hasNext()) {
            SettingsEntry entry = (SettingsEntry) iterator.next();
            boolean isDivider = entry instanceof DividerEntry;
            // At this divider the open section is closed and section becomes null, so entries
            // after it land at top level until the next header.
            if (isDivider && ObjectEquality.areEqual(((DividerEntry) entry).key, "appearance_xmb_hero_scrim")) {
                if (section != null) {
                    SettingsSection built = section.build();
                    if (built != null) {
                        result.add(built);
                    }
                    section = null;
                }
                String string = context.getString(R.string.context_menu_xmb_ui_element);
                VectorIcon sectionIcon = SectionIcons.defaultIcon();
                // Two fixed switches with their own keys, read through SettingGetter and written
                // through SettingSetter on the given state and platform.
                ArrayList list = ListUtils.arrayListOf(new SettingsItem[]{new SwitchItem("xmb_settings_dual_detail_achievements_summary",
                        Objects.requireNonNull(context.getString(R.string.settings_appearance_show_achievements_summary)),
                        IconLibrary.achievementsIcon(), context.getString(R.string.settings_appearance_show_achievements_summary_description),
                        false, new SettingGetter(state, 24), new SettingSetter(platform, state, 15), 144),
                        new SwitchItem("xmb_settings_dual_detail_gameplay_slides",
                        Objects.requireNonNull(context.getString(R.string.settings_appearance_show_gameplay_slides)),
                        SlideIcons.slidesIcon(), context.getString(R.string.settings_appearance_show_gameplay_slides_description),
                        false, new SettingGetter(state, 25), new SettingSetter(platform, state, 16), 144)});
                SettingsSection uiSection;
                if (list.isEmpty()) {
                    uiSection = null;
                } else {
                    List items = ListConversions.toList(list);
                    uiSection = new SettingsSection("xmb_settings_ui_element", string, null, null, sectionIcon, null, false, true,
                            new ItemsProvider(4, items));
                }
                if (uiSection != null) {
                    result.add(uiSection);
                }
                continue;
            }
            boolean isHeader = entry instanceof HeaderEntry;
            if (isHeader) {
                // The previous section goes into the result only if build returns non-null.
                if (section != null) {
                    SettingsSection built = section.build();
                    if (built != null) {
                        result.add(built);
                    }
                }
                HeaderEntry header = (HeaderEntry) entry;
                String key = header.key;
                // Section ids are the header key with "xmb_settings_" in front. Key
                // "appearance_xmb_title_images" gives "xmb_settings_appearance_xmb_title_images"
                // with the title images icon, the hero scrim key gets the scrim icon, and any
                // other key gets the default icon.
                section = new SectionBuilder(StringConcat.concat("xmb_settings_", key), header.title,
                        ObjectEquality.areEqual(key, "appearance_xmb_title_images") ? ImageIcons.titleImagesIcon()
                        : ObjectEquality.areEqual(key, "appearance_xmb_hero_scrim") ? ScrimIcons.scrimIcon()
                        : SectionIcons.defaultIcon(), new ArrayList<>());
                continue;
            }
            if (!isDivider) {
                SettingsItem item;
                if (isHeader) {
                    HeaderEntry header = (HeaderEntry) entry;
                    item = new HeaderItem(null, StringConcat.concat("xmb_settings_", header.key), header.title, null);
                } else if (isDivider) {
                    item = new DividerItem(StringConcat.concat("xmb_settings_", ((DividerEntry) entry).key));
                } else if (entry instanceof ToggleEntry) {
                    ToggleEntry toggle = (ToggleEntry) entry;
                    // Toggle and check entries read their current boolean once here, through
                    // enabled.get() and checked.get(). The getter and setter are passed on for
                    // later reads and writes.
                    item = new SwitchItem(StringConcat.concat("xmb_settings_", toggle.key), toggle.title, toggle.icon,
                            toggle.description, ((Boolean) toggle.enabled.get()).booleanValue(), toggle.getter,
                            toggle.setter, 128);
                } else if (entry instanceof SliderEntry) {
                    SliderEntry slider = (SliderEntry) entry;
                    item = new SliderItem("xmb_settings_".concat(slider.key), slider.title, slider.description,
                            slider.icon, slider.value, slider.minValue, slider.maxValue, slider.steps,
                            slider.onChange, null, slider.enabled, 2560);
                } else if (entry instanceof CheckEntry) {
                    CheckEntry check = (CheckEntry) entry;
                    item = new CheckItem(StringConcat.concat("xmb_settings_", check.key), check.title, check.description,
                            ((Boolean) check.checked.get()).booleanValue(), check.icon, check.getter, check.setter, 128);
                } else if (entry instanceof LinkEntry) {
                    LinkEntry link = (LinkEntry) entry;
                    item = new LinkItem(StringConcat.concat("xmb_settings_", link.key), link.title, link.action);
                } else {
                    // Entry types not handled above give no item and are dropped.
                    item = null;
                }
                if (item != null) {
                    if (section != null) {
                        section.items.add(item);
                        continue;
                    }
                    result.add(item);
                }
            }
        }
        // Closes the last open section so the items after the final header are not lost.
        if (section != null) {
            SettingsSection built = section.build();
            if (built != null) {
                result.add(built);
            }
        }
        return ListUtils.toItemList(result);
    }

    /**
     * A non-null value returns its alignment. Null fails the instanceof test and goes to
     * Unreachable.fail with the "Unknown position: " message.
     */
    public static final FlowResult unwrapPosition(AttachedAlignments value) {
        if (value instanceof AttachedAlignments) {
            return value.alignment;
        }
        Unreachable.fail(value, "Unknown position: ");
        return null;
    }

    /**
     * Lazily builds the sync icon: a 24 by 24 black-filled vector with two closed subpaths, each
     * an arc ending in an arrowhead. The first call builds it and stores it in syncIcon; later
     * calls return that instance.
     */
    public static final VectorIcon getSyncIcon() {
        VectorIcon value = syncIcon;
        if (value != null) {
            return value;
        }
        VectorIconBuilder imageVectorBuilder = new VectorIconBuilder("Filled.Sync", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int emptyKey = VectorDefaults.Empty;
        SolidFill solidColor = new SolidFill(Color2.black);
        IconPathBuilder pathBuilder = PathBuilderExtensions.startPath(12.0f, 4.0f, 12.0f, 1.0f);
        pathBuilder.lineTo(8.0f, 5.0f);
        pathBuilder.lineToRelative(4.0f, 4.0f);
        pathBuilder.lineTo(12.0f, 6.0f);
        pathBuilder.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
        pathBuilder.curveToRelative(0.0f, 1.01f, -0.25f, 1.97f, -0.7f, 2.8f);
        pathBuilder.lineToRelative(1.46f, 1.46f);
        pathBuilder.curveTo(19.54f, 15.03f, 20.0f, 13.57f, 20.0f, 12.0f);
        pathBuilder.curveToRelative(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f);
        // Closes the upper arc; the moveTo below starts the lower arc, which mirrors it around the
        // center.
        pathBuilder.close();
        pathBuilder.moveTo(12.0f, 18.0f);
        pathBuilder.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
        pathBuilder.curveToRelative(0.0f, -1.01f, 0.25f, -1.97f, 0.7f, -2.8f);
        pathBuilder.lineTo(5.24f, 7.74f);
        pathBuilder.curveTo(4.46f, 8.97f, 4.0f, 10.43f, 4.0f, 12.0f);
        pathBuilder.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f);
        pathBuilder.verticalLineToRelative(3.0f);
        pathBuilder.lineToRelative(4.0f, -4.0f);
        pathBuilder.lineToRelative(-4.0f, -4.0f);
        pathBuilder.verticalLineToRelative(3.0f);
        pathBuilder.close();
        VectorIconBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor);

        VectorIcon built = imageVectorBuilder.build();
        syncIcon = built;
        return built;
    }

    /**
     * Lazily builds the unfold-more icon from two closed chevron subpaths, one pointing up near
     * the top edge and one pointing down near the bottom. The result is cached in unfoldMoreIcon.
     */
    public static final VectorIcon getUnfoldMoreIcon() {
        VectorIcon value = unfoldMoreIcon;
        if (value != null) {
            return value;
        }
        VectorIconBuilder imageVectorBuilder = new VectorIconBuilder("Filled.UnfoldMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int emptyKey = VectorDefaults.Empty;
        SolidFill solidColor = new SolidFill(Color2.black);
        IconPathBuilder pathBuilder = PathBuilderExtensions.startPath(12.0f, 5.83f, 15.17f, 9.0f);
        pathBuilder.lineToRelative(1.41f, -1.41f);
        pathBuilder.lineTo(12.0f, 3.0f);
        pathBuilder.lineTo(7.41f, 7.59f);
        // Draws to (8.83, 9) and back to the start point (12, 5.83), then closes the upper
        // chevron.
        CaseUtils.lineToAndClose(pathBuilder, 8.83f, 9.0f, 12.0f, 5.83f);
        pathBuilder.moveTo(12.0f, 18.17f);
        pathBuilder.lineTo(8.83f, 15.0f);
        pathBuilder.lineToRelative(-1.41f, 1.41f);
        pathBuilder.lineTo(12.0f, 21.0f);
        pathBuilder.lineToRelative(4.59f, -4.59f);
        CaseUtils.lineToAndClose(pathBuilder, 15.17f, 15.0f, 12.0f, 18.17f);
        VectorIconBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor);

        VectorIcon built = imageVectorBuilder.build();
        unfoldMoreIcon = built;
        return built;
    }

    /**
     * Lazily builds the visibility icon from three closed subpaths: an eye outline, a ring of
     * radius 5 around (12, 12) and an inner disc of radius 3. The result is cached in
     * visibilityIcon.
     */
    public static final VectorIcon getVisibilityIcon() {
        VectorIcon value = visibilityIcon;
        if (value != null) {
            return value;
        }
        VectorIconBuilder imageVectorBuilder = new VectorIconBuilder("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int emptyKey = VectorDefaults.Empty;
        SolidFill solidColor = new SolidFill(Color2.black);
        IconPathBuilder pathBuilder = PathBuilderExtensions.startPathAt(12.0f, 4.5f);
        pathBuilder.curveTo(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
        pathBuilder.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
        pathBuilder.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f);
        pathBuilder.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
        pathBuilder.close();
        // Each reflective quarter moves 5 units around the center: from (12, 17) through (7, 12),
        // (12, 7) and (17, 12) back to (12, 17).
        pathBuilder.moveTo(12.0f, 17.0f);
        pathBuilder.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
        pathBuilder.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f);
        pathBuilder.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
        pathBuilder.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f);
        pathBuilder.close();
        pathBuilder.moveTo(12.0f, 9.0f);
        pathBuilder.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
        pathBuilder.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
        pathBuilder.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f);
        pathBuilder.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
        pathBuilder.close();
        VectorIconBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor);

        VectorIcon built = imageVectorBuilder.build();
        visibilityIcon = built;
        return built;
    }

    /**
     * Splits a status line into protocol, three-digit code and message. Any mismatch throws
     * ProtocolException carrying the whole line.
     */
    public static ParsedStatusLine parseStatusLine(String statusLine) throws ProtocolException {
        boolean isHttp = StringsUtil.startsWith(statusLine, "HTTP/1.", false);
        HttpProtocol protocol = HttpProtocol.HTTP_1_0;
        int codeStart;
        if (isHttp) {
            // "HTTP/1.x" takes 8 characters plus a space, so the code starts at index 9. The minor
            // version is the character at index 7 minus '0': 0 keeps HTTP_1_0, 1 gives HTTP_1_1,
            // and anything else is rejected.
            codeStart = 9;
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            int minor = statusLine.charAt(7) - 48;
            if (minor != 0) {
                if (minor != 1) {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                protocol = HttpProtocol.HTTP_1_1;
            }
        } else {
            if (!StringsUtil.startsWith(statusLine, "ICY ", false)) {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // "ICY " lines use HTTP_1_0 and start the code at index 4.
            codeStart = 4;
        }
        // Exactly three characters are parsed as the code. "HTTP/1.1 200 OK" gives 200 from
        // indexes 9 to 11.
        int codeEnd = codeStart + 3;
        if (statusLine.length() < codeEnd) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        int code;
        try {
            code = Integer.parseInt(statusLine.substring(codeStart, codeEnd));
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        String message;
        // After the code there must be a space, and the message starts one character later.
        // "HTTP/1.1 200 OK" gives "OK", while "ICY 200" with nothing after the code gives an empty
        // message.
        if (statusLine.length() > codeEnd) {
            if (statusLine.charAt(codeEnd) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            message = statusLine.substring(codeStart + 4);
        } else {
            message = "";
        }
        return new ParsedStatusLine(protocol, code, message);
    }
}
