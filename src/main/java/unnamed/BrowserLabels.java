/*
 * Draws label content inside a composer. drawLabel and drawTitledLabel each record which arguments
 * changed and skip work when the composer allows it. They read Context, darkTheme and the font
 * family from composition locals, then cache a typeface and a text style keyed on them. Each
 * builds two remembered callbacks, modes 0 and 1, that capture every argument plus darkTheme,
 * typeface, text style and state, and passes them with a Step to DelayKt.delay. Afterwards each
 * stores a wrapper of all its arguments in the restart scope. Static helpers return fixed colors
 * and shorten text with an ellipsis to a pixel width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.concurrent.ConcurrentHashMap;

public abstract class BrowserLabels {
    /**
     * Fixed once by the static initializer. When true, drawLabel also emits a debug title group
     * for the state's sessionKey.
     */
    public static final boolean debugEnabled;
    public static final int defaultColor;
    public static final int selectedColor;
    public static final int normalColor;
    public static final int disabledColor;

    /**
     * The caller's flags i are OR'ed into i2, so any bits the caller set stay alongside the bits
     * computed here.
     */
    public static final void drawLabel(Browser2DetailState state, float f, float f2, long j, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, Alignment2 alignment2, boolean z8, Step step, Composer composer, int i) {
        // getClass throws NullPointerException on a null state, so a null state fails before any
        // group is started.
        state.getClass();
        composer.startRestartGroup(-1993643333);
        // Each argument adds one of two bit values, the larger one when composer.changed reports a
        // new value. For example, a changed f adds 256 and an unchanged f adds 128. The trailing
        // constant is OR'ed in unconditionally.
        int i2 = i | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(f) ? 256 : 128) | (composer.changed(f2) ? 2048 : 1024) | (composer.changed(j) ? 16384 : 8192) | (composer.changed(z) ? 131072 : 65536) | (composer.changed(z2) ? 1048576 : 524288) | (composer.changed(z3) ? 8388608 : 4194304) | 905969664;
        // alignment2 is compared by ordinal, with -1 used for null, so a null alignment counts as
        // its own value. z4 and z5 get no composer.changed check in either mask.
        int i3 = 12583350 | (composer.changed(z6) ? 2048 : 1024) | (composer.changed(z7) ? 16384 : 8192) | (composer.changed(alignment2 == null ? -1 : alignment2.ordinal()) ? 131072 : 65536) | (composer.changed(z8) ? 1048576 : 524288);

        // shouldExecute receives the low bit of i2 and whether either masked field differs from
        // its fixed pattern. When it returns false, the whole body is skipped through
        // skipToGroupEnd.
        if (composer.shouldExecute(i2 & 1, ((i2 & 306783379) != 306783378) || ((i3 & 4793491) != 4793490))) {
            composer.startDefaults();
            // Unless the defaults group is skipped, z4 and z5 are set to true whatever the caller
            // passed. Those values then flow into both callbacks and the restart wrapper.
            if ((i & 1) == 0 || composer.getSkipping()) {
                z4 = true;
                z5 = true;
            } else {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();

            // The three composition locals are read on every run. Only the typeface and text style
            // derived from them are cached.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            boolean darkTheme = ((Boolean) composer.consume(CompositionLocals.darkTheme)).booleanValue();
            FontFamilyName fontFamilyName = (FontFamilyName) composer.consume(CompositionLocals.fontFamilyName);
            int ordinal = fontFamilyName.ordinal();
            boolean changed = composer.changed(context) | composer.changed(ordinal);
            // rememberedValue reads the next cached slot in order. The remember calls below must
            // keep the same sequence on every run, or a slot would hand back a value of the wrong
            // kind.
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerKt.Empty;
            // The typeface is loaded again only when the Context or the font family ordinal
            // changed, or on the first run, when the slot holds the Empty marker.
            if (changed || rememberedValue == empty) {
                rememberedValue = DefaultStateProvider.loadTypeface(context, fontFamilyName);
                composer.updateRememberedValue(rememberedValue);
            }
            Typeface typeface = (Typeface) rememberedValue;
            boolean changed2 = composer.changed(fontFamilyName.ordinal());
            Object rememberedValue2 = composer.rememberedValue();
            // The text style depends on the font family alone, so a new Context keeps the cached
            // style.
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = DefaultStateProvider.createTextStyle(fontFamilyName);
                composer.updateRememberedValue(rememberedValue2);
            }
            TextStyle textStyle = (TextStyle) rememberedValue2;

            // debugEnabled is static final, so the same branch runs for the life of the process.
            // Each branch opens and closes its own replaceable group.
            if (debugEnabled) {
                composer.startReplaceableGroup(-1819440272);
                String str = state.sessionKey;
                boolean changed3 = composer.changedInstance(state);
                Object rememberedValue3 = composer.rememberedValue();
                // LabelContent is rebuilt only when a different state instance arrives.
                if (changed3 || rememberedValue3 == empty) {
                    rememberedValue3 = new LabelContent(state);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Intrinsics.debugTitle(str, (Function1) rememberedValue3, composer);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1818833881);
                composer.endReplaceableGroup(false);
            }

            // These masks pull each argument's change field back out of i2 and i3. A field equal
            // to the larger of its two values means that argument changed.
            int i4 = i2 & 896;
            int i5 = i2 & 7168;
            int i6 = (i2 & 57344) ^ 24576;
            // When j's field does not settle the question by itself, j is also compared through
            // composer.changed.
            boolean z9 = i4 == 256 | i5 == 2048 | (i6 > 16384 && composer.changed(j) || (i2 & 24576) == 16384);
            int i7 = i2 & 458752;
            boolean z10 = z9 | i7 == 131072 | composer.changed(darkTheme);
            int i8 = i2 & 3670016;
            int i9 = i2 & 29360128;
            int i10 = i3 & 7168;
            int i11 = i3 & 57344;
            int i12 = i3 & 458752;
            int i13 = i3 & 3670016;
            // A change in any captured flag, float, alignment or j, or in darkTheme, typeface,
            // text style ordinal or state instance, rebuilds the mode-0 callback. Otherwise the
            // cached instance is reused and keeps its identity.
            boolean z11 = z10 | i8 == 1048576 | i9 == 8388608 | i10 == 2048 | i11 == 16384 | i12 == 131072
                    | i13 == 1048576 | composer.changedInstance(typeface) | composer.changed(textStyle.ordinal())
                    | composer.changedInstance(state);
            Object rememberedValue4 = composer.rememberedValue();
            if (z11 || rememberedValue4 == empty) {
                rememberedValue4 = new MainMenuSettingsInitializer(
                        f, f2, j, z, darkTheme, z2, z3, z4, z5, z6, z7, alignment2, z8,
                        typeface, textStyle, state, 0);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function1 painter = (Function1) rememberedValue4;

            // The same change test repeats for the mode-1 callback, which occupies the next slot.
            // Both callbacks capture identical values, so they are rebuilt under the same
            // conditions.
            boolean z12 = i4 == 256 | i5 == 2048 | (i6 > 16384 && composer.changed(j) || (i2 & 24576) == 16384)
                    | i7 == 131072 | composer.changed(darkTheme) | i8 == 1048576 | i9 == 8388608 | i10 == 2048
                    | i11 == 16384 | i12 == 131072 | i13 == 1048576 | composer.changedInstance(typeface)
                    | composer.changed(textStyle.ordinal()) | composer.changedInstance(state);
            Object rememberedValue5 = composer.rememberedValue();
            if (z12 || rememberedValue5 == empty) {
                rememberedValue5 = new MainMenuSettingsInitializer(f, f2, j, z, darkTheme, z2, z3, z4, z5, z6, z7, alignment2, z8, typeface, textStyle, state, 1);
                composer.updateRememberedValue(rememberedValue5);
            }
            // The mode-0 callback goes first and the mode-1 callback third, with step between
            // them.
            DelayKt.delay(painter, step, (Function1) rememberedValue5, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns null, no wrapper is stored.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The wrapper keeps the caller's original i, not i2. It also keeps z4 and z5 as they
            // stand after the defaults step.
            endRestartGroup.block = new LabelWrapper(state, f, f2, j, z, z2, z3, z4, z5, z6, z7, alignment2, z8, step, i);
        }
    }

    /**
     * Follows the same steps as drawLabel, with an added title str and a third float f3. Change
     * bits are spread over i5 and i8, and i3 marks which booleans take defaults. There is no debug
     * title group.
     */
    public static final void drawTitledLabel(String str, Browser2DetailState state, float f, float f2, float f3, long j, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8, boolean z9, boolean z10, Alignment2 alignment2, boolean z11, Step step, Composer composer, int i, int i2, int i3) {
        composer.startRestartGroup(1174189456);

        int i4;
        // When the low two bits of i are zero, str is compared through composer.changed; otherwise
        // the caller's bits are kept. The same rule applies to state under mask 48 and to z5 under
        // the low bits of i2.
        if ((i & 6) == 0) {
            i4 = i | (composer.changed(str) ? 4 : 2);
        } else {
            i4 = i;
        }
        int i5 = ((i & 48) == 0 ? i4 | (composer.changedInstance(state) ? 32 : 16) : i4)
                | (composer.changed(f) ? 256 : 128)
                | (composer.changed(f2) ? 2048 : 1024)
                | (composer.changed(f3) ? 16384 : 8192)
                | (composer.changed(j) ? 131072 : 65536)
                | (composer.changed(z) ? 1048576 : 524288)
                | (composer.changed(z2) ? 8388608 : 4194304)
                | (composer.changed(z3) ? 67108864 : 33554432);
        // Bit 512 of i3 marks z4 as defaulted: its change check is replaced by fixed bits, and it
        // becomes true in the defaults step. Bit 1024 does the same for z5, so i3 = 1536 defaults
        // both.
        int i6 = i3 & 512;
        if (i6 != 0) {
            i5 |= 805306368;
        } else {
            i5 |= composer.changed(z4) ? 536870912 : 268435456;
        }

        int i7 = i3 & 1024;
        int i8 = (i7 != 0 ? 100663302 : (i2 & 6) == 0 ? i2 | (composer.changed(z5) ? 4 : 2) : i2)
                | (composer.changed(z6) ? 32 : 16)
                | (composer.changed(z7) ? 256 : 128)
                | (composer.changed(z8) ? 2048 : 1024)
                | (composer.changed(z9) ? 16384 : 8192)
                | (composer.changed(z10) ? 131072 : 65536)
                | (composer.changed(alignment2 == null ? -1 : alignment2.ordinal()) ? 1048576 : 524288)
                | (composer.changed(z11) ? 8388608 : 4194304);

        if (composer.shouldExecute(i5 & 1, ((i5 & 306783379) != 306783378) || ((i8 & 38347923) != 38347922))) {
            composer.startDefaults();
            // Unlike drawLabel, z4 and z5 keep the caller's values unless their i3 bit is set.
            if ((i & 1) == 0 || composer.getSkipping()) {
                if (i6 != 0) {
                    z4 = true;
                }
                if (i7 != 0) {
                    z5 = true;
                }
            } else {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            boolean darkTheme = ((Boolean) composer.consume(CompositionLocals.darkTheme)).booleanValue();
            FontFamilyName fontFamilyName = (FontFamilyName) composer.consume(CompositionLocals.fontFamilyName);
            int ordinal = fontFamilyName.ordinal();
            boolean changed = composer.changed(context) | composer.changed(ordinal);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerKt.Empty;
            if (changed || rememberedValue == empty) {
                rememberedValue = DefaultStateProvider.loadTypeface(context, fontFamilyName);
                composer.updateRememberedValue(rememberedValue);
            }
            Typeface typeface = (Typeface) rememberedValue;
            boolean changed2 = composer.changed(fontFamilyName.ordinal());
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = DefaultStateProvider.createTextStyle(fontFamilyName);
                composer.updateRememberedValue(rememberedValue2);
            }
            TextStyle textStyle = (TextStyle) rememberedValue2;

            int i9 = i5 & 896;
            int i10 = i5 & 7168;
            int i11 = (i5 & 458752) ^ 196608;
            int i12 = i5 & 57344;
            // j is tested as in drawLabel, but in the field after f3.
            boolean z12 = i9 == 256 | i10 == 2048 | i12 == 16384
                    | (i11 > 131072 && composer.changed(j) || (i5 & 196608) == 131072);
            int i13 = i5 & 3670016;
            boolean z13 = z12 | i13 == 1048576 | composer.changed(darkTheme);
            int i14 = i5 & 29360128;
            int i15 = i5 & 234881024;
            int i16 = i5 & 1879048192;
            int i17 = i8 & 14;
            int i18 = i8 & 112;
            int i19 = i8 & 896;
            int i20 = i8 & 7168;
            int i21 = i8 & 57344;
            int i22 = i8 & 458752;
            int i23 = i8 & 3670016;
            int i24 = i8 & 29360128;
            boolean z14 = z13 | i14 == 8388608 | i15 == 67108864 | i16 == 536870912 | i17 == 4 | i18 == 32
                    | i19 == 256 | i20 == 2048 | i21 == 16384 | i22 == 131072 | i23 == 1048576 | i24 == 8388608
                    | composer.changedInstance(typeface) | composer.changed(textStyle.ordinal())
                    | composer.changedInstance(state);
            int i25 = i5 & 14;
            // The title joins the change test here, so a new str rebuilds both callbacks even when
            // nothing else moved.
            boolean z15 = z14 | i25 == 4;
            Object rememberedValue3 = composer.rememberedValue();
            if (z15 || rememberedValue3 == empty) {
                rememberedValue3 = new TitledLabelBlock(f, f2, f3, j, z, darkTheme, z2, z3, z4, z5, z6, z7, z8, z9, z10, alignment2, z11, typeface, textStyle, state, str, 0);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 contentBlock = (Function1) rememberedValue3;

            boolean z16 = i10 == 2048 | i9 == 256 | i12 == 16384
                    | (i11 > 131072 && composer.changed(j) || (i5 & 196608) == 131072) | i13 == 1048576
                    | composer.changed(darkTheme) | i14 == 8388608 | i15 == 67108864 | i16 == 536870912 | i17 == 4
                    | i18 == 32 | i19 == 256 | i20 == 2048 | i21 == 16384 | i22 == 131072 | i23 == 1048576
                    | i24 == 8388608 | composer.changedInstance(typeface) | composer.changed(textStyle.ordinal())
                    | composer.changedInstance(state) | i25 == 4;
            Object rememberedValue4 = composer.rememberedValue();
            if (z16 || rememberedValue4 == empty) {
                rememberedValue4 = new TitledLabelBlock(f, f2, f3, j, z, darkTheme, z2, z3, z4, z5, z6, z7, z8, z9, z10, alignment2, z11, typeface, textStyle, state, str, 1);
                composer.updateRememberedValue(rememberedValue4);
            }
            DelayKt.delay(contentBlock, step, (Function1) rememberedValue4, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TitledLabelPainter(str, state, f, f2, f3, j, z, z2, z3, z4, z5, z6, z7, z8, z9, z10, alignment2, z11, step, i, i2, i3);
        }
    }

    /**
     * Returns defaultColor for true and normalColor for false.
     */
    public static final int pickColor(boolean useDefault) {
        if (useDefault) {
            return defaultColor;
        }
        return normalColor;
    }

    /**
     * Returns str unchanged if it fits. Otherwise it drops one trailing character at a time,
     * measuring again each step, until the prefix width plus the width of "..." is no more than
     * maxWidth. For example, with maxWidth 100 and "..." 12 px wide, the loop stops at the first
     * prefix of at most 88 px; that prefix is trimmed and joined with "...".
     */
    public static final String ellipsize(String str, Paint paint, float maxWidth) {
        if (paint.measureText(str) <= maxWidth) {
            return str;
        }
        float ellipsisWidth = paint.measureText("...");
        int length = str.length();
        while (length > 0 && (paint.measureText(str, 0, length) + ellipsisWidth) > maxWidth) {
            length--;
        }
        // If not even one character fits beside the ellipsis, "..." alone is returned, even when
        // it is wider than maxWidth.
        if (length <= 0) {
            return "...";
        }
        String substring = str.substring(0, length);
        return HashCombiner.withSuffix(StringUtils2.trim(substring).toString(), "...");
    }

    static {
        // z stays true if DebugFlags.isEnabled() or DebugFlags.enabled is set, or if any of the
        // three tags is loggable at level 3 (DEBUG). It becomes false only when all five checks
        // fail.
        boolean z = true;
        if (!DebugFlags.isEnabled()) {
            ConcurrentHashMap tagMap = Analytics2.tagMap;
            if (!DebugFlags.enabled) {
                if (!Log.isLoggable("Browser2DetailView", 3)) {
                    // This branch is empty on purpose: a loggable Browser2DetailDraw tag leaves z
                    // true without checking the media tag.
                    if (Log.isLoggable("Browser2DetailDraw", 3)) {

                    } else if (!Log.isLoggable("Browser2MediaVisible", 3)) {
                        z = false;
                    }
                }
            }
        }

        debugEnabled = z;
        defaultColor = -1;
        selectedColor = -671088641;
        normalColor = -432919751;
        disabledColor = -867350955;
    }

    public static final boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static final int getSelectedColor() {
        return selectedColor;
    }

    public static final int getDisabledColor() {
        return disabledColor;
    }

    public static final int getDefaultColor() {
        return defaultColor;
    }
}
