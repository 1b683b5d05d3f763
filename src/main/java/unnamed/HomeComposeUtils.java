/*
 * Static helpers for a Compose home screen. They cover vector icons built lazily and cached in
 * static fields, remember-and-launch helpers that keep a MutableState in one composer slot and its
 * producer block in the next, and composable entry points for the active-task dialog, a platform
 * side menu, a radio-style indicator and nav-bar focus. Plain utilities handle menu selection,
 * grid cell placement, thumbnail cache keys, surface color shifting, and host-name normalization
 * with an IPv6 parser. Composable methods read slots with rememberedValue and write them with
 * updateRememberedValue in a fixed order, so inserting or reordering a remember step shifts every
 * slot after it. Menu helpers share a HistoryConfig stack of SubmenuState2 entries, a
 * selected-index Counter and a path callback held in a MutableState; popping or clearing the stack
 * is followed by publishMenuPath.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.SystemClock;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.calnovik.R;

import java.io.File;
import java.net.IDN;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class HomeComposeUtils {
    public static ColorProvider fallbackIcon;
    public static final int RESERVED_FLAGS = 0;
    public static BitmapBrush themeCache;
    public static AndroidCanvas imageCache;
    public static LayoutCache layoutCache;
    /**
     * Cache for getInstallMobileIcon; it stays null until the first call builds the vector, and
     * from then on that one instance is returned.
     */
    public static ColorProvider installMobileIcon;
    public static final int RESERVED_MODE = 0;
    /**
     * Cache for getSaveIcon, filled on its first call and returned as-is afterwards.
     */
    public static ColorProvider saveIcon;

    /**
     * Returns the ProviderHolder held in SharedStates.stateCache. On first use it creates an empty
     * holder with zero ProviderValue entries and stores it, so later calls get that same holder
     * back.
     */
    public static final ProviderHolder getSharedCache() {
        Engine cache = SharedStates.stateCache;
        ProviderHolder holder = (ProviderHolder) cache.current();
        // A null current value means nothing has been stored yet. The update must follow creation,
        // or the next caller would build a second, separate holder.
        if (holder == null) {
            holder = new ProviderHolder(new ProviderValue[0]);
            cache.update(holder);
        }
        return holder;
    }

    /**
     * Wraps calculation in a StateHolder with a null policy; createStateHolderWith is the variant
     * that forwards a policy.
     */
    public static final StateHolder createStateHolder(ActionCallback calculation) {
        Engine source = SharedStates.stateSource;
        return new StateHolder(calculation, null);
    }

    /**
     * Same construction as createStateHolder, with policy passed through as the StateHolder's
     * second argument.
     */
    public static final StateHolder createStateHolderWith(ActionCallback calculation, BinaryEqualityChecker policy) {
        Engine source = SharedStates.stateSource;
        return new StateHolder(calculation, policy);
    }

    /**
     * True only when orientation is exactly 2; any other value, including 0 and 1, gives false.
     */
    public static final boolean isLandscape(int orientation) {
        return orientation == 2;
    }

    /**
     * Renders at most ten items between brackets, mapping each element through labels via
     * MapLookupLambda. When more remain, the closing text becomes a count suffix: with 13 items,
     * the first ten are joined and Strings.wrapNumber receives ", +", 3 and "]". With ten or fewer
     * items the text simply ends with "]".
     */
    public static final String formatLimitedList(ArrayList items, LinkedHashMap labels) {
        return CollectionUtils.joinToString(CollectionUtils.take(items, 10), null, "[",
                items.size() > 10 ? Strings.wrapNumber(", +", items.size() - 10, "]") : "]", 0,
                new MapLookupLambda(labels, 5), 25);
    }

    /**
     * Returns a TextMeasureCache that matches direction, resolved style, density and font
     * resolver. It tries the caller's previous instance first, then the shared
     * TextMeasureCache.lastInstance, and builds a new cache only when neither matches. Style is
     * compared after TextStyleResolver.resolveDefaults, so two specs that resolve to equal styles
     * reuse one cache. The resolver is compared by identity, density by float equality.
     */
    public static TextMeasureCache obtainTextMeasureCache(TextMeasureCache previous, TextDirectionMode direction,
            TextStyleSpec style, DensityProvider density, FontResolver fontResolver) {
        if (previous != null && direction == previous.direction
                && TextStyleResolver.resolveDefaults(style, direction).equals(previous.resolvedStyle)
                && density.density() == previous.density.density && fontResolver == previous.fontResolver) {
            return previous;
        }
        // The shared instance lets separate callers reuse one cache. It is checked second so that
        // a caller's own instance wins when both would match.
        TextMeasureCache last = TextMeasureCache.lastInstance;
        if (last != null && direction == last.direction
                && TextStyleResolver.resolveDefaults(style, direction).equals(last.resolvedStyle)
                && density.density() == last.density.density && fontResolver == last.fontResolver) {
            return last;
        }
        // A new cache stores the resolved style and a DensityValue built from the density and
        // fontScale floats read now, so it keeps these values even if the provider later reports
        // others.
        TextStyleSpec resolved = TextStyleResolver.resolveDefaults(style, direction);
        float densityValue = density.density();
        float fontScale = density.fontScale();
        DensityValue densitySnapshot = new DensityValue(densityValue, fontScale);
        // The assignment publishes the new cache as lastInstance before returning it, replacing
        // whichever instance was shared before.
        return TextMeasureCache.lastInstance = new TextMeasureCache(direction, resolved, densitySnapshot, fontResolver);
    }

    /**
     * Builds the InstallMobile vector on a 24 by 24 viewport the first time it is asked for and
     * caches it in installMobileIcon; later calls return the cached object without rebuilding.
     */
    public static final ColorProvider getInstallMobileIcon() {
        ColorProvider cached = installMobileIcon;
        if (cached != null) {
            return cached;
        }
        // Name, 24-unit default size and 24-unit viewport come from these arguments; the remaining
        // literal arguments are passed as given.
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.InstallMobile", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                false, 96);
        int fillType = PathDefaults.defaultFillType;
        long color = Color2.black;
        SolidColor fill = new SolidColor(color);
        // First path is the device outline. From (17,18) it runs left to x=7, up to y=6, right by
        // 7 and up to the top edge at y=1. It then wraps a body spanning x 5 to 19 and y 1 to 23
        // with rounded corners of 2 units, and rises on the right to y=16, steps in to x=17 and
        // closes back at (17,18), leaving the upper right open.
        PathBuilder phone = new PathBuilder(7);
        phone.moveTo(17.0F, 18.0F);
        phone.horizontalLineTo(7.0F);
        phone.verticalLineTo(6.0F);
        phone.horizontalLineToRelative(7.0F);
        phone.verticalLineTo(1.0F);
        phone.horizontalLineTo(7.0F);
        phone.curveTo(5.9F, 1.0F, 5.0F, 1.9F, 5.0F, 3.0F);
        phone.verticalLineToRelative(18.0F);
        phone.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        phone.horizontalLineToRelative(10.0F);
        phone.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        phone.verticalLineToRelative(-5.0F);
        phone.horizontalLineToRelative(-2.0F);
        phone.verticalLineTo(18.0F);
        phone.close();
        // The outline gets a black SolidColor fill; the arrow below gets its own SolidColor of the
        // same color.
        ImageVectorBuilder.addPath(builder, phone.nodes, 0, fill);
        SolidColor arrowFill = new SolidColor(color);
        // Second path is the arrow. It starts at (18,14) with a relative line of (5,-5), and the
        // relative steps then trace the arrowhead and a 2-unit-wide shaft 7.17 units long before
        // the helper closes it.
        PathBuilder arrow = PathBuilderExtensions.moveToLineRelative(18.0F, 14.0F, 5.0F, -5.0F);
        arrow.lineToRelative(-1.41F, -1.41F);
        arrow.lineToRelative(-2.59F, 2.58F);
        arrow.lineToRelative(0.0F, -7.17F);
        arrow.lineToRelative(-2.0F, 0.0F);
        arrow.lineToRelative(0.0F, 7.17F);
        PathBuilderExtensions.lineRelativeTwiceAndClose(arrow, -2.59F, -2.58F, -1.41F, 1.41F);
        ImageVectorBuilder.addPath(builder, arrow.nodes, 0, arrowFill);
        return installMobileIcon = builder.build();
    }

    public static final int findAdjustedLine(Layout layout, int offset, boolean upstream) {
        if (offset <= 0) {
            return 0;
        }
        // These range checks run before getLineForOffset, so out-of-range offsets never reach the
        // layout query.
        if (offset >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }
        int lineForOffset = layout.getLineForOffset(offset);
        int lineStart = layout.getLineStart(lineForOffset);
        int lineEnd = layout.getLineEnd(lineForOffset);
        if (lineStart == offset || lineEnd == offset) {
            if (lineStart == offset) {
                if (upstream) {
                    lineForOffset--;
                    return lineForOffset;
                }
            } else if (!upstream) {
                lineForOffset++;
                return lineForOffset;
            }
        }
        return lineForOffset;
    }

    /**
     * Builds an Intent for the parent activity declared for componentName, or returns null when
     * none is declared. The parent is resolved in the same package. If the parent itself declares
     * no parent, the intent comes from Intent.makeMainActivity, which adds the main action and
     * launcher category; otherwise a plain intent targeting the component is returned.
     * NameNotFoundException from either lookup propagates to the caller.
     */
    public static Intent getParentActivityIntent(Context context, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName parentComponent = new ComponentName(componentName.getPackageName(), parentActivityName);
        // This second lookup reads the parent's own declaration. It calls getActivityInfo again,
        // so it throws when the parent component is not found in the package.
        if (getParentActivityName(context, parentComponent) == null) {
            return Intent.makeMainActivity(parentComponent);
        }
        return new Intent().setComponent(parentComponent);
    }

    /**
     * Reads the parent name from the manifest attribute first and from the
     * android.support.PARENT_ACTIVITY meta-data entry second. The flags value is passed to
     * getActivityInfo as-is.
     */
    public static String getParentActivityName(Context context, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, 269222528);
        String parentActivityName = activityInfo.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        // Meta-data is consulted only when the attribute is absent; a null bundle or a null entry
        // yields null.
        BaseBundle metaData = activityInfo.metaData;
        if (metaData == null) {
            return null;
        }
        String parentName = metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentName == null) {
            return null;
        }
        // A leading dot marks a name relative to the package: with context package pkg.app,
        // ".Settings" becomes "pkg.app.Settings". The calling context's package name is used here,
        // not the component's.
        if (parentName.charAt(0) == '.') {
            return context.getPackageName() + parentName;
        }
        return parentName;
    }

    /**
     * Builds the outlined Save vector once and caches it in saveIcon for later calls.
     */
    public static final ColorProvider getSaveIcon() {
        ColorProvider cached = saveIcon;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Save", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = PathDefaults.defaultFillType;
        SolidColor fill = new SolidColor(Color2.black);
        // Outer path is the disk body, spanning x 3 to 21 and y 3 to 21. It goes from (17,3) left,
        // around a 2-unit rounded corner, down 14 units, across the bottom, up the right edge to
        // (21,7), and diagonally back to (17,3), cutting off the top-right corner.
        PathBuilder path = PathBuilderExtensions.moveToHorizontalLine(17.0F, 3.0F, 5.0F, 3.0F);
        path.curveToRelative(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.verticalLineToRelative(14.0F);
        path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(14.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.lineTo(21.0F, 7.0F);
        path.lineToRelative(-4.0F, -4.0F);
        path.close();
        // Inner outline is a square from (5,5) to (19,19) whose top-right corner is clipped
        // between (16.17,5) and (19,7.83), following the outer corner's cut.
        path.moveTo(19.0F, 19.0F);
        path.lineTo(5.0F, 19.0F);
        path.lineTo(5.0F, 5.0F);
        path.horizontalLineToRelative(11.17F);
        CaseUtils.lineToTwiceAndClose(path, 19.0F, 7.83F, 19.0F, 19.0F);
        // A circle of radius 3 centred at (12,15), drawn as one cubic to its left point and three
        // reflective curves back to the top.
        path.moveTo(12.0F, 12.0F);
        path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
        path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
        path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
        path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
        CaseUtils.closeMoveToRelativeLines(path, 6.0F, 6.0F, 9.0F, 4.0F);
        path.lineTo(6.0F, 10.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
        return saveIcon = builder.build();
    }

    /**
     * Chooses how a selection at offset is resolved. For empty text, or when offset shares its
     * line with neither neighbouring offset, runResolution is used; otherwise paragraphResolution
     * is used. Example: in "ab" laid out on one line, offset 1 shares its line with offset 0, so
     * paragraph resolution applies.
     */
    public static final WordSelection findWordSelection(TextLayoutResult result, int offset) {
        TextLayoutInput input = result.input;
        LineMetrics metrics = result.lineMetrics;
        if (input.text.string.length() != 0) {
            int line = metrics.lineForOffset(offset);
            // The left neighbour is checked only for offset above 0 and the right one only below
            // the text length, so lineForOffset is never asked for -1 or length+1.
            if (offset != 0 && line == metrics.lineForOffset(offset - 1)
                    || offset != input.text.string.length() && line == metrics.lineForOffset(offset + 1)) {
                return result.paragraphResolution(offset);
            }
        }
        return result.runResolution(offset);
    }

    public static final HistoryConfig newMenuStack() {
        return new HistoryConfig();
    }

    public static final SlotMap newSlotMap() {
        return new SlotMap();
    }

    public static TextSource createMutableState(Object value) {
        EmptyMarker policy = EmptyMarker.structuralPolicy;
        return new TextSource(value, policy);
    }

    /**
     * Remembers a MutableState seeded with seed and runs producer as a launched effect keyed on
     * key1, key2 and key3. Two composer slots are used in order: the state, created once, and the
     * ProduceStateBlock, rebuilt whenever producer is a different instance. The same state object
     * is returned on every composition, so callers can read it directly.
     */
    public static final MutableState rememberKeyedEffect(StateSeed seed, Object key1, Object key2, Object key3,
            Function2 producer, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.empty;
        // The empty marker signals a slot that has not been written yet, as on first composition;
        // only then is a fresh state created.
        if (remembered == empty) {
            remembered = createMutableState(seed);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        // Comparing the producer instance keeps the stored block current, so when the effect
        // starts again it runs the newest lambda with its newest captured values.
        boolean producerChanged = composer.changedInstance(producer);
        Object effect = composer.rememberedValue();
        if (producerChanged || effect == empty) {
            effect = new ProduceStateBlock(producer, state, null, 3);
            composer.updateRememberedValue(effect);
        }
        ObjectEquality.launchedEffect3(key1, key2, key3, (Function2) effect, composer);
        return state;
    }

    /**
     * Single-key form of rememberKeyedEffect: the state is created once from initial, the producer
     * block is rebuilt when producer changes, and the block is launched under key.
     */
    public static final MutableState rememberEffectWithKey(Object initial, Object key, Function2 producer,
            Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.empty;
        if (remembered == empty) {
            remembered = createMutableState(initial);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        boolean producerChanged = composer.changedInstance(producer);
        Object effect = composer.rememberedValue();
        if (producerChanged || effect == empty) {
            effect = new ProduceStateBlock(producer, state, null, 1);
            composer.updateRememberedValue(effect);
        }
        ObjectEquality.launchedEffect(composer, (Function2) effect, key);
        return state;
    }

    /**
     * Two-key form of the same pattern; rememberStateWithDefault calls it with source and context
     * as the keys.
     */
    public static final MutableState rememberEffectWithTwoKeys(Object initial, Object key1, Object key2,
            Function2 producer, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.empty;
        if (remembered == empty) {
            remembered = createMutableState(initial);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        boolean producerChanged = composer.changedInstance(producer);
        Object effect = composer.rememberedValue();
        if (producerChanged || effect == empty) {
            effect = new ProduceStateBlock(producer, state, null, 2);
            composer.updateRememberedValue(effect);
        }
        ObjectEquality.launchedEffect2(key1, key2, (Function2) effect, composer);
        return state;
    }

    /**
     * Vararg form. keys is copied with Arrays.copyOf before being handed to launchedEffectN, so
     * later writes by the caller into its own array do not alter the keys the effect received.
     */
    public static final MutableState rememberArrayEffect(Object initial, Object[] keys, Function2 producer,
            Composer composer) {
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.empty;
        if (remembered == empty) {
            remembered = createMutableState(initial);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        Object[] keysCopy = Arrays.copyOf(keys, keys.length);
        boolean producerChanged = composer.changedInstance(producer);
        Object effect = composer.rememberedValue();
        if (producerChanged || effect == empty) {
            effect = new ProduceStateBlock(producer, state, null, 4);
            composer.updateRememberedValue(effect);
        }
        ObjectEquality.launchedEffectN(keysCopy, (Function2) effect, composer);
        return state;
    }

    /**
     * Row count for a grid. A positive pageRows wins only in Paged layout mode; otherwise rows is
     * used, raised to at least 1. Examples: Paged with pageRows 3 gives 3; Paged with pageRows 0
     * and rows 0 gives 1; any other mode with rows 4 gives 4, whatever pageRows holds.
     */
    public static final int resolveRowCount(PagerSpec spec) {
        Integer pageRows = spec.pageRows;
        // pageRows is unboxed before the mode check, so it must be non-null in every mode.
        int pageRowsValue = pageRows.intValue();
        if (spec.layoutMode != LayoutMode.Paged || pageRowsValue <= 0) {
            pageRows = null;
        }
        if (pageRows != null) {
            return pageRows;
        }
        int rows = spec.rows;
        if (rows < 1) {
            return 1;
        }
        return rows;
    }

    /**
     * Column counterpart of resolveRowCount with the same precedence: a positive pageColumns in
     * Paged mode, else columns clamped to at least 1.
     */
    public static final int resolveColumnCount(PagerSpec spec) {
        Integer pageColumns = spec.pageColumns;
        int pageColumnsValue = pageColumns.intValue();
        if (spec.layoutMode != LayoutMode.Paged || pageColumnsValue <= 0) {
            pageColumns = null;
        }
        if (pageColumns != null) {
            return pageColumns;
        }
        int columns = spec.columns;
        if (columns < 1) {
            return 1;
        }
        return columns;
    }

    /**
     * Runs params.adjust over container, content and four decoration colors: start, end, edgeStart
     * and edgeEnd. Glow, glowSecondary, shine, shade, rim and rimSecondary are kept as they were,
     * and a null decoration stays null.
     */
    public static final SurfacePaintSpec adjustSurfaceColors(SurfacePaintSpec spec, StateColorParams params,
            boolean dark) {
        long container = params.adjust(spec.container, dark);
        long content = params.adjust(spec.content, dark);
        SurfaceDecorationSpec decoration = spec.decoration;
        SurfaceDecorationSpec adjusted;
        if (decoration != null) {
            long start = params.adjust(decoration.start, dark);
            long end = params.adjust(decoration.end, dark);
            long edgeStart = params.adjust(decoration.edgeStart, dark);
            long edgeEnd = params.adjust(decoration.edgeEnd, dark);
            long glow = decoration.glow;
            long glowSecondary = decoration.glowSecondary;
            long shine = decoration.shine;
            long shade = decoration.shade;
            long rim = decoration.rim;
            long rimSecondary = decoration.rimSecondary;
            // The constructor order differs from the reads above: glow, glowSecondary, shine and
            // shade sit between end and edgeStart. Keep the positions aligned when editing.
            adjusted = new SurfaceDecorationSpec(start, end, glow, glowSecondary, shine, shade, edgeStart, edgeEnd, rim,
                    rimSecondary);
        } else {
            adjusted = null;
        }
        // copy receives spec, the two adjusted colors and the rebuilt decoration; the other
        // literal arguments are passed through unchanged.
        return SurfacePaintSpec.copy(spec, null, container, content, 0L, 0L, 0L, 0L, 0L, 0L, 0.0F, 0.0F, 0.0F, 0.0F,
                adjusted, 0L, 49145);
    }

    /**
     * Returns only the preview File from rememberPreview, or null when file is null.
     */
    public static final File rememberPreviewFile(File file, CacheSourceKeys kind, Composer composer) {
        ThumbnailSpec spec = rememberPreview(file, kind, composer, 48);
        if (spec != null) {
            return spec.previewFile;
        }
        return null;
    }

    /**
     * Remembers a ThumbnailSpec for file inside its own replaceable group. The spec is keyed on a
     * string made of path, last-modified time, length and kind, so editing the file on disk yields
     * a new spec on the next composition. A SuspendTask is launched under that key. When
     * PreviewSettings.enabled is set, the preview file comes from PreviewCache.derive; otherwise
     * the preview is the file itself.
     */
    public static final ThumbnailSpec rememberPreview(File file, CacheSourceKeys kind, Composer composer, int changed) {
        File previewFile = file;
        composer.startReplaceGroup(352442439);
        if (file == null) {
            // The group opened above must be closed before the early return, or the composer's
            // group nesting would be left open.
            composer.endGroup(false);
            return null;
        }
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        boolean contextChanged = composer.changed(context);
        Object rememberedContext = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.empty;
        // Only the application context is kept, recomputed when LocalContext changes, so the task
        // and the derived preview path hold the application context instead of the one from
        // LocalContext.
        if (contextChanged || rememberedContext == empty) {
            rememberedContext = context.getApplicationContext();
            composer.updateRememberedValue(rememberedContext);
        }
        Context appContext = (Context) rememberedContext;
        // File metadata is read from disk on every composition; these values feed both the change
        // check and the key string.
        long lastModified = file.lastModified();
        long length = file.length();
        boolean fileChanged = composer.changed(file.getAbsolutePath()) | composer.changedLong(lastModified)
                | composer.changedLong(length);
        // kindFlags is (changed & 0x70) ^ 0x30, taken from kind's slot. The kind ordinal is
        // compared through changedInt only when kindFlags exceeds 32, and a value of 32 in bits
        // 0x30 counts as changed without any comparison.
        int kindFlags = changed & 0x70 ^ 0x30;
        boolean always = true;
        boolean keyChanged = fileChanged
                | (kindFlags > 32 && composer.changedInt(kind.ordinal()) || (changed & 0x30) == 32);
        Object rememberedKey = composer.rememberedValue();
        if (keyChanged || rememberedKey == empty) {
            // Example: /x/a.png modified at 1000 with length 2048 and kind K gives
            // "/x/a.png|1000|2048|K".
            rememberedKey = file.getAbsolutePath() + "|" + lastModified + "|" + length + "|" + kind.name();
            composer.updateRememberedValue(rememberedKey);
        }
        String cacheKey = (String) rememberedKey;
        // The task is rebuilt when the application context or the file instance differs, or under
        // the same kind rule used for the key; the ternary with always restates that rule.
        boolean taskChanged = composer.changedInstance(appContext) | composer.changedInstance(file)
                | ((kindFlags <= 32 || !composer.changedInt(kind.ordinal())) && (changed & 0x30) != 32 ? false : always);
        Object rememberedTask = composer.rememberedValue();
        if (taskChanged || rememberedTask == empty) {
            SuspendTask task = new SuspendTask(appContext, file, kind, null, 28);
            composer.updateRememberedValue(task);
            rememberedTask = task;
        }
        // The effect is keyed on cacheKey rather than on the task object, so it follows the file's
        // identity and metadata.
        ObjectEquality.launchedEffect(composer, (Function2) rememberedTask, cacheKey);
        boolean cacheKeyChanged = composer.changed(cacheKey);
        Object rememberedSpec = composer.rememberedValue();
        // The spec is rebuilt only when cacheKey changes. previewFile starts as file and is
        // replaced by the derived path only when previews are enabled.
        if (cacheKeyChanged || rememberedSpec == empty) {
            if (PreviewSettings.enabled.get()) {
                PreviewCacheConfig cacheConfig = PreviewCache.config;
                previewFile = PreviewCache.derive(appContext, file, kind);
            }
            ThumbnailSpec spec = new ThumbnailSpec(file, previewFile, kind, lastModified, length);
            composer.updateRememberedValue(spec);
            rememberedSpec = spec;
        }
        ThumbnailSpec spec = (ThumbnailSpec) rememberedSpec;
        composer.endGroup(false);
        return spec;
    }

    /**
     * Gathers the home screen's section-transition state for one composition and returns it as a
     * SettingsState2. It drives a transition toward the displayed section, keeps remembered flags
     * and counters for section shifts and display switching, and launches the effects that receive
     * them. It also assigns onSectionSelected to renderer, runs NavBarFocusEffect, and derives
     * nav-bar, backdrop, alpha and slide values. Each remember step reads the next composer slot,
     * so the order of the blocks below fixes which slot each value lives in.
     */
    public static final SettingsState2 rememberHomeScreenState(UiStateHolder state, DualDisplayState dual,
            NavigationState2 nav, FocusState focus, HomeRenderer renderer, HomeScreenConfig config,
            RomBrowserEntryOwner romBrowser, FocusSignalOwner focusSignal, FocusController focusController, View view,
            boolean primaryActive, boolean secondaryActive, boolean navBarPinned, boolean backdropAllowed,
            boolean slideEnabled, ActionCallback onExit, Composer composer, int changed) {
        TextSource originSection = nav.originSection;
        Counter navIndex = nav.navIndex;
        boolean navBarEnabled = config.navBarEnabled;
        Object rememberedSection = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.empty;
        // Created once with the section shown at first composition; later compositions only move
        // its target, which lets updateTransition run from the old section to the new one.
        if (rememberedSection == empty) {
            rememberedSection = new Dimens(state.currentSection().getValue());
            composer.updateRememberedValue(rememberedSection);
        }
        Dimens sectionState = (Dimens) rememberedSection;
        HomeSection currentSection = (HomeSection) state.currentSection().getValue();
        // Retargeting happens on every composition, not only when state changes, so the transition
        // always heads for the displayed section.
        sectionState.targetState.setValue(currentSection);
        // transitioning is true while the transition's current state differs from its target.
        SectionTransition transition = TransitionFactory.updateTransition(sectionState, composer, 0, 2);
        Object transitionCurrent = transition.currentState();
        TextSource transitionTarget = transition.targetState;
        boolean transitioning;
        if (transitionCurrent != transitionTarget.getValue()) {
            transitioning = true;
        } else {
            transitioning = false;
        }
        // Sliding applies when either end of the transition uses the sliding style.
        boolean sliding = HomeRenderInputs.usesSlidingTransition(state, (HomeSection) transition.currentState())
                || HomeRenderInputs.usesSlidingTransition(state, (HomeSection) transitionTarget.getValue());
        // The previous section starts as the displayed section; shiftPending and shiftQueued start
        // false.
        Object rememberedPrevious = composer.rememberedValue();
        if (rememberedPrevious == empty) {
            rememberedPrevious = createMutableState(state.currentSection().getValue());
            composer.updateRememberedValue(rememberedPrevious);
        }
        MutableState previousSection = (MutableState) rememberedPrevious;
        Object rememberedPending = composer.rememberedValue();
        if (rememberedPending == empty) {
            rememberedPending = createMutableState(Boolean.FALSE);
            composer.updateRememberedValue(rememberedPending);
        }
        MutableState shiftPending = (MutableState) rememberedPending;
        Object rememberedQueued = composer.rememberedValue();
        if (rememberedQueued == empty) {
            rememberedQueued = createMutableState(Boolean.FALSE);
            composer.updateRememberedValue(rememberedQueued);
        }
        MutableState shiftQueued = (MutableState) rememberedQueued;
        // On first composition delayCounter starts at 120 and shiftCounter at 0.
        Object rememberedDelay = composer.rememberedValue();
        Counter delayCounter = (Counter) (rememberedDelay == empty ? IntStates.createRemembered(120, composer)
                : rememberedDelay);
        Object rememberedShift = composer.rememberedValue();
        if (rememberedShift == empty) {
            rememberedShift = IntStates.createRemembered(0, composer);
        }
        Counter shiftCounter = (Counter) rememberedShift;
        // The section-selected callback is rebuilt only when state is a different instance. The
        // MutableStates and Counters it captures are the same objects across compositions, so they
        // need no key of their own.
        boolean stateChanged = composer.changedInstance(state);
        Object rememberedCallback = composer.rememberedValue();
        if (stateChanged || rememberedCallback == empty) {
            rememberedCallback = new HomeStateLambda(state, shiftQueued, delayCounter, previousSection, shiftPending,
                    shiftCounter, 6);
            composer.updateRememberedValue(rememberedCallback);
        }
        UnitCallback onSectionSelected = (UnitCallback) rememberedCallback;
        // Absent display ids become -1, so a pair such as (0, -1) records that no secondary
        // display is set.
        Integer primaryDisplay = dual.primaryDisplay;
        int noMapping = -1;
        Integer primaryId = primaryDisplay != null ? primaryDisplay.intValue() : -1;
        Integer secondaryDisplay = dual.secondaryDisplay;
        Integer secondaryId = secondaryDisplay != null ? secondaryDisplay.intValue() : -1;
        // A fresh pair is built on every composition; on first composition it also seeds
        // displayPair.
        CopyResult displays = new CopyResult(primaryId, secondaryId);
        Object rememberedDisplays = composer.rememberedValue();
        if (rememberedDisplays == empty) {
            rememberedDisplays = createMutableState(displays);
            composer.updateRememberedValue(rememberedDisplays);
        }
        MutableState displayPair = (MutableState) rememberedDisplays;
        Object rememberedSwitching = composer.rememberedValue();
        if (rememberedSwitching == empty) {
            rememberedSwitching = createMutableState(Boolean.FALSE);
            composer.updateRememberedValue(rememberedSwitching);
        }
        MutableState displaySwitching = (MutableState) rememberedSwitching;
        Object rememberedDisplayCounter = composer.rememberedValue();
        Counter displayCounter = (Counter) (rememberedDisplayCounter == empty ? IntStates.createRemembered(0, composer)
                : rememberedDisplayCounter);
        // settledSectionState, fromSectionState, lastDirectionState and settledAt are handed to
        // the RommCollectionSync effect below. settledAt starts at 0, so until something is
        // written there, sinceSettled equals the whole uptime.
        Object rememberedSettled = composer.rememberedValue();
        if (rememberedSettled == empty) {
            rememberedSettled = createMutableState(transition.currentState());
            composer.updateRememberedValue(rememberedSettled);
        }
        MutableState settledSectionState = (MutableState) rememberedSettled;
        Object rememberedFrom = composer.rememberedValue();
        if (rememberedFrom == empty) {
            rememberedFrom = createMutableState(null);
            composer.updateRememberedValue(rememberedFrom);
        }
        MutableState fromSectionState = (MutableState) rememberedFrom;
        Object rememberedDirection = composer.rememberedValue();
        if (rememberedDirection == empty) {
            rememberedDirection = createMutableState(null);
            composer.updateRememberedValue(rememberedDirection);
        }
        MutableState lastDirectionState = (MutableState) rememberedDirection;
        Object rememberedSettledAt = composer.rememberedValue();
        if (rememberedSettledAt == empty) {
            rememberedSettledAt = createMutableState(0L);
            composer.updateRememberedValue(rememberedSettledAt);
        }
        MutableState settledAt = (MutableState) rememberedSettledAt;
        Object sectionKey = state.currentSection().getValue();
        boolean stateChanged2 = composer.changedInstance(state);
        Object rememberedSync = composer.rememberedValue();
        if (stateChanged2 || rememberedSync == empty) {
            GameMetadataSyncLambda sync = new GameMetadataSyncLambda(state, previousSection, shiftQueued, delayCounter,
                    shiftPending, shiftCounter, null);
            composer.updateRememberedValue(sync);
            rememberedSync = sync;
        }
        // Keyed on the displayed section, so the sync block starts again each time the section
        // changes.
        ObjectEquality.launchedEffect(composer, (Function2) rememberedSync, sectionKey);
        Object currentKey = transition.currentState();
        boolean transitionChanged = composer.changed(transition);
        Object rememberedSettle = composer.rememberedValue();
        if (transitionChanged || rememberedSettle == empty) {
            rememberedSettle = new RommCollectionSync(transition, settledSectionState, fromSectionState,
                    lastDirectionState, settledAt, null);
            composer.updateRememberedValue(rememberedSettle);
        }
        // Keyed on the transition's current state, so this block starts again whenever that state
        // changes.
        ObjectEquality.launchedEffect(composer, (Function2) rememberedSettle, currentKey);
        Integer shiftValue = shiftCounter.intValue();
        Boolean transitioningKey = transitioning;
        Integer delayValue = delayCounter.intValue();
        boolean transitioningChanged = composer.changedBoolean(transitioning);
        Object rememberedShiftTask = composer.rememberedValue();
        if (transitioningChanged || rememberedShiftTask == empty) {
            rememberedShiftTask = new MediaLoadCoroutine(transitioning, shiftCounter, delayCounter, shiftPending,
                    shiftQueued, null, 5);
            composer.updateRememberedValue(rememberedShiftTask);
        }
        // Three keys, namely the shift count, the transitioning flag and the delay; a change in
        // any of them starts the shift task again.
        ObjectEquality.launchedEffect3(shiftValue, transitioningKey, delayValue, (Function2) rememberedShiftTask,
                composer);
        boolean displaysChanged = composer.changed(displays);
        Object rememberedDisplayTask = composer.rememberedValue();
        if (displaysChanged || rememberedDisplayTask == empty) {
            rememberedDisplayTask = new FetchRequest(displays, displayPair, displaySwitching, displayCounter, null, 15);
            composer.updateRememberedValue(rememberedDisplayTask);
        }
        // Keyed on the displays pair. Whether a newly built pair counts as a change depends on
        // CopyResult's equality.
        ObjectEquality.launchedEffect(composer, (Function2) rememberedDisplayTask, displays);
        Integer displayCounterValue = displayCounter.intValue();
        Object rememberedReset = composer.rememberedValue();
        // Created once with no change key; the effect key is the display counter's value, so the
        // reset runs again after each counter change.
        if (rememberedReset == empty) {
            rememberedReset = new CounterResetTask(displayCounter, displaySwitching, null, 1);
            composer.updateRememberedValue(rememberedReset);
        }
        ObjectEquality.launchedEffect(composer, (Function2) rememberedReset, displayCounterValue);
        // shifting covers both a pending section shift and an ongoing display switch.
        boolean shifting;
        if (!(Boolean) shiftPending.getValue() && !(Boolean) displaySwitching.getValue()) {
            shifting = false;
        } else {
            shifting = true;
        }
        HomeSection activeSection = (HomeSection) state.currentSection().getValue();
        boolean shiftPendingValue = (Boolean) shiftPending.getValue();
        boolean shiftQueuedValue = (Boolean) shiftQueued.getValue();
        boolean displaySwitchingValue = (Boolean) displaySwitching.getValue();
        HomeSection settledSection = (HomeSection) settledSectionState.getValue();
        HomeSection fromSection = (HomeSection) fromSectionState.getValue();
        SwipeDirection2 lastDirection = (SwipeDirection2) lastDirectionState.getValue();
        // Milliseconds since the last settle on the uptime clock, which is not moved by wall-clock
        // changes.
        long sinceSettled = SystemClock.uptimeMillis() - ((Number) settledAt.getValue()).longValue();
        HomeSectionTransitionLifecycleStub snapshot = new HomeSectionTransitionLifecycleStub(activeSection,
                currentSection, transition, transitioning, sliding, shiftPendingValue, shiftQueuedValue,
                displaySwitchingValue, shifting, settledSection, fromSection, lastDirection, sinceSettled,
                onSectionSelected);
        // Assigned on every composition, so renderer always holds the callback remembered above.
        renderer.onSectionSelected = onSectionSelected;
        Object currentState = transition.currentState();
        HomeSection apps = HomeSection.Apps;
        HomeSection home = HomeSection.Home;
        // True while the transition runs from Apps to Home.
        boolean enteringApps;
        if (currentState == apps && transitionTarget.getValue() == home) {
            enteringApps = true;
        } else {
            enteringApps = false;
        }
        SwipeDirection2 direction;
        // A direction from the origin section is used only when the pending section equals the
        // transition's current section and the origin is neither Home nor that current section.
        if (enteringApps && ((HomeSection) nav.pendingSection.getValue() == transition.currentState()
                && (HomeSection) originSection.getValue() != home
                && (HomeSection) originSection.getValue() != transition.currentState())) {
            direction = TabLayoutKt.directionBetween((HomeSection) originSection.getValue(),
                    (HomeSection) transition.currentState());
        } else {
            direction = null;
        }
        // Right gives TRUE and Left gives FALSE. Otherwise, during an Apps to Home transition
        // whose current section is the settled one, coming from a section other than Home, within
        // 700 ms of settling, the last recorded direction decides through the lookup table: case 1
        // gives TRUE and case 2 gives FALSE. Example: settling 400 ms ago passes the 700 ms limit,
        // but at 800 ms slideForward is null.
        Boolean slideForward;
        if (direction == SwipeDirection2.Right) {
            slideForward = Boolean.TRUE;
        } else if (direction == SwipeDirection2.Left) {
            slideForward = Boolean.FALSE;
        } else if (enteringApps && settledSection == transition.currentState() && fromSection != null
                && fromSection != home && sinceSettled <= 700L) {
            // A null lastDirection maps to -1, which matches neither case and leaves slideForward
            // null.
            int mapped = lastDirection != null
                    ? HomeScreenSwitchMaps.$SwitchMap$unnamed$SwipeDirection2[lastDirection.ordinal()]
                    : noMapping;
            if (mapped != 1) {
                if (mapped != 2) {
                    slideForward = null;
                } else {
                    slideForward = Boolean.FALSE;
                }
            } else {
                slideForward = Boolean.TRUE;
            }
        } else {
            slideForward = null;
        }
        int focusKey = navIndex.intValue();
        HomeSection displayed = (HomeSection) state.currentSection().getValue();
        HomeSection transitionFrom = (HomeSection) transition.currentState();
        HomeSection transitionTo = (HomeSection) transitionTarget.getValue();
        // The focus state is rebuilt when the nav index, any of the three sections, transitioning
        // or shifting changes.
        boolean focusChanged = composer.changedInt(focusKey) | composer.changedInt(displayed.ordinal())
                | composer.changedInt(transitionFrom.ordinal()) | composer.changedInt(transitionTo.ordinal())
                | composer.changedBoolean(transitioning) | composer.changedBoolean(shifting);
        Object rememberedFocus = composer.rememberedValue();
        if (focusChanged || rememberedFocus == empty) {
            int navIndexValue = navIndex.intValue();
            HomeSection focusSection = (HomeSection) state.currentSection().getValue();
            HomeSection focusFrom = (HomeSection) transition.currentState();
            HomeSection focusTo = (HomeSection) transitionTarget.getValue();
            // shiftingOnly marks a shift that is not part of a section transition.
            boolean shiftingOnly = shifting && !transitioning;
            rememberedFocus = new NavFocusState(navIndexValue, focusSection, focusFrom, focusTo, transitioning,
                    shiftingOnly);
            composer.updateRememberedValue(rememberedFocus);
        }
        NavFocusState navFocus = (NavFocusState) rememberedFocus;
        boolean rendererEnabled = renderer.config.enabled;
        Object rememberedNoOp = composer.rememberedValue();
        if (rememberedNoOp == empty) {
            // A no-op remembered once and passed to NavBarFocusEffect as its onFocused.
            rememberedNoOp = new NoOpLambda(23);
            composer.updateRememberedValue(rememberedNoOp);
        }
        ActionCallback noOp = (ActionCallback) rememberedNoOp;
        // focusController's slot (0xe000000) and view's slot (0x70000000) shift right by 18 into
        // 0x380 and 0x1c00, the slots of those arguments in NavBarFocusEffect. 0x30000 is set in
        // the slot of its onFocused argument.
        int shiftedFlags = changed >> 18;
        NavBarFocusEffect(navFocus, rendererEnabled, focusController, view, onExit, noOp, composer,
                shiftedFlags & 0x380 | 0x30000 | shiftedFlags & 0x1c00);
        Boolean shouldFocus = navFocus.shouldFocus();
        boolean sectionChanged = composer.changedInt(activeSection.ordinal());
        // navFlags is taken from nav's slot (0x380) under the same rule as kindFlags in
        // rememberPreview: compare nav only above 256, and treat 256 in bits 0x180 as changed.
        int navFlags = changed & 0x380 ^ 0x180;
        boolean syncChanged = sectionChanged | (navFlags > 256 && composer.changed(nav) || (changed & 0x180) == 256)
                | composer.changed(navFocus);
        Object rememberedSectionSync = composer.rememberedValue();
        Object sectionSync;
        if (!syncChanged && rememberedSectionSync != empty) {
            sectionSync = rememberedSectionSync;
        } else {
            sectionSync = new SectionSyncTask(activeSection, nav, navFocus, null, 24);
            composer.updateRememberedValue(sectionSync);
        }
        // Keyed on the active section and navFocus.shouldFocus(); the task is rebuilt when the
        // section, nav or navFocus changes.
        ObjectEquality.launchedEffect2(activeSection, shouldFocus, (Function2) sectionSync, composer);
        // Four keys: active section, whether focus should move, the focused item and whether the
        // menu is animated. A change in any of them starts the focus sync again.
        Object[] focusKeys = new Object[4];
        focusKeys[0] = activeSection;
        focusKeys[1] = navFocus.shouldFocus();
        focusKeys[2] = focus.focusedItem();
        focusKeys[3] = (Boolean) nav.menuAnimated.getValue();
        boolean focusSyncChanged = (navFlags > 256 && composer.changed(nav) || (changed & 0x180) == 256)
                | composer.changedInt(activeSection.ordinal()) | composer.changed(navFocus)
                | composer.changedInstance(focus) | composer.changedInstance(state);
        Object rememberedFocusSync = composer.rememberedValue();
        if (focusSyncChanged || rememberedFocusSync == empty) {
            rememberedFocusSync = new FocusSyncTask(nav, activeSection, navFocus, focus, state, null, 21);
            composer.updateRememberedValue(rememberedFocusSync);
        }
        ObjectEquality.launchedEffectN(focusKeys, (Function2) rememberedFocusSync, composer);
        RenderSurface surface = renderer.surface;
        int navIndexValue = navIndex.intValue();
        boolean romBrowserChanged = composer.changedInstance(romBrowser);
        Object rememberedCleanup = composer.rememberedValue();
        // A method reference to romBrowser's cancelQuickAccessRomBrowserExitCleanupJob, rebuilt
        // when romBrowser is a different instance and handed to navBarTransition as its callback.
        if (romBrowserChanged || rememberedCleanup == empty) {
            rememberedCleanup = new MethodReference(0, romBrowser, RomBrowserEntryOwner.class,
                    "cancelQuickAccessRomBrowserExitCleanupJob", "cancelQuickAccessRomBrowserExitCleanupJob()V", 0, 0,
                    27);
            composer.updateRememberedValue(rememberedCleanup);
        }
        RectMath.navBarTransition(surface, navFocus, transition, shifting, navIndexValue,
                (ActionCallback) (CallableReference) rememberedCleanup, composer, 0);
        boolean navBarHidden = !navBarEnabled;
        boolean homeNavBarPinned;
        // Pinned on Home needs all four conditions: the caller's pin flag, the home persistence
        // setting, an enabled nav bar, and Home being displayed.
        if (navBarPinned && (Boolean) state.persistentNavBarOnHome().getValue() && navBarEnabled
                && state.currentSection().getValue() == home) {
            homeNavBarPinned = true;
        } else {
            homeNavBarPinned = false;
        }
        // Persistence by section ordinal. 0 reads the home setting; 1 reads the platforms setting
        // when no platform is selected and the games setting otherwise; 2 reads the achievements
        // setting; 4 reads the extras setting; any other ordinal gives false. Settings held in
        // states that are still null throw through throwUninitialized.
        int sectionOrdinal = ((HomeSection) state.currentSection().getValue()).ordinal();
        boolean persistentNavBar;
        if (sectionOrdinal != 0) {
            if (sectionOrdinal != 1) {
                if (sectionOrdinal != 2) {
                    persistentNavBar = sectionOrdinal != 4 ? false
                            : ((Boolean) state.persistentNavBarOnExtras().getValue()).booleanValue();
                } else {
                    ListState retroState = state.persistentNavBarOnRetroAchievementsState;
                    if (retroState == null) {
                        ObjectEquality.throwUninitialized("persistentNavBarOnRetroAchievementsState");
                        throw null;
                    }
                    persistentNavBar = (Boolean) retroState.getValue();
                }
            } else if (state.selectedPlatform().getValue() == null) {
                ListState platformsState = state.persistentNavBarOnPlatformsState;
                if (platformsState == null) {
                    ObjectEquality.throwUninitialized("persistentNavBarOnPlatformsState");
                    throw null;
                }
                persistentNavBar = (Boolean) platformsState.getValue();
            } else {
                ListState gamesState = state.persistentNavBarOnGamesState;
                if (gamesState == null) {
                    ObjectEquality.throwUninitialized("persistentNavBarOnGamesState");
                    throw null;
                }
                persistentNavBar = (Boolean) gamesState.getValue();
            }
        } else {
            persistentNavBar = (Boolean) state.persistentNavBarOnHome().getValue();
        }
        // The bar counts as shown persistently only when the section keeps it, the primary display
        // is active and the bar is enabled.
        boolean navBarShown = persistentNavBar && primaryActive && navBarEnabled;
        boolean overlayOpen;
        if (!(Boolean) state.isOverlayMenuOpen().getValue() && !(Boolean) nav.menuVisible.getValue()) {
            overlayOpen = false;
        } else {
            overlayOpen = true;
        }
        boolean anyActive;
        if (!primaryActive && !secondaryActive) {
            anyActive = false;
        } else {
            anyActive = true;
        }
        boolean showNavBar;
        // showNavBar needs the bar enabled, at least one display active, and either an open
        // overlay or persistent display. Example: overlay open, only the secondary display active,
        // bar enabled gives true.
        if (navBarEnabled && anyActive && (overlayOpen || navBarShown)) {
            showNavBar = true;
        } else {
            showNavBar = false;
        }
        boolean slidingIdle;
        // slidingIdle: the primary display is inactive while a sliding transition runs.
        if (!primaryActive && transitioning && sliding) {
            slidingIdle = true;
        } else {
            slidingIdle = false;
        }
        // Xmb-layout flags for the displayed section, the transition target and the transition's
        // current state.
        boolean currentIsXmb = isPersistentNavBarVisible(state, (HomeSection) state.currentSection().getValue());
        boolean targetIsXmb = isPersistentNavBarVisible(state, (HomeSection) transitionTarget.getValue());
        boolean transitionIsXmb = isPersistentNavBarVisible(state, (HomeSection) transition.currentState());
        HomeSection directionFrom = (HomeSection) transition.currentState();
        HomeSection directionTo = (HomeSection) transitionTarget.getValue();
        // The direction between the transition's current and target sections is recomputed only
        // when either ordinal changes.
        boolean directionChanged = composer.changedInt(directionFrom.ordinal())
                | composer.changedInt(directionTo.ordinal());
        Object rememberedTransitionDirection = composer.rememberedValue();
        if (directionChanged || rememberedTransitionDirection == empty) {
            rememberedTransitionDirection = TabLayoutKt.directionBetween((HomeSection) transition.currentState(),
                    (HomeSection) transitionTarget.getValue());
            composer.updateRememberedValue(rememberedTransitionDirection);
        }
        SwipeDirection2 transitionDirection = (SwipeDirection2) rememberedTransitionDirection;
        ValueConverter floatConverter = Converters.floatType;
        Object initialState;
        // When the transition is not seeking, its current state is remembered per transition
        // object. The read happens between makeCurrent and restore, and the finally block restores
        // the previous snapshot and read observer even if the read throws. While seeking, the
        // state is read directly on each composition.
        if (!transition.isSeeking()) {
            composer.startReplaceGroup(1666573488);
            boolean seekChanged = composer.changed(transition);
            initialState = composer.rememberedValue();
            if (seekChanged || initialState == empty) {
                Snapshot current = RectMath.currentSnapshot();
                UnitCallback readObserver;
                if (current != null) {
                    readObserver = current.readObserver();
                } else {
                    readObserver = null;
                }
                Snapshot previous = RectMath.makeCurrent(current);
                try {
                    initialState = transition.currentState();
                } finally {
                    RectMath.restore(current, previous, readObserver);
                }
                composer.updateRememberedValue(initialState);
            }
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(1666827533);
            composer.endGroup(false);
            initialState = transition.currentState();
        }
        HomeSection initialSection = (HomeSection) initialState;
        composer.startReplaceGroup(1229429324);
        // Alpha is 0 for a section in Xmb layout and 1 otherwise; the same rule gives the target
        // alpha below.
        float initialAlpha = isPersistentNavBarVisible(state, initialSection) ? 0.0F : 1.0F;
        composer.endGroup(false);
        Float initialValue = initialAlpha;
        boolean targetHolderChanged = composer.changed(transition);
        Object rememberedTargetHolder = composer.rememberedValue();
        if (targetHolderChanged || rememberedTargetHolder == empty) {
            // A state holder built from StateSupplier over transition, remembered per transition
            // object; its value is read as the target section.
            rememberedTargetHolder = createStateHolder(new StateSupplier(transition, 4));
            composer.updateRememberedValue(rememberedTargetHolder);
        }
        HomeSection targetSection = (HomeSection) ((ListState) rememberedTargetHolder).getValue();
        composer.startReplaceGroup(1229429324);
        float targetAlpha = isPersistentNavBarVisible(state, targetSection) ? 0.0F : 1.0F;
        composer.endGroup(false);
        Float targetValue = targetAlpha;
        boolean segmentHolderChanged = composer.changed(transition);
        Object rememberedSegmentHolder = composer.rememberedValue();
        if (segmentHolderChanged || rememberedSegmentHolder == empty) {
            rememberedSegmentHolder = createStateHolder(new StateSupplier(transition, 5));
            composer.updateRememberedValue(rememberedSegmentHolder);
        }
        TransitionSegment segment = (TransitionSegment) ((ListState) rememberedSegmentHolder).getValue();
        composer.startReplaceGroup(-1483767561);
        // Alpha runs over 280 ms for sliding transitions and 300 ms otherwise, with the standard
        // easing.
        MotionSpec alphaSpec = AnimationSpecs.tween(sliding ? 280 : 300, 2, Easings.standard);
        composer.endGroup(false);
        TransitionAnimation alphaAnimation = TransitionFactory.animateValue(transition, initialValue, targetValue,
                alphaSpec, floatConverter, composer, 196608);
        // The offset is recomputed when slideEnabled, either Xmb flag or the transition direction
        // changes.
        boolean offsetChanged = composer.changedBoolean(slideEnabled) | composer.changedBoolean(transitionIsXmb)
                | composer.changedBoolean(targetIsXmb) | composer.changedInt(transitionDirection.ordinal());
        Object rememberedOffset = composer.rememberedValue();
        if (offsetChanged || rememberedOffset == empty) {
            float offset;
            // With slideEnabled, leaving Xmb for a non-Xmb target maps direction ordinal 0 to -1,
            // 1 to 1 and 2 to 0. Entering Xmb from a non-Xmb state maps 0 to 1, 1 to -1 and 2 to
            // 0. Any other combination gives 0. An ordinal outside 0 to 2 reaches
            // noWhenBranchMatched and the method returns null. Without slideEnabled the offset is
            // 0.
            if (slideEnabled) {
                offset = -1.0F;
                if (transitionIsXmb && !targetIsXmb) {
                    int directionOrdinal = transitionDirection.ordinal();
                    if (directionOrdinal != 0) {
                        if (directionOrdinal != 1) {
                            if (directionOrdinal != 2) {
                                Errors.noWhenBranchMatched();
                                return null;
                            }
                            offset = 0.0F;
                        } else {
                            offset = 1.0F;
                        }
                    }
                } else if (transitionIsXmb || !targetIsXmb) {
                    offset = 0.0F;
                } else {
                    int directionOrdinal = transitionDirection.ordinal();
                    if (directionOrdinal != 0) {
                        if (directionOrdinal != 1) {
                            if (directionOrdinal != 2) {
                                Errors.noWhenBranchMatched();
                                return null;
                            }
                            offset = 0.0F;
                        }
                    } else {
                        offset = 1.0F;
                    }
                }
            } else {
                offset = 0.0F;
            }
            rememberedOffset = offset;
            composer.updateRememberedValue(rememberedOffset);
        }
        float slideOffset = ((Number) rememberedOffset).floatValue();
        boolean backdropDimmed;
        // The backdrop is dimmed when the primary display is inactive, an overlay is open, the bar
        // is not pinned, and either end is in Xmb layout.
        if (!primaryActive && overlayOpen && !navBarPinned && (targetIsXmb || currentIsXmb)) {
            backdropDimmed = true;
        } else {
            backdropDimmed = false;
        }
        boolean showBackdrop;
        // showBackdrop also requires backdrops to be allowed and no slide, plus either a disabled
        // nav bar or the dimmed case above.
        if (backdropAllowed && !primaryActive && !slideEnabled && !navBarPinned && (!navBarEnabled || backdropDimmed)) {
            showBackdrop = true;
        } else {
            showBackdrop = false;
        }
        HomeSection displayedSection = (HomeSection) state.currentSection().getValue();
        Object rememberedBackdrop = composer.rememberedValue();
        // Like sectionState, it is created once and retargeted on every composition, so its
        // transition follows showBackdrop.
        if (rememberedBackdrop == empty) {
            rememberedBackdrop = new Dimens(showBackdrop);
            composer.updateRememberedValue(rememberedBackdrop);
        }
        Dimens backdropState = (Dimens) rememberedBackdrop;
        Boolean showBackdropValue = showBackdrop;
        backdropState.targetState.setValue(showBackdropValue);
        Boolean homePinnedKey = homeNavBarPinned;
        boolean pinChanged = composer.changedBoolean(homeNavBarPinned) | composer.changedInstance(state);
        Object rememberedPinTask = composer.rememberedValue();
        if (pinChanged || rememberedPinTask == empty) {
            rememberedPinTask = new NavBarEffectTask(homeNavBarPinned, state, null, 1);
            composer.updateRememberedValue(rememberedPinTask);
        }
        // Keyed on homeNavBarPinned; the task is rebuilt when that flag or the state instance
        // changes.
        ObjectEquality.launchedEffect(composer, (Function2) rememberedPinTask, homePinnedKey);
        // slidingIdle is passed twice, at two positions of the result.
        return new SettingsState2(snapshot, activeSection, currentSection, transition, transitioning, sliding,
                shiftPendingValue, shiftQueuedValue, displaySwitchingValue, shifting, slideForward, navFocus,
                navFocus.focusTarget, navBarHidden, overlayOpen, anyActive, showNavBar, slidingIdle, currentIsXmb,
                targetIsXmb, transitionIsXmb, transitionDirection,
                ((Number) alphaAnimation.animatedValue.getValue()).floatValue(), slideOffset, backdropDimmed,
                showBackdrop, displayedSection, backdropState, slidingIdle);
    }

    /**
     * True only for ordinal 1 when the library layout mode is Xmb, or for ordinal 4 when the
     * extras layout mode is Xmb; any other section gives false.
     */
    public static final boolean isPersistentNavBarVisible(UiStateHolder state, HomeSection section) {
        int ordinal = section.ordinal();
        GridLayoutMode xmb = GridLayoutMode.Xmb;
        if (ordinal != 1 ? ordinal == 4 && state.extrasLayoutMode().getValue() == xmb
                : state.libraryLayoutMode().getValue() == xmb) {
            return true;
        }
        return false;
    }

    /**
     * Composable that shows the progress dialog held in state, if any, and then the scraper visual
     * dialog when scraper.visualState is a HomeComposeStateStub. Each argument's change status is
     * recorded in dirty, and onScraperSkip's in dirty1, so unchanged calls can be skipped. The
     * restart scope replays the call with the same arguments when only this part recomposes.
     */
    public static final void ShowActiveTaskDialog(Context context, UiStateHolder state, ScraperState scraper,
            boolean launching, UnitCallback onProgressChange, BackgroundTaskUnavailableAction onPrimary,
            BackgroundTaskUnavailableAction onSecondary, ActionCallback onCancel, Function2 onScraperChoice,
            UnitCallback onScraperConfirm, UnitCallback onScraperSkip, Composer composer, int changed) {
        ActiveTask task = scraper.activeTask;
        composer.startRestartGroup(1172351091);
        // Each argument has its own bit slot: the higher of its two values marks it as changed,
        // the lower as unchanged. For example, context adds 4 when its instance differs and 2 when
        // it does not.
        int dirty = changed | (composer.changedInstance(context) ? 4 : 2) | (composer.changedInstance(state) ? 32 : 16)
                | (composer.changedInstance(scraper) ? 256 : 128) | (composer.changedBoolean(launching) ? 2048 : 1024)
                | (composer.changedInstance(onProgressChange) ? 16384 : 8192)
                | (composer.changedInstance(onPrimary) ? 131072 : 65536)
                | (composer.changedInstance(onSecondary) ? 1048576 : 524288)
                | (composer.changedInstance(onCancel) ? 8388608 : 4194304)
                | (composer.changedInstance(onScraperChoice) ? 67108864 : 33554432)
                | (composer.changedInstance(onScraperConfirm) ? 536870912 : 268435456);
        int dirty1;
        if (composer.changedInstance(onScraperSkip)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        // The body runs unless the flags show every tracked argument unchanged and nothing forces
        // execution; otherwise skipToGroupEnd reuses the earlier output.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            // Three states are rewritten with the latest dialog, launch request and scraper
            // request values on each composition. The dispose callback receives the state objects,
            // so it can stay the same object while the values move on.
            MutableState dialogState = createMutableStateOf(state.progressDialogState().getValue(), composer);
            MutableState launchState = createMutableStateOf(state.launchRequestState().getValue(), composer);
            MutableState scraperRequest = createMutableStateOf(state.scraperRequestState().getValue(), composer);
            ProgressDialogState dialog = (ProgressDialogState) state.progressDialogState().getValue();
            EmptyMarker empty = ComposerDefaults.empty;
            // The empty group with its own key keeps the no-dialog branch distinct from the branch
            // with content.
            if (dialog == null) {
                composer.startReplaceGroup(-1161556120);
                composer.endGroup(false);
            } else {
                String dialogTitle = dialog.title;
                List rows = dialog.rows;
                DialogKind kind = dialog.kind;
                composer.startReplaceGroup(-1161556119);
                // (dirty & 0xe000) == 16384 tests whether onProgressChange's slot reads as
                // changed.
                boolean dialogChanged = (dirty & 0xe000) == 16384 | (composer.changed(dialogState)
                        | composer.changed(launchState) | composer.changedInstance(state)
                        | composer.changed(scraperRequest));
                Object rememberedDispose = composer.rememberedValue();
                if (dialogChanged || rememberedDispose == empty) {
                    rememberedDispose = new ActionFunction0(state, onProgressChange, dialogState, launchState,
                            scraperRequest, 7);
                    composer.updateRememberedValue(rememberedDispose);
                }
                // A disposable effect keyed on the dialog object, so a new dialog disposes the
                // registration made for the old one.
                ObjectEquality.disposableEffect(dialog, (UnitCallback) rememberedDispose, composer);
                int[] kindMap = DialogSwitchMaps.$SwitchMap$unnamed$DialogKind;
                // Only the kind mapped to case 1 changes the title, and only while a task is
                // active; the title then comes from the format string with the task's name.
                switch (kindMap[kind.ordinal()]) {
                    case 1:
                        if (task != null) {
                            dialogTitle = context.getString(R.string.home_active_task_title_format, task.name);
                        }
                        break;
                    default:
                        break;
                }
                switch (kindMap[kind.ordinal()]) {
                    case 1:
                        composer.startReplaceGroup(890819131);
                        if (task == null) {
                            composer.startReplaceGroup(890863802);
                        } else {
                            composer.startReplaceGroup(890966691);
                            int total = task.total;
                            int processed = task.processed;
                            String progress;
                            // Example: 4 processed of 10 total gives the text from joinNumbers(4,
                            // 10, "/"); a total of 0 or less shows just "4".
                            if (total > 0) {
                                progress = Strings.joinNumbers(processed, total, "/");
                            } else {
                                progress = String.valueOf(processed);
                            }
                            // Room for the existing rows plus three appended rows: status, current
                            // title and progress.
                            int capacity = rows.size() + 3;
                            ListBuilder extendedRows = new ListBuilder(capacity);
                            extendedRows.addAll(rows);
                            // Labels come from string resources, while row ids such as
                            // scraper_progress_status stay fixed strings.
                            String statusLabel = context.getString(R.string.home_active_task_status);
                            boolean statusChanged = composer.changed(task);
                            Object rememberedStatus = composer.rememberedValue();
                            if (statusChanged || rememberedStatus == empty) {
                                // Text providers are remembered per task object, so they are
                                // rebuilt when the task changes.
                                rememberedStatus = new TaskTextLambda(task, 0);
                                composer.updateRememberedValue(rememberedStatus);
                            }
                            ActionCallback statusText = (ActionCallback) rememberedStatus;
                            extendedRows.add(new LabeledItem("scraper_progress_status", statusLabel, statusText));
                            String currentTitleLabel = context.getString(R.string.home_scraper_active_title);
                            boolean titleChanged = composer.changed(task);
                            Object rememberedTitle = composer.rememberedValue();
                            if (titleChanged || rememberedTitle == empty) {
                                rememberedTitle = new TaskTextLambda(task, 1);
                                composer.updateRememberedValue(rememberedTitle);
                            }
                            ActionCallback titleText = (ActionCallback) rememberedTitle;
                            extendedRows.add(new LabeledItem("scraper_progress_current_title", currentTitleLabel,
                                    titleText));
                            String progressLabel = context.getString(R.string.home_active_task_progress);
                            boolean progressChanged = composer.changed(progress);
                            Object rememberedProgress = composer.rememberedValue();
                            if (progressChanged || rememberedProgress == empty) {
                                rememberedProgress = new ConstantTextLambda(progress, 4);
                                composer.updateRememberedValue(rememberedProgress);
                            }
                            ActionCallback progressText = (ActionCallback) rememberedProgress;
                            extendedRows.add(new LabeledItem("scraper_progress_value", progressLabel, progressText));
                            // rows now refers to the extended list, which both dialog variants
                            // below use.
                            rows = ListUtils.build(extendedRows);
                        }
                        composer.endGroup(false);
                        composer.endGroup(false);
                        break;
                    default:
                        composer.startReplaceGroup(-2049420775);
                        composer.endGroup(false);
                        break;
                }
                boolean selectionIcon;
                // The selection icon is used for scraper-selection dialogs and for any dialog that
                // requires a choice; other dialogs use the progress icon.
                if (kind != DialogKind.ScraperSelection && !dialog.requiresChoice) {
                    selectionIcon = false;
                } else {
                    selectionIcon = true;
                }
                ColorProvider dialogIcon = selectionIcon ? SelectionIcon.get() : ProgressIcon.get();
                // Dialog keys include the session id, so a new session gives a new key.
                String dialogKey = "progress_dialog_" + state.sessionId().getValue();
                if (kind == DialogKind.LaunchScreen) {
                    composer.startReplaceGroup(893027540);
                    boolean launchChanged = composer.changedInstance(dialog) | composer.changedInstance(state);
                    Object rememberedLaunch = composer.rememberedValue();
                    if (launchChanged || rememberedLaunch == empty) {
                        rememberedLaunch = new DialogActionLambda(dialog, state, 1);
                        composer.updateRememberedValue(rememberedLaunch);
                    }
                    ActionCallback onLaunchDismiss = (ActionCallback) rememberedLaunch;
                    // The launch screen body is wrapped in ProgressDialogRunner when a launch is
                    // pending or launching is true; otherwise it is invoked directly in this
                    // composition.
                    boolean wrapped = state.pendingLaunch().getValue() == null && !launching ? false : true;
                    ComposableLambda body = ComposeHelpersKt.rememberComposableLambda(1988736949,
                            new ProgressDialogBody(dialogKey, rows, dialogTitle, onLaunchDismiss, 10), composer);
                    if (wrapped) {
                        composer.startReplaceGroup(894621622);
                        // onLaunchDismiss goes both into the body and to the runner.
                        ProgressDialogRunner.show(onLaunchDismiss, false, body, composer, 384);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(894806041);
                        body.invoke(composer, 6);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(894930506);
                    // Compact layout follows the dialog setting read on each composition.
                    boolean compact = (Boolean) state.useCompactDialogs().getValue();
                    ComposableLambda iconSlot;
                    if (selectionIcon) {
                        composer.startReplaceGroup(895874146);
                        // Icon slot content exists only for the selection variant; the other
                        // branch passes null.
                        iconSlot = ComposeHelpersKt.rememberComposableLambda(-1312980672,
                                new DialogIconLambda(state, 0), composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(896231266);
                        composer.endGroup(false);
                        iconSlot = null;
                    }
                    // Cancel is rebuilt when dialog, state or onCancel changes; bits 0x1c00000
                    // hold onCancel's slot.
                    boolean cancelChanged = composer.changedInstance(dialog) | composer.changedInstance(state)
                            | (dirty & 0x1c00000) == 8388608;
                    Object rememberedCancel = composer.rememberedValue();
                    if (cancelChanged || rememberedCancel == empty) {
                        rememberedCancel = new DialogDismissLambda(dialog, state, onCancel, 20);
                        composer.updateRememberedValue(rememberedCancel);
                    }
                    ActionCallback onDialogCancel = (ActionCallback) rememberedCancel;
                    boolean actionChanged = composer.changedInstance(dialog) | composer.changedInstance(state);
                    Object rememberedAction = composer.rememberedValue();
                    if (actionChanged || rememberedAction == empty) {
                        rememberedAction = new DialogActionLambda(dialog, state, 0);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    // onPrimary's slot (0x70000) shifted right by 6 lands in 0x1c00, and
                    // onSecondary's slot (0x380000) shifted right by 3 lands in 0x70000. These
                    // match their fourth and sixth positions in this call.
                    ProgressDialogContent.show(dialogTitle, dialogIcon, rows, onPrimary, onDialogCancel, onSecondary,
                            (ActionCallback) rememberedAction, dialogKey, null, iconSlot, compact, composer,
                            dirty >> 6 & 0x1c00 | dirty >> 3 & 0x70000);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            ScraperVisualState visual = scraper.visualState;
            // The visual dialog shows only when visualState is a HomeComposeStateStub; a
            // visualState of any other type, or null, skips it.
            HomeComposeStateStub visualDialog = visual instanceof HomeComposeStateStub ? (HomeComposeStateStub) visual
                    : null;
            if (visualDialog != null) {
                composer.startReplaceGroup(-1154835629);
                String visualKey = "scraper_visual_dialog_" + state.sessionId().getValue();
                boolean choiceChanged = composer.changedInstance(visualDialog) | (dirty & 0xe000000) == 67108864;
                Object rememberedChoice = composer.rememberedValue();
                if (choiceChanged || rememberedChoice == empty) {
                    rememberedChoice = new ScraperDialogLambda(10, visualDialog, onScraperChoice);
                    composer.updateRememberedValue(rememberedChoice);
                }
                UnitCallback onChoice = (UnitCallback) rememberedChoice;
                boolean visualChanged = composer.changedInstance(visualDialog);
                int confirmFlags = dirty & 0x70000000;
                // confirmFlags holds onScraperConfirm's slot. Both confirm callbacks are rebuilt
                // when it reads as changed, and they differ only in their last argument.
                boolean confirmChanged = visualChanged | confirmFlags == 536870912;
                Object rememberedConfirm = composer.rememberedValue();
                if (confirmChanged || rememberedConfirm == empty) {
                    rememberedConfirm = new ScraperActionLambda(visualDialog, onScraperConfirm, 0);
                    composer.updateRememberedValue(rememberedConfirm);
                }
                ActionCallback onConfirm = (ActionCallback) rememberedConfirm;
                boolean confirmAltChanged = composer.changedInstance(visualDialog) | confirmFlags == 536870912;
                Object rememberedConfirmAlt = composer.rememberedValue();
                if (confirmAltChanged || rememberedConfirmAlt == empty) {
                    rememberedConfirmAlt = new ScraperActionLambda(visualDialog, onScraperConfirm, 1);
                    composer.updateRememberedValue(rememberedConfirmAlt);
                }
                ActionCallback onConfirmAlt = (ActionCallback) rememberedConfirmAlt;
                // dirty1 holds only onScraperSkip's slot, so (dirty1 & 0xe) == 4 means that
                // callback changed.
                boolean skipChanged = composer.changedInstance(visualDialog) | (dirty1 & 0xe) == 4;
                Object rememberedSkip = composer.rememberedValue();
                if (skipChanged || rememberedSkip == empty) {
                    rememberedSkip = new ScraperActionLambda(visualDialog, onScraperSkip, 2);
                    composer.updateRememberedValue(rememberedSkip);
                }
                ScraperVisualDialog.show(visualDialog, visualKey, onChoice, onConfirm, onConfirmAlt,
                        (ActionCallback) rememberedSkip, null, composer, 0, 64);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1153824657);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can recompose on its own; the restart block replays it
        // with the original changed value.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActiveTaskDialogRestart(context, state, scraper, launching, onProgressChange, onPrimary,
                    onSecondary, onCancel, onScraperChoice, onScraperConfirm, onScraperSkip, changed);
        }
    }

    /**
     * Remembers a ThumbnailSpec whose preview is the file itself, keyed on path, last-modified
     * time, length and kind as in rememberPreview, without launching a task or deriving a preview.
     * A null file closes the group and returns null.
     */
    public static final ThumbnailSpec rememberFileThumbnail(File file, CacheSourceKeys kind, Composer composer,
            int changed) {
        composer.startReplaceGroup(1690201321);
        if (file == null) {
            composer.endGroup(false);
            return null;
        }
        long lastModified = file.lastModified();
        long length = file.length();
        boolean fileChanged = composer.changed(file.getAbsolutePath()) | composer.changedLong(lastModified)
                | composer.changedLong(length);
        boolean keyChanged = ((changed & 0x70 ^ 0x30) > 32 && composer.changedInt(kind.ordinal())
                || (changed & 0x30) == 32) | fileChanged;
        Object remembered = composer.rememberedValue();
        if (keyChanged || remembered == ComposerDefaults.empty) {
            remembered = new ThumbnailSpec(file, file, kind, lastModified, length);
            composer.updateRememberedValue(remembered);
        }
        ThumbnailSpec spec = (ThumbnailSpec) remembered;
        composer.endGroup(false);
        return spec;
    }

    /**
     * Launches a ToggleEffectTask keyed on enabled, rebuilding the task when the flags report
     * enabled as changed. callback is captured only when the task is built, so a new callback is
     * picked up only after enabled changes.
     */
    public static final void SettingsToggle(boolean enabled, HomeLaunchCallback callback, Composer composer,
            int changed) {
        composer.startRestartGroup(-672615910);
        int dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Boolean key = enabled;
            boolean enabledChanged = (dirty & 0xe) == 4;
            Object remembered = composer.rememberedValue();
            if (enabledChanged || remembered == ComposerDefaults.empty) {
                remembered = new ToggleEffectTask(callback, enabled, null, 5);
                composer.updateRememberedValue(remembered);
            }
            ObjectEquality.launchedEffect(composer, (Function2) remembered, key);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsToggleRestart(enabled, callback, changed);
        }
    }

    /**
     * Remembers an image request for the preview file, sized by width and height clamped to at
     * least 1 and tagged home-focused-backdrop. The request and its cache key are rebuilt when the
     * source path, preview path, kind, file metadata or size change. width and height are unboxed,
     * so both must be non-null.
     */
    public static final ScraperPreviewRequestData rememberBackdropImage(ThumbnailSpec spec, Integer width,
            Integer height, Composer composer, int changed) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        boolean contextChanged = composer.changed(context);
        Object rememberedContext = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.empty;
        if (contextChanged || rememberedContext == empty) {
            rememberedContext = context.getApplicationContext();
            composer.updateRememberedValue(rememberedContext);
        }
        Context appContext = (Context) rememberedContext;
        int widthValue = width;
        Integer clampedWidth = widthValue < 1 ? 1 : widthValue;
        int heightValue = height;
        Integer clampedHeight = heightValue < 1 ? 1 : heightValue;
        String sourcePath = spec.sourceFile.getAbsolutePath();
        String previewPath = spec.previewFile.getAbsolutePath();
        CacheSourceKeys kind = spec.kind;
        long lastModified = spec.lastModified;
        long length = spec.length;
        boolean keyChanged = composer.changed(sourcePath) | composer.changed(previewPath)
                | composer.changedInt(kind.ordinal()) | composer.changedLong(lastModified)
                | composer.changedLong(length) | composer.changed(clampedWidth) | composer.changed(clampedHeight)
                | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.changed("home-focused-backdrop")
                        || (changed & 0xc00) == 2048);
        Object remembered = composer.rememberedValue();
        if (keyChanged || remembered == empty) {
            // Example: a 0 by 200 request is clamped to 1 by 200, giving a key that ends in
            // "-1-200-home-focused-backdrop". The same string is passed twice to ImageRequestSpec.
            String cacheKey = buildThumbnailCacheKey(spec.sourceFile, spec.previewFile, spec.kind, spec.lastModified,
                    spec.length, clampedWidth, clampedHeight, "home-focused-backdrop");
            File previewFile = spec.previewFile;
            ImageRequestHandle request = ImageLoader.load(appContext, new ImageRequestSpec(previewFile, cacheKey,
                    cacheKey, clampedWidth, clampedHeight, null, true, 32));
            remembered = new ScraperPreviewRequestData(request, cacheKey);
            composer.updateRememberedValue(remembered);
        }
        return (ScraperPreviewRequestData) remembered;
    }

    /**
     * Composable that keeps a SlotState per key and content, writes its index on every pass, and
     * tracks the enclosing slot read from SlotLocals.localSlot. It then provides itself to body as
     * the new local value. While the slot is pinned, a change of enclosing slot moves the pin: the
     * old pinned parent is released and the new one pinned.
     */
    public static final void SlotHost(Object key, int index, HomeSlotContent content, ComposableLambda body,
            Composer composer, int changed) {
        composer.startRestartGroup(872548579);
        int dirty;
        // When bits 0x6 of changed are nonzero, the caller has already settled the key's status;
        // only otherwise is key compared here. The same rule applies to index, content and body
        // with their own masks.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(body) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean slotChanged = composer.changed(key) | composer.changed(content);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            if (slotChanged || remembered == empty) {
                remembered = new SlotState(key, content);
                composer.updateRememberedValue(remembered);
            }
            SlotState slot = (SlotState) remembered;
            // index is plain data written on every pass, outside the remember block, so a move in
            // the list updates it without rebuilding the slot.
            slot.index = index;
            TextSource parentHolder = slot.parentSlot;
            SlotLocal localSlot = SlotLocals.localSlot;
            SlotState parent = (SlotState) composer.consume(localSlot);
            Snapshot current = RectMath.currentSnapshot();
            UnitCallback readObserver;
            if (current != null) {
                readObserver = current.readObserver();
            } else {
                readObserver = null;
            }
            Snapshot previous = RectMath.makeCurrent(current);
            // Parent bookkeeping happens between makeCurrent and restore on the current snapshot;
            // the finally block puts the previous snapshot and observer back even if release or
            // pin throws.
            try {
                if (parent != (SlotState) parentHolder.getValue()) {
                    parentHolder.setValue(parent);
                    // Example: a slot pinned once (pinCount 1) whose enclosing slot changes from A
                    // to B releases A and pins B. With pinCount 0, only the stored parent changes.
                    if (slot.pinCount > 0) {
                        SlotState pinned = slot.pinnedParent;
                        if (pinned != null) {
                            pinned.release();
                        }
                        if (parent != null) {
                            parent.pin();
                        } else {
                            parent = null;
                        }
                        slot.pinnedParent = parent;
                    }
                }
            } finally {
                RectMath.restore(current, previous, readObserver);
            }
            boolean stateChanged = composer.changed(slot);
            Object rememberedDispose = composer.rememberedValue();
            if (stateChanged || rememberedDispose == empty) {
                rememberedDispose = new SlotDisposeLambda(3, slot);
                composer.updateRememberedValue(rememberedDispose);
            }
            // The dispose callback is tied to the slot object, so replacing the slot disposes the
            // old slot's registration.
            ObjectEquality.disposableEffect(slot, (UnitCallback) rememberedDispose, composer);
            // Provides this slot as localSlot to body, so nested SlotHost calls read it as their
            // parent.
            ListUtils.provide(localSlot.provides(slot), body, composer, dirty >> 6 & 0x70 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SlotHostRestart(key, index, content, body, changed);
        }
    }

    /**
     * Keeps one MutableState per call site and writes value into it on every composition, so
     * callbacks holding the state read the latest value without being recreated.
     */
    public static final MutableState createMutableStateOf(Object value, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerDefaults.empty) {
            remembered = createMutableState(value);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        state.setValue(value);
        return state;
    }

    /**
     * Composable side menu for a platform. It builds three fixed actions (settings, Wi-Fi and
     * Bluetooth), a breadcrumb list from the submenu path, and a MenuScreen for either the root
     * items or the submenu at the top of menuStack, then hands them to SideMenuKt.sideMenu.
     * Selection, collapsed groups, editing and drafts live in remembered state. Submenu navigation
     * lives in menuStack and is reported through onPathChange.
     */
    public static final void PlatformSideMenu(String title, ColorProvider icon, List items,
            ActionCallback onOpenSettings, ActionCallback onBack, ActionCallback onSecondaryAction,
            ActionCallback onDismiss, ActionCallback onMenuKey, Object selectionKey, Modifier modifier,
            ActionCallback onLongPress, List initialPath, UnitCallback onPathChange, boolean rootPinned,
            boolean dialogOpen, boolean popupOpen, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(2084496848);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(icon) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(items) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onOpenSettings) ? 2048 : 1024;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onMenuKey) ? 8388608 : 4194304;
        }
        int dirtyAll = ((changed & 0x6000000) == 0 ? dirty | (composer.changedInstance(selectionKey) ? 67108864 : 33554432)
                : dirty) | 0x30000000;
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onLongPress) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(initialPath) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(onPathChange) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedBoolean(rootPinned) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changedBoolean(dialogOpen) ? 16384 : 8192;
        }
        int dirty1All = (0x30000 & changed1) == 0 ? dirty1 | (composer.changedBoolean(popupOpen) ? 131072 : 65536)
                : dirty1;
        Modifier resultModifier;
        // The body runs unless both flag words show every tracked argument unchanged and nothing
        // forces execution.
        if (composer.shouldExecute(dirtyAll & 1, (0x12480493 & dirtyAll) != 306709650 || (dirty1All & 0x12493) != 74898)) {
            ActionCallback playNavigationSound = FeedbackSounds.rememberPlayer(FeedbackKind.Navigation, true, composer);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            String settingsLabel = StringResolver.stringResource(R.string.home_sidebar_iisu_settings, composer);
            String wifiLabel = StringResolver.stringResource(R.string.context_menu_open_wifi, composer);
            String bluetoothLabel = StringResolver.stringResource(R.string.context_menu_open_bluetooth, composer);
            boolean keepRoot;
            // keepRoot is set when the caller pins the root or the initial path is exactly the
            // single entry console_options; it makes popMenuStack dismiss instead of leaving the
            // last submenu level.
            if (!rootPinned && !ObjectEquality.areEqual(initialPath, ListUtils.listOf("console_options"))) {
                keepRoot = false;
            } else {
                keepRoot = true;
            }
            boolean itemsChanged = composer.changed(items);
            Object rememberedGroups = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            // Collapsed groups reset to the items' initial collapsed set whenever items changes,
            // discarding groups the user toggled.
            if (itemsChanged || rememberedGroups == empty) {
                rememberedGroups = createMutableState(ComposeHelpersKt.initialCollapsedGroups(items));
                composer.updateRememberedValue(rememberedGroups);
            }
            MutableState collapsedGroups = (MutableState) rememberedGroups;
            Object rememberedEditing = composer.rememberedValue();
            if (rememberedEditing == empty) {
                rememberedEditing = createMutableState(null);
                composer.updateRememberedValue(rememberedEditing);
            }
            MutableState editingKey = (MutableState) rememberedEditing;
            // drafts keep uncommitted text by item key and valueIndexes the chosen option by item
            // key; the selection and commit helpers read both.
            Object rememberedDrafts = composer.rememberedValue();
            SlotMap editDrafts = (SlotMap) (rememberedDrafts == empty ? CaseUtils.rememberSlotMap(composer)
                    : rememberedDrafts);
            Object rememberedValueIndexes = composer.rememberedValue();
            SlotMap valueIndexes = (SlotMap) (rememberedValueIndexes == empty ? CaseUtils.rememberSlotMap(composer)
                    : rememberedValueIndexes);
            Object rememberedScroll = composer.rememberedValue();
            SlotMap scrollOffsets = (SlotMap) (rememberedScroll == empty ? CaseUtils.rememberSlotMap(composer)
                    : rememberedScroll);
            Object rememberedSelected = composer.rememberedValue();
            // The root selection index and the action-row index both start at 0.
            Counter selectedIndex = (Counter) (rememberedSelected == empty ? IntStates.createRemembered(0, composer)
                    : rememberedSelected);
            Object rememberedActionIndex = composer.rememberedValue();
            Counter actionIndex = (Counter) (rememberedActionIndex == empty ? IntStates.createRemembered(0, composer)
                    : rememberedActionIndex);
            Object rememberedVisible = composer.rememberedValue();
            if (rememberedVisible == empty) {
                rememberedVisible = createMutableState(Boolean.TRUE);
                composer.updateRememberedValue(rememberedVisible);
            }
            MutableState contentVisible = (MutableState) rememberedVisible;
            Object rememberedOpened = composer.rememberedValue();
            if (rememberedOpened == empty) {
                rememberedOpened = createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedOpened);
            }
            MutableState opened = (MutableState) rememberedOpened;
            Object rememberedPrefs = composer.rememberedValue();
            if (rememberedPrefs == empty) {
                // One SearchHistoryStore per menu instance holds toggle and radio values under the
                // prefs key passed in.
                rememberedPrefs = new SearchHistoryStore();
                composer.updateRememberedValue(rememberedPrefs);
            }
            SearchHistoryStore menuPrefs = (SearchHistoryStore) rememberedPrefs;
            boolean dimmed;
            // The menu is dimmed while a text entry is being edited or a dialog or popup is open.
            if ((String) editingKey.getValue() == null && !dialogOpen && !popupOpen) {
                dimmed = false;
            } else {
                dimmed = true;
            }
            Object rememberedInit = composer.rememberedValue();
            if (rememberedInit == empty) {
                rememberedInit = new MenuInitTask(opened, null, 1);
                composer.updateRememberedValue(rememberedInit);
            }
            // Keyed on Unit, so this runs once each time the menu enters composition.
            ObjectEquality.launchedEffect(composer, (Function2) rememberedInit, Unit.INSTANCE);
            boolean editing = (String) editingKey.getValue() != null;
            Object rememberedClose = composer.rememberedValue();
            if (rememberedClose == empty) {
                rememberedClose = new DialogCloseLambda(1, editingKey, editDrafts, items);
                composer.updateRememberedValue(rememberedClose);
            }
            // Back is intercepted only while editing; DialogCloseLambda then receives the editing
            // key, drafts and items.
            SideMenuKt.backHandler(editing, (ActionCallback) rememberedClose, composer, 48, 0);
            Object rememberedStack = composer.rememberedValue();
            if (rememberedStack == empty) {
                rememberedStack = new HistoryConfig();
                composer.updateRememberedValue(rememberedStack);
            }
            HistoryConfig menuStack = (HistoryConfig) rememberedStack;
            // onPathChange is kept in a state so that callbacks created once still reach the
            // latest one; publishMenuPath reads it through this state.
            MutableState pathCallback = createMutableStateOf(onPathChange, composer);
            boolean pathCallbackChanged = composer.changed(pathCallback);
            Object rememberedOpenSubmenu = composer.rememberedValue();
            if (pathCallbackChanged || rememberedOpenSubmenu == empty) {
                rememberedOpenSubmenu = new MenuPathCallback(menuStack, pathCallback, selectedIndex, 2);
                composer.updateRememberedValue(rememberedOpenSubmenu);
            }
            UnitCallback openSubmenu = (UnitCallback) rememberedOpenSubmenu;
            // The path restore block is rebuilt when initialPath, items or the path state changes,
            // and is launched under title and initialPath.
            boolean restoreChanged = composer.changedInstance(initialPath) | composer.changedInstance(items)
                    | composer.changed(pathCallback);
            Object rememberedRestore = composer.rememberedValue();
            if (restoreChanged || rememberedRestore == empty) {
                rememberedRestore = new GameMetadataSyncLambda(menuStack, initialPath, items, menuPrefs, pathCallback,
                        selectedIndex, null);
                composer.updateRememberedValue(rememberedRestore);
            }
            Function2 restorePath = (Function2) rememberedRestore;
            int titleFlags = dirtyAll & 0xe;
            ObjectEquality.launchedEffect2(title, initialPath, restorePath, composer);
            Set collapsed = (Set) collapsedGroups.getValue();
            boolean itemsChanged2 = composer.changed(items);
            // Visible keys depend on both items and the collapsed set, so toggling a group
            // recomputes them.
            boolean visibleChanged = composer.changed(collapsed) | itemsChanged2;
            Object rememberedVisibleKeys = composer.rememberedValue();
            if (visibleChanged || rememberedVisibleKeys == empty) {
                rememberedVisibleKeys = ComposeHelpersKt.visibleKeys(items, (Set) collapsedGroups.getValue());
                composer.updateRememberedValue(rememberedVisibleKeys);
            }
            List visibleKeys = (List) rememberedVisibleKeys;
            Set collapsedForRadio = (Set) collapsedGroups.getValue();
            boolean radioChanged = composer.changed(items) | composer.changed(collapsedForRadio);
            Object rememberedRadio = composer.rememberedValue();
            if (radioChanged || rememberedRadio == empty) {
                rememberedRadio = ComposeHelpersKt.radioGroupKeys(items, (Set) collapsedGroups.getValue());
                composer.updateRememberedValue(rememberedRadio);
            }
            Map radioGroups = (Map) rememberedRadio;
            // titleFlags == 4 means title reads as changed. rootPrefsKey is "platform_root:"
            // followed by the title, e.g. "platform_root:Main".
            boolean titleChanged = titleFlags == 4;
            Object rememberedRootKey = composer.rememberedValue();
            if (titleChanged || rememberedRootKey == empty) {
                rememberedRootKey = "platform_root:".concat(title);
                composer.updateRememberedValue(rememberedRootKey);
            }
            String rootPrefsKey = (String) rememberedRootKey;
            Integer selected = selectedIndex.intValue();
            boolean visibleKeysChanged = composer.changedInstance(visibleKeys);
            Object rememberedIndexSync = composer.rememberedValue();
            if (visibleKeysChanged || rememberedIndexSync == empty) {
                rememberedIndexSync = new IndexSyncTask(visibleKeys, selectedIndex, null, 2);
                composer.updateRememberedValue(rememberedIndexSync);
            }
            // Keyed on the visible keys and the selected index, so the index sync runs again after
            // either changes, for example when a collapse hides the selected row.
            ObjectEquality.launchedEffect2(visibleKeys, selected, (Function2) rememberedIndexSync, composer);
            composer.startReplaceGroup(1746895327);
            // Actions come in a fixed order: settings, Wi-Fi, Bluetooth. Each callback is rebuilt
            // when the path state changes; settings also when onOpenSettings changes, and the
            // other two when context changes.
            ListBuilder actionsBuilder = ListUtils.createListBuilder();
            ColorProvider settingsIcon = SettingsIcon.get();
            boolean settingsChanged = composer.changed(pathCallback) | (dirtyAll & 0x1c00) == 2048;
            Object rememberedSettings = composer.rememberedValue();
            if (settingsChanged || rememberedSettings == empty) {
                SettingsEntryLambda settingsEntry = new SettingsEntryLambda(onOpenSettings, menuStack, editingKey, items,
                        editDrafts, pathCallback, selectedIndex);
                composer.updateRememberedValue(settingsEntry);
                rememberedSettings = settingsEntry;
            }
            ActionCallback openSettings = (ActionCallback) rememberedSettings;
            actionsBuilder.add(new MenuAction(openSettings, settingsIcon, "settings", settingsLabel));
            ColorProvider wifiIcon = WifiIcon.get();
            boolean wifiChanged = composer.changed(pathCallback) | composer.changedInstance(context);
            Object rememberedWifi = composer.rememberedValue();
            if (wifiChanged || rememberedWifi == empty) {
                rememberedWifi = new ConnectivityEntryLambda(context, menuStack, editingKey, items, editDrafts,
                        pathCallback, selectedIndex, 0);
                composer.updateRememberedValue(rememberedWifi);
            }
            ActionCallback openWifi = (ActionCallback) rememberedWifi;
            actionsBuilder.add(new MenuAction(openWifi, wifiIcon, "wifi", wifiLabel));
            ColorProvider bluetoothIcon = BluetoothIcon.get();
            boolean bluetoothChanged = composer.changed(pathCallback) | composer.changedInstance(context);
            Object rememberedBluetooth = composer.rememberedValue();
            List currentItems = items;
            if (bluetoothChanged || rememberedBluetooth == empty) {
                rememberedBluetooth = new ConnectivityEntryLambda(context, menuStack, editingKey, items, editDrafts,
                        pathCallback, selectedIndex, 1);
                composer.updateRememberedValue(rememberedBluetooth);
            }
            ActionCallback openBluetooth = (ActionCallback) rememberedBluetooth;
            actionsBuilder.add(new MenuAction(openBluetooth, bluetoothIcon, "bluetooth", bluetoothLabel));
            ListBuilder actions = ListUtils.build(actionsBuilder);
            composer.endGroup(false);
            // path is a snapshot of the stack entries, used for breadcrumbs, prefs keys and the
            // submenu lookup below.
            PathView path = StackViews.snapshotOf(menuStack).items;
            boolean breadcrumbChanged = composer.changed(items) | composer.changed(path) | titleFlags == 4
                    | (dirtyAll & 0x70) == 32;
            Object rememberedBreadcrumbs = composer.rememberedValue();
            // Breadcrumbs start with a root crumb using the menu's own icon and title, then add
            // one crumb per path entry that resolves to a SectionItem, descending into its
            // children each time. Example: path [a, b], where both are sections, gives root, a, b
            // with focus key b; an empty path gives only root with focus key menu_root.
            if (breadcrumbChanged || rememberedBreadcrumbs == empty) {
                ColorProvider submenuIcon = SubmenuIcon.get();
                ListBuilder crumbsBuilder = ListUtils.createListBuilder();
                MenuRootLambda backToRoot = new MenuRootLambda(menuStack, pathCallback, selectedIndex, 9);
                crumbsBuilder.add(new MenuAction(backToRoot, icon, "menu_root", title));
                Iterator pathIterator = path.listIterator(0);
                int depth = 0;
                while (pathIterator.hasNext()) {
                    Object entry = pathIterator.next();
                    int nextDepth = depth + 1;
                    // depth counts up from 0; a negative value means the int wrapped around, which
                    // throwIndexOverflow reports.
                    if (depth < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    KeyedItem item = ComposeHelpersKt.findItem(((SubmenuState2) entry).key, currentItems);
                    SectionItem section;
                    if (item instanceof SectionItem) {
                        section = (SectionItem) item;
                    } else {
                        section = null;
                    }
                    if (section != null) {
                        String sectionKey = section.key;
                        ColorProvider sectionIcon = section.icon;
                        // Sections without their own icon fall back to the shared submenu icon.
                        if (sectionIcon == null) {
                            sectionIcon = submenuIcon;
                        }
                        String sectionTitle = section.title;
                        SubmenuEntryLambda jump = new SubmenuEntryLambda(menuStack, depth, pathCallback, selectedIndex);
                        crumbsBuilder.add(new MenuAction(jump, sectionIcon, sectionKey, sectionTitle));
                        currentItems = section.children();
                    }
                    depth = nextDepth;
                }
                ListBuilder crumbs = ListUtils.build(crumbsBuilder);
                SubmenuState2 lastEntry = (SubmenuState2) CollectionUtils.lastOrNull(path);
                String focusKey;
                // The focus key names the deepest path entry, or menu_root for an empty path or an
                // entry with a null key.
                if (lastEntry == null || (focusKey = lastEntry.key) == null) {
                    focusKey = "menu_root";
                }
                rememberedBreadcrumbs = new CopyResult(crumbs, focusKey);
                composer.updateRememberedValue(rememberedBreadcrumbs);
            }
            CopyResult breadcrumbs = (CopyResult) rememberedBreadcrumbs;
            Integer actionCount = actions.getSize();
            boolean actionsChanged = composer.changedInstance(actions);
            Object rememberedActionSync = composer.rememberedValue();
            // Keyed on the action count; the sync block is rebuilt when the actions list instance
            // changes.
            if (actionsChanged || rememberedActionSync == empty) {
                rememberedActionSync = new ActionIndexSyncTask(actions, actionIndex, null, 0);
                composer.updateRememberedValue(rememberedActionSync);
            }
            ObjectEquality.launchedEffect(composer, (Function2) rememberedActionSync, actionCount);
            boolean selectChanged = composer.changedInstance(visibleKeys) | composer.changed(collapsedGroups)
                    | composer.changedInstance(items);
            int dismissFlags = dirtyAll & 0x380000;
            // The select callback is rebuilt when any captured value changes: visible keys,
            // collapse state, items, onDismiss (slot 0x380000), the root prefs key, radio groups
            // or openSubmenu.
            boolean selectChangedAll = selectChanged | dismissFlags == 1048576 | composer.changed(rootPrefsKey)
                    | composer.changedInstance(radioGroups) | composer.changed(openSubmenu);
            Object rememberedSelect = composer.rememberedValue();
            if (selectChangedAll || rememberedSelect == empty) {
                rememberedSelect = new MenuSelectLambda(visibleKeys, items, onDismiss, valueIndexes, menuPrefs,
                        rootPrefsKey, radioGroups, openSubmenu, editingKey, selectedIndex, collapsedGroups, 0);
                composer.updateRememberedValue(rememberedSelect);
            }
            UnitCallback onSelect = (UnitCallback) rememberedSelect;
            int selectedValue = selectedIndex.intValue();
            Set collapsedValue = (Set) collapsedGroups.getValue();
            String editingValue = (String) editingKey.getValue();
            boolean renderKeysChanged = composer.changed(visibleKeys) | composer.changed(items)
                    | composer.changedInt(selectedValue);
            boolean renderersChanged = composer.changed(collapsedValue) | renderKeysChanged
                    | composer.changed(editingValue);
            Object rememberedRenderers = composer.rememberedValue();
            // Root renderers are rebuilt when visible keys, items, the selected index, the
            // collapse set or the editing key changes, because each renderer captures those
            // values.
            if (renderersChanged || rememberedRenderers == empty) {
                int currentSelected = selectedIndex.intValue();
                Set currentCollapsed = (Set) collapsedGroups.getValue();
                CounterSetter setSelected = new CounterSetter(selectedIndex, 4);
                StateSetter toggleGroup = new StateSetter(12, collapsedGroups);
                SlotLambda valueSlot = new SlotLambda(valueIndexes, 16);
                MenuSelectLambda select = new MenuSelectLambda(visibleKeys, items, onDismiss, valueIndexes, menuPrefs,
                        rootPrefsKey, radioGroups, openSubmenu, editingKey, selectedIndex, collapsedGroups, 1);
                rememberedRenderers = buildMenuRenderers(visibleKeys, items, currentSelected, currentCollapsed,
                        valueIndexes, scrollOffsets, setSelected, toggleGroup, valueSlot, select, onDismiss,
                        playNavigationSound, openSubmenu, (String) editingKey.getValue(),
                        new StateSetter(15, editingKey), new EditDialogOpener(3, editingKey, editDrafts, items),
                        radioGroups, menuPrefs, rootPrefsKey, null);
                composer.updateRememberedValue(rememberedRenderers);
            }
            MenuRenderers rootRenderers = (MenuRenderers) rememberedRenderers;
            // screenRef starts as the root screen and is replaced by the submenu screen when the
            // stack resolves to a section; SideMenuContent receives screenRef.
            ObjectRef screenRef = new ObjectRef(0);
            MenuKey rootKey = new MenuKey("menu_root", 0);
            Set rootCollapsed = (Set) collapsedGroups.getValue();
            int rootSelected = selectedIndex.intValue();
            MenuScreen rootScreen = new MenuScreen(rootKey, title, items, visibleKeys, rootCollapsed, rootSelected,
                    rootRenderers, onDismiss, onSelect, rootPrefsKey);
            // submenuItems starts at the root items and narrows with each resolved section.
            List submenuItems = items;
            screenRef.element = rootScreen;
            if (!menuStack.isEmpty()) {
                composer.startReplaceGroup(-1671357021);
                Iterator pathIterator = path.listIterator(0);
                SectionItem section = null;
                SubmenuTarget target;
                // Walks the path through nested items: each entry must resolve to a SectionItem
                // whose children become the next level. If any entry fails to resolve, target is
                // null; otherwise target is the last section with its children.
                while (true) {
                    if (pathIterator.hasNext()) {
                        KeyedItem item = ComposeHelpersKt.findItem(((SubmenuState2) pathIterator.next()).key,
                                submenuItems);
                        if (item instanceof SectionItem) {
                            section = (SectionItem) item;
                        } else {
                            section = null;
                        }
                        if (section != null) {
                            submenuItems = section.children();
                            continue;
                        }
                    } else if (section != null) {
                        target = new SubmenuTarget(section, submenuItems);
                        break;
                    }
                    target = null;
                    break;
                }
                boolean targetChanged = composer.changedInstance(target) | composer.changed(pathCallback);
                Object rememberedTargetSync = composer.rememberedValue();
                if (targetChanged || rememberedTargetSync == empty) {
                    rememberedTargetSync = new FetchRequest(menuStack, target, pathCallback, selectedIndex, null);
                    composer.updateRememberedValue(rememberedTargetSync);
                }
                // Keyed on target, which is null whenever the path no longer resolves to a
                // section.
                ObjectEquality.launchedEffect(composer, (Function2) rememberedTargetSync, target);
                if (target != null) {
                    composer.startReplaceGroup(-1670964158);
                    // top is the last stack entry; its index and groups hold the submenu's
                    // selection and collapsed groups.
                    SubmenuState2 top = (SubmenuState2) CollectionUtils.last(menuStack);
                    List children = target.items;
                    int topSelected = top.index;
                    Set topGroups = top.groups;
                    boolean submenuVisibleChanged = composer.changed(children) | composer.changed(topGroups);
                    Object rememberedSubmenuVisible = composer.rememberedValue();
                    if (submenuVisibleChanged || rememberedSubmenuVisible == empty) {
                        rememberedSubmenuVisible = ComposeHelpersKt.visibleKeys(children, topGroups);
                        composer.updateRememberedValue(rememberedSubmenuVisible);
                    }
                    List submenuVisible = (List) rememberedSubmenuVisible;
                    boolean submenuRadioChanged = composer.changed(children) | composer.changed(topGroups);
                    Object rememberedSubmenuRadio = composer.rememberedValue();
                    if (submenuRadioChanged || rememberedSubmenuRadio == empty) {
                        rememberedSubmenuRadio = ComposeHelpersKt.radioGroupKeys(children, topGroups);
                        composer.updateRememberedValue(rememberedSubmenuRadio);
                    }
                    Map submenuRadio = (Map) rememberedSubmenuRadio;
                    // The submenu prefs key is "platform_submenu:", then the title, ":", and the
                    // path entries joined with ">" through PathSegmentFormatter. It is rebuilt
                    // when the path or title changes.
                    boolean submenuKeyChanged = composer.changed(path) | titleFlags == 4;
                    Object rememberedSubmenuKey = composer.rememberedValue();
                    if (submenuKeyChanged || rememberedSubmenuKey == empty) {
                        PathSegmentFormatter segmentFormatter = new PathSegmentFormatter(19);
                        rememberedSubmenuKey = "platform_submenu:" + title + ":"
                                + CollectionUtils.joinToString(path, ">", null, null, 0, segmentFormatter, 30);
                        composer.updateRememberedValue(rememberedSubmenuKey);
                    }
                    String submenuKey = (String) rememberedSubmenuKey;
                    Integer topSelectedKey = topSelected;
                    boolean topChanged = composer.changedInstance(submenuVisible) | composer.changedInstance(top);
                    Object rememberedTopSync = composer.rememberedValue();
                    if (topChanged || rememberedTopSync == empty) {
                        // Keyed on the submenu's visible keys and selected index, like the root
                        // index sync.
                        rememberedTopSync = new SuspendTask(submenuVisible, top, menuStack, null, 10);
                        composer.updateRememberedValue(rememberedTopSync);
                    }
                    ObjectEquality.launchedEffect2(submenuVisible, topSelectedKey, (Function2) rememberedTopSync,
                            composer);
                    String submenuEditing = (String) editingKey.getValue();
                    boolean submenuKeysChanged = composer.changed(submenuVisible) | composer.changed(children);
                    boolean submenuStateChanged = composer.changedInt(topSelected) | submenuKeysChanged
                            | composer.changed(topGroups);
                    boolean submenuRenderersChanged = composer.changed(submenuEditing) | submenuStateChanged;
                    Object rememberedSubmenuRenderers = composer.rememberedValue();
                    if (submenuRenderersChanged || rememberedSubmenuRenderers == empty) {
                        // Submenu renderers take their index and group callbacks from menuStack,
                        // so selection and collapse changes go to the top stack entry rather than
                        // to selectedIndex and collapsedGroups.
                        rememberedSubmenuRenderers = buildMenuRenderers(submenuVisible, children, top.index, top.groups,
                                valueIndexes, scrollOffsets, new StackCallback(menuStack, 1),
                                new StackCallback(menuStack, 2), new SlotLambda(valueIndexes, 20),
                                new SubmenuSelectLambda(submenuVisible, top, menuStack, children, valueIndexes,
                                        onDismiss, menuPrefs, submenuKey, submenuRadio, openSubmenu, editingKey,
                                        keepRoot, pathCallback, selectedIndex, 1),
                                new SubmenuBackLambda(menuStack, onDismiss, keepRoot, pathCallback, selectedIndex, 0),
                                playNavigationSound, openSubmenu, (String) editingKey.getValue(),
                                new StateSetter(13, editingKey), new EditDialogOpener(2, editingKey, editDrafts, items),
                                submenuRadio, menuPrefs, submenuKey,
                                new SubmenuBackLambda(menuStack, onDismiss, keepRoot, pathCallback, selectedIndex, 1));
                        composer.updateRememberedValue(rememberedSubmenuRenderers);
                    }
                    MenuRenderers submenuRenderers = (MenuRenderers) rememberedSubmenuRenderers;
                    boolean submenuSelectChanged = composer.changedInstance(submenuVisible)
                            | composer.changedInstance(top) | composer.changedInstance(children)
                            | dismissFlags == 1048576 | composer.changedBoolean(keepRoot)
                            | composer.changed(pathCallback) | composer.changed(submenuKey)
                            | composer.changedInstance(submenuRadio) | composer.changed(openSubmenu);
                    Object rememberedSubmenuSelect = composer.rememberedValue();
                    if (submenuSelectChanged || rememberedSubmenuSelect == empty) {
                        rememberedSubmenuSelect = new SubmenuSelectLambda(submenuVisible, top, menuStack, children,
                                valueIndexes, onDismiss, menuPrefs, submenuKey, submenuRadio, openSubmenu, editingKey,
                                keepRoot, pathCallback, selectedIndex, 0);
                        composer.updateRememberedValue(rememberedSubmenuSelect);
                    }
                    UnitCallback onSubmenuSelect = (UnitCallback) rememberedSubmenuSelect;
                    Object rememberedFormatter = composer.rememberedValue();
                    if (rememberedFormatter == empty) {
                        rememberedFormatter = new PathSegmentFormatter(16);
                        composer.updateRememberedValue(rememberedFormatter);
                    }
                    String pathId = CollectionUtils.joinToString(path, ">", null, null, 0,
                            (UnitCallback) rememberedFormatter, 30);
                    // The screen key pairs the joined path with its depth.
                    int pathDepth = path.getSize();
                    MenuKey submenuMenuKey = new MenuKey(pathId, pathDepth);
                    String submenuTitle = target.section.title;
                    Set screenGroups = top.groups;
                    int screenSelected = top.index;
                    // Back is rebuilt when onDismiss, keepRoot or the path state changes.
                    boolean backChanged = dismissFlags == 1048576 | composer.changedBoolean(keepRoot)
                            | composer.changed(pathCallback);
                    Object rememberedBack = composer.rememberedValue();
                    if (backChanged || rememberedBack == empty) {
                        rememberedBack = new SubmenuBackLambda(menuStack, onDismiss, keepRoot, pathCallback,
                                selectedIndex, 2);
                        composer.updateRememberedValue(rememberedBack);
                    }
                    ActionCallback onSubmenuBack = (ActionCallback) rememberedBack;
                    screenRef.element = new MenuScreen(submenuMenuKey, submenuTitle, children, submenuVisible,
                            screenGroups, screenSelected, submenuRenderers, onSubmenuBack, onSubmenuSelect, submenuKey);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1661907694);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1661901742);
                composer.endGroup(false);
            }
            int actionSelected = actionIndex.intValue();
            Object rememberedActionSetter = composer.rememberedValue();
            if (rememberedActionSetter == empty) {
                rememberedActionSetter = new CounterSetter(actionIndex, 3);
                composer.updateRememberedValue(rememberedActionSetter);
            }
            UnitCallback setActionIndex = (UnitCallback) rememberedActionSetter;
            // The menu's back action is the one of whichever screen was chosen, so on a submenu
            // the submenu's back handler replaces the root's onDismiss.
            ActionCallback screenBack = ((MenuScreen) screenRef.element).onBack;
            TextStyleSpec titleStyle = ((AppTypography) composer.consume(TypographyLocals.localTypography)).titleStyle;
            // The scrim is the scheme's surface color at 94% alpha.
            long scrimColor = Color2.withAlpha(0.94F,
                    ((ColorScheme) composer.consume(ColorSchemes.localColorScheme)).surface);
            Object screen = screenRef.element;
            String screenId = ((MenuScreen) screen).key.id;
            MenuRenderers screenRenderers = ((MenuScreen) screen).renderers;
            Integer zero = 0;
            Object rememberedVisibleSetter = composer.rememberedValue();
            if (rememberedVisibleSetter == empty) {
                rememberedVisibleSetter = new StateSetter(14, contentVisible);
                composer.updateRememberedValue(rememberedVisibleSetter);
            }
            UnitCallback setContentVisible = (UnitCallback) rememberedVisibleSetter;
            boolean dimmedChanged = composer.changedBoolean(dimmed);
            Object rememberedDimmed = composer.rememberedValue();
            if (dimmedChanged || rememberedDimmed == empty) {
                // isDimmed is recreated whenever dimmed flips, so it always returns the value
                // current at its creation.
                rememberedDimmed = new MenuVisibilityLambda(1, dimmed);
                composer.updateRememberedValue(rememberedDimmed);
            }
            ActionCallback isDimmed = (ActionCallback) rememberedDimmed;
            Object rememberedNoOp = composer.rememberedValue();
            if (rememberedNoOp == empty) {
                rememberedNoOp = new NoOpLambda(26);
                composer.updateRememberedValue(rememberedNoOp);
            }
            ActionCallback noOp = (ActionCallback) rememberedNoOp;
            ComposableLambda menuContent = ComposeHelpersKt.rememberComposableLambda(784601134,
                    new SideMenuContent(screenRef, opened, valueIndexes, scrollOffsets, editDrafts, openSubmenu,
                            menuPrefs, contentVisible, editingKey),
                    composer);
            int shiftedFlags = dirtyAll >> 6;
            // The packed flag words forward slots from dirtyAll and dirty1All to sideMenu's
            // argument positions; keep them aligned when reordering either parameter list.
            SideMenuKt.sideMenu(actions, actionSelected, setActionIndex, screenBack, onDismiss, onMenuKey, selectionKey,
                    "", titleStyle, scrimColor, screenId, screenRenderers, null, zero, onLongPress, setContentVisible,
                    isDimmed, noOp, null, false, false, BackdropPattern.DarkDots, menuContent, composer,
                    0xe000 & shiftedFlags | 0xc00180 | shiftedFlags & 0x70000 | shiftedFlags & 0x380000,
                    dirtyAll >> 27 & 0xe | 0x6186c00 | dirty1All << 15 & 0x70000, 3462, 2621440);
            // After a full pass the restart block receives the companion modifier; after a skip it
            // keeps the caller's modifier.
            resultModifier = ModifierCompanion.instance;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PlatformSideMenuRestart(title, icon, items, onOpenSettings, onBack, onSecondaryAction,
                    onDismiss, onMenuKey, selectionKey, resultModifier, onLongPress, initialPath, onPathChange,
                    rootPinned, dialogOpen, popupOpen, changed, changed1);
        }
    }

    /**
     * Runs block through repeatOnLifecycleInternal on owner's lifecycle, returning the suspension
     * marker while suspended and Unit once finished.
     */
    public static final Object repeatOnLifecycle(LifecycleHost owner, LifecycleState state, Function2 block,
            SuspendLambda continuation) {
        Object result = repeatOnLifecycleInternal(owner.getLifecycle(), state, block, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies a selection of key on the root menu, and does nothing while a text entry is being
     * edited. Otherwise the selected index moves to key's position and the item's kind decides the
     * rest. "group_" keys toggle collapse of the named group. Headers, value options, toggles,
     * radios and text items run their callbacks and may close the menu. Sections open a submenu,
     * and title inputs start editing.
     */
    public static void applyMenuSelection(List keys, List items, ActionCallback onDismiss, SlotMap valueIndexes,
            SearchHistoryStore prefs, String prefsKey, Map radioGroups, UnitCallback openSubmenu,
            MutableState editingKey, Counter selectedIndex, MutableState collapsedGroups, String key) {
        if ((String) editingKey.getValue() == null) {
            int indexOf = keys.indexOf(key);
            // Keys not in the list leave the index as it is; writing only on a change avoids a
            // state write for the same index.
            if (indexOf >= 0 && indexOf != selectedIndex.intValue()) {
                selectedIndex.setIntValue(indexOf);
            }
            int optionIndex = 0;
            if (StringUtils.startsWith(key, "group_", false)) {
                // Example: "group_audio" toggles "audio" in the collapsed set, adding it when
                // absent and removing it when present.
                String group = StringUtils2.removePrefix("group_", key);
                collapsedGroups.setValue(((Set) collapsedGroups.getValue()).contains(group)
                        ? ListUtils2.minus((Set) collapsedGroups.getValue(), group)
                        : ListUtils2.plus((Set) collapsedGroups.getValue(), group));
                return;
            }
            KeyedItem item = ComposeHelpersKt.findItem(key, items);
            if (item instanceof SectionHeaderItem) {
                SectionHeaderItem header = (SectionHeaderItem) item;
                if (header.enabled) {
                    header.onClick.invoke();
                    if (header.closeOnClick) {
                        onDismiss.invoke();
                        return;
                    }
                }
            } else if (item instanceof ValueItem) {
                ValueItem valueItem = (ValueItem) item;
                List options = valueItem.options;
                // The stored option index is clamped into the options range. Example: a stored 7
                // with 3 options gives 2. With no options lastIndex is -1, the upper bound becomes
                // 0, and getOrNull then finds nothing.
                Integer storedIndex = (Integer) valueIndexes.get(valueItem.key);
                if (storedIndex != null) {
                    int storedValue = storedIndex;
                    int lastIndex = ListUtils.lastIndex(options);
                    optionIndex = MathUtil.clampInt(storedValue, 0, lastIndex < 0 ? 0 : lastIndex);
                }
                MenuEntry entry = (MenuEntry) CollectionUtils.getOrNull(optionIndex, options);
                // An option that names a targetKey forwards the selection to that key by calling
                // this method again.
                if ((entry != null ? entry.targetKey : null) != null) {
                    applyMenuSelection(keys, items, onDismiss, valueIndexes, prefs, prefsKey, radioGroups, openSubmenu,
                            editingKey, selectedIndex, collapsedGroups, entry.targetKey);
                    return;
                }
                if (entry != null && entry.enabled) {
                    entry.onClick.invoke();
                    if (entry.closeOnClick) {
                        onDismiss.invoke();
                        return;
                    }
                }
            } else if (item instanceof ToggleMenuItem) {
                ToggleMenuItem toggle = (ToggleMenuItem) item;
                String toggleKey = toggle.key;
                if (toggle.enabled) {
                    // Flips the stored toggle, using toggle.defaultValue when nothing is stored
                    // yet under prefsKey.
                    prefs.setToggle(prefsKey, toggleKey,
                            !prefs.getToggle(prefsKey, toggleKey, (Boolean) toggle.defaultValue.invoke()));
                    toggle.onToggle.invoke();
                    if (toggle.closeOnToggle) {
                        onDismiss.invoke();
                        return;
                    }
                }
            } else if (item instanceof RadioMenuItem) {
                RadioMenuItem radio = (RadioMenuItem) item;
                String radioKey = radio.key;
                String group = (String) radioGroups.get(radioKey);
                // Radios without a group are stored under their own "radio_item_" key, e.g.
                // "radio_item_fast" for key fast, so each acts as a group of one.
                prefs.setRadio(prefsKey, group == null ? "radio_item_".concat(radioKey) : group, radioKey);
                radio.onSelect.invoke();
                if (radio.closeOnSelect) {
                    onDismiss.invoke();
                    return;
                }
            } else {
                if (item instanceof SectionItem) {
                    openSubmenu.invoke(item);
                    return;
                }
                if (item instanceof TextMenuItem) {
                    TextMenuItem textItem = (TextMenuItem) item;
                    // The editing key is set before onOpen runs, so the callback can already read
                    // it.
                    editingKey.setValue(textItem.key);
                    textItem.onOpen.invoke();
                    if (textItem.closeOnOpen) {
                        onDismiss.invoke();
                        return;
                    }
                } else if (item instanceof TitleInput) {
                    editingKey.setValue(((TitleInput) item).key);
                }
            }
        }
    }

    /**
     * Starts the repeat task in a coroutine scope unless the lifecycle is already destroyed, in
     * which case it returns Unit at once. INITIALIZED as the target state is rejected through
     * Errors.illegalArgument.
     */
    public static final Object repeatOnLifecycleInternal(Repository lifecycle, LifecycleState state, Function2 block,
            SuspendLambda continuation) {
        if (state != LifecycleState.INITIALIZED) {
            if (lifecycle.state != LifecycleState.DESTROYED) {
                Object result = ObjectEquality.coroutineScope(
                        new RepeatOnLifecycleTask(lifecycle, state, block, null, 7), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
            return Unit.INSTANCE;
        }
        Errors.illegalArgument("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.");
        return null;
    }

    /**
     * Submenu counterpart of applyMenuSelection. The selected index and collapsed groups live in
     * the top entry of menuStack and are replaced by copies, not mutated in place. Closing after a
     * header, toggle, radio or text action pops one level through popMenuStack instead of
     * dismissing. A value option with closeOnClick still calls onDismiss directly.
     */
    public static void applyMenuSelectionWithStack(List keys, SubmenuState2 top, HistoryConfig menuStack, List items,
            SlotMap valueIndexes, ActionCallback onDismiss, SearchHistoryStore prefs, String prefsKey,
            Map radioGroups, UnitCallback openSubmenu, MutableState editingKey, boolean keepRoot,
            MutableState pathCallback, Counter selectedIndex, String key) {
        Set groups = top.groups;
        if ((String) editingKey.getValue() == null) {
            int indexOf = keys.indexOf(key);
            if (indexOf >= 0 && indexOf != top.index) {
                // Only the top entry is replaced, built from indexOf; lower levels keep their own
                // selection.
                int lastIndex = menuStack.size() - 1;
                menuStack.set(lastIndex, SubmenuState2.copy((SubmenuState2) menuStack.get(lastIndex), indexOf, null, 5));
            }
            int optionIndex = 0;
            if (StringUtils.startsWith(key, "group_", false)) {
                String group = StringUtils2.removePrefix("group_", key);
                // groups comes from top as passed in, so the toggle is computed from the caller's
                // view of the entry.
                LinkedHashSet updatedGroups = groups.contains(group) ? ListUtils2.minus(groups, group)
                        : ListUtils2.plus(groups, group);
                int lastIndex = menuStack.size() - 1;
                menuStack.set(lastIndex, SubmenuState2.copy((SubmenuState2) menuStack.get(lastIndex), 0, updatedGroups, 3));
                return;
            }
            KeyedItem item = ComposeHelpersKt.findItem(key, items);
            if (item instanceof SectionHeaderItem) {
                SectionHeaderItem header = (SectionHeaderItem) item;
                if (header.enabled) {
                    header.onClick.invoke();
                    if (header.closeOnClick) {
                        popMenuStack(menuStack, onDismiss, keepRoot, pathCallback, selectedIndex);
                        return;
                    }
                }
            } else if (item instanceof ValueItem) {
                ValueItem valueItem = (ValueItem) item;
                List options = valueItem.options;
                Integer storedIndex = (Integer) valueIndexes.get(valueItem.key);
                if (storedIndex != null) {
                    int storedValue = storedIndex;
                    int lastIndex = ListUtils.lastIndex(options);
                    optionIndex = MathUtil.clampInt(storedValue, 0, lastIndex < 0 ? 0 : lastIndex);
                }
                MenuEntry entry = (MenuEntry) CollectionUtils.getOrNull(optionIndex, options);
                if ((entry != null ? entry.targetKey : null) != null) {
                    applyMenuSelectionWithStack(keys, top, menuStack, items, valueIndexes, onDismiss, prefs, prefsKey,
                            radioGroups, openSubmenu, editingKey, keepRoot, pathCallback, selectedIndex,
                            entry.targetKey);
                    return;
                }
                if (entry != null && entry.enabled) {
                    entry.onClick.invoke();
                    if (entry.closeOnClick) {
                        onDismiss.invoke();
                        return;
                    }
                }
            } else if (item instanceof ToggleMenuItem) {
                ToggleMenuItem toggle = (ToggleMenuItem) item;
                String toggleKey = toggle.key;
                if (toggle.enabled) {
                    prefs.setToggle(prefsKey, toggleKey,
                            !prefs.getToggle(prefsKey, toggleKey, (Boolean) toggle.defaultValue.invoke()));
                    toggle.onToggle.invoke();
                    if (toggle.closeOnToggle) {
                        popMenuStack(menuStack, onDismiss, keepRoot, pathCallback, selectedIndex);
                        return;
                    }
                }
            } else if (item instanceof RadioMenuItem) {
                RadioMenuItem radio = (RadioMenuItem) item;
                String radioKey = radio.key;
                String group = (String) radioGroups.get(radioKey);
                prefs.setRadio(prefsKey, group == null ? "radio_item_".concat(radioKey) : group, radioKey);
                radio.onSelect.invoke();
                if (radio.closeOnSelect) {
                    popMenuStack(menuStack, onDismiss, keepRoot, pathCallback, selectedIndex);
                    return;
                }
            } else {
                if (item instanceof SectionItem) {
                    openSubmenu.invoke(item);
                    return;
                }
                if (item instanceof TextMenuItem) {
                    TextMenuItem textItem = (TextMenuItem) item;
                    editingKey.setValue(textItem.key);
                    textItem.onOpen.invoke();
                    if (textItem.closeOnOpen) {
                        popMenuStack(menuStack, onDismiss, keepRoot, pathCallback, selectedIndex);
                        return;
                    }
                } else if (item instanceof TitleInput) {
                    editingKey.setValue(((TitleInput) item).key);
                }
            }
        }
    }

    /**
     * Sets the slots from fromIndex up to, but not including, toIndex to null; an empty or
     * reversed range writes nothing.
     */
    public static final void clearRange(Object[] array, int fromIndex, int toIndex) {
        for (; fromIndex < toIndex; fromIndex++) {
            array[fromIndex] = null;
        }
    }

    /**
     * Commits the text being edited for key and ends editing. The draft in drafts wins; without
     * one, the item's initialText is used. A TextMenuItem gets onSubmit, and a TitleInput gets
     * onChange then onCommit with the same text. The draft is then removed and editingKey cleared
     * for any item kind, including a key that no longer resolves.
     */
    public static final void removeMenuItemState(List items, SlotMap drafts, MutableState editingKey, String key) {
        KeyedItem item = ComposeHelpersKt.findItem(key, items);
        if (item instanceof TextMenuItem) {
            TextMenuItem textItem = (TextMenuItem) item;
            UnitCallback onSubmit = textItem.onSubmit;
            String draft = (String) drafts.get(key);
            onSubmit.invoke(draft == null ? (String) textItem.initialText.invoke() : draft);
        } else if (item instanceof TitleInput) {
            String draft = (String) drafts.get(key);
            if (draft == null) {
                draft = (String) ((TitleInput) item).initialText.invoke();
            }
            TitleInput titleInput = (TitleInput) item;
            titleInput.onChange.invoke(draft);
            titleInput.onCommit.invoke(draft);
        }
        drafts.remove(key);
        editingKey.setValue(null);
    }

    /**
     * Resolves attribute in the context's theme, following references, and returns null when the
     * theme holds no value for it.
     */
    public static TypedValue resolveThemeAttribute(Context context, int attribute) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attribute, value, true)) {
            return value;
        }
        return null;
    }

    /**
     * Closes one submenu level, or dismisses the menu when there is nothing to close. With
     * keepRoot, a stack of one counts as the bottom, so the menu is dismissed rather than
     * returning to root. Example: stack [a, b] pops to [a], publishes ["a"], and then replaces a's
     * entry through popMenuStackPosition.
     */
    public static final void popMenuStack(HistoryConfig menuStack, ActionCallback onDismiss, boolean keepRoot,
            MutableState pathCallback, Counter selectedIndex) {
        if (menuStack.isEmpty()) {
            onDismiss.invoke();
            return;
        }
        if (keepRoot && menuStack.size() == 1) {
            onDismiss.invoke();
            return;
        }
        menuStack.remove(menuStack.size() - 1);
        publishMenuPath(menuStack, pathCallback);
        popMenuStackPosition(menuStack, selectedIndex);
    }

    /**
     * Same lookup as resolveThemeAttribute, but throws IllegalArgumentException naming
     * componentName and the attribute's resource name when the theme has no value.
     */
    public static TypedValue requireThemeAttribute(int attribute, Context context, String componentName) {
        TypedValue value = resolveThemeAttribute(context, attribute);
        if (value == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.getResources().getResourceName(attribute)));
        }
        return value;
    }

    /**
     * Returns the menu to root: commits any text in progress, clears the stack and publishes the
     * empty path if the stack held entries, then sets the root selection to 0.
     */
    public static final void resetMenuStack(HistoryConfig menuStack, MutableState editingKey, List items,
            SlotMap drafts, MutableState pathCallback, Counter selectedIndex) {
        String editing = (String) editingKey.getValue();
        if (editing != null) {
            removeMenuItemState(items, drafts, editingKey, editing);
        }
        // Publishing only for a non-empty stack means an already empty path is not reported again.
        if (!menuStack.isEmpty()) {
            menuStack.clear();
            publishMenuPath(menuStack, pathCallback);
        }
        // With the stack now empty, popMenuStackPosition resets selectedIndex to 0.
        popMenuStackPosition(menuStack, selectedIndex);
    }

    /**
     * Wraps block in a FlowBlock and returns it inside a SafeFlow.
     */
    public static final SafeFlow createFlow(ActionCallback block) {
        FlowBlock flowBlock = new FlowBlock(block, null);
        return new SafeFlow(1, flowBlock);
    }

    /**
     * Sends the keys of the stack entries, bottom first, to the callback currently held in
     * pathCallback. Example: entries a then b give ["a", "b"]; an empty stack gives an empty list.
     */
    public static final void publishMenuPath(HistoryConfig menuStack, ListState pathCallback) {
        UnitCallback callback = (UnitCallback) pathCallback.getValue();
        // The list starts at the stack's size as capacity, or at 10 when collectionSizeOrDefault
        // falls back to its default.
        ArrayList keys = new ArrayList<>(CollectionsUtil.collectionSizeOrDefault(menuStack, 10));
        ListIterator iterator = menuStack.listIterator();
        while (true) {
            ListIteratorImpl entries = (ListIteratorImpl) iterator;
            if (!entries.hasNext()) {
                break;
            }
            keys.add(((SubmenuState2) entries.next()).key);
        }
        callback.invoke(keys);
    }

    /**
     * Maps a linear index to a cell. The count per line is rows in vertical orientation and
     * columns otherwise, raised to at least 1. Example: vertical with 3 rows, index 7 gives 7 / 3
     * = 2 and 7 % 3 = 1. The last three arguments go to GridCell as given.
     */
    public static final GridCell cellForIndex(int index, GridState grid) {
        PagerSpec spec = grid.spec;
        int perLine;
        if (spec.orientation == GridOrientation.Vertical) {
            perLine = spec.rows;
        } else {
            perLine = spec.columns;
        }
        if (perLine < 1) {
            perLine = 1;
        }
        return new GridCell(index / perLine, index % perLine, 0, 1, 1);
    }

    /**
     * Resets the selection for the current level: the root's selectedIndex becomes 0 when the
     * stack is empty; otherwise the top entry is replaced by a copy built with 0.
     */
    public static final void popMenuStackPosition(HistoryConfig menuStack, Counter selectedIndex) {
        if (menuStack.isEmpty()) {
            selectedIndex.setIntValue(0);
            return;
        }
        SubmenuState2 top = (SubmenuState2) CollectionUtils.last(menuStack);
        menuStack.set(menuStack.size() - 1, SubmenuState2.copy(top, 0, null, 5));
    }

    /**
     * Tints a SurfacePaintSpec from params, and returns spec unchanged when mode is 0. Container,
     * content, accent and the decoration's start and end go through lerpContainerColor; border,
     * highlight and outline go through lerpColorByState. Shadow is mixed at 0.16 with the tint.
     * Glow, edge and rim colors go through params.shift, while shine and shade are mixed at 0.85
     * with offsets 24 and -20.
     */
    public static final SurfacePaintSpec lerpTextStyle(SurfacePaintSpec spec, StateColorParams params, boolean dark,
            boolean emphasized) {
        int mode = params.mode;
        TintSource tint = params.tint;
        if (mode == 0) {
            return spec;
        }
        long container = lerpContainerColor(dark, params, spec.container);
        long content = lerpContainerColor(dark, params, spec.content);
        long accent = lerpContainerColor(dark, params, spec.accent);
        long border = lerpColorByState(dark, params, emphasized, spec.border);
        long shadow = ColorBlend.mix(0.16F, 0.0F, spec.shadow, tint);
        long highlight = lerpColorByState(dark, params, emphasized, spec.highlight);
        long outline = lerpColorByState(dark, params, emphasized, spec.outline);
        SurfaceDecorationSpec decoration = spec.decoration;
        SurfaceDecorationSpec adjusted;
        if (decoration != null) {
            long start = lerpContainerColor(dark, params, decoration.start);
            long end = lerpContainerColor(dark, params, decoration.end);
            long glowSource = decoration.glow;
            long glow = dark ? params.shift(glowSource) : params.shift(glowSource);
            long glowSecondarySource = decoration.glowSecondary;
            long glowSecondary = dark ? params.shift(glowSecondarySource) : params.shift(glowSecondarySource);
            long shine = ColorBlend.mix(0.85F, 24.0F, decoration.shine, tint);
            long shade = ColorBlend.mix(0.85F, -20.0F, decoration.shade, tint);
            long edgeStartSource = decoration.edgeStart;
            long edgeStart = dark ? params.shift(edgeStartSource) : params.shift(edgeStartSource);
            long edgeEndSource = decoration.edgeEnd;
            long edgeEnd = dark ? params.shift(edgeEndSource) : params.shift(edgeEndSource);
            long rimSource = decoration.rim;
            long rim = dark ? params.shift(rimSource) : params.shift(rimSource);
            long rimSecondarySource = decoration.rimSecondary;
            long rimSecondary = dark ? params.shift(rimSecondarySource) : params.shift(rimSecondarySource);
            adjusted = new SurfaceDecorationSpec(start, end, glow, glowSecondary, shine, shade, edgeStart, edgeEnd, rim,
                    rimSecondary);
        } else {
            adjusted = null;
        }
        // copy takes the computed colors and decoration; the other literal arguments are passed
        // through unchanged.
        return SurfacePaintSpec.copy(spec, null, container, content, accent, border, shadow, highlight, 0L, outline,
                0.0F, 0.0F, 0.0F, 0.0F, adjusted, 0L, 40577);
    }

    /**
     * Composable radio-style indicator: a dot that grows to radius 6 when selected and shrinks to
     * 0 otherwise, drawn in a color picked from the enabled and selected pair. With onClick set,
     * the area becomes selectable with a ripple and a minimum touch size. On a full defaults pass,
     * modifier, enabled and colors take their defaults: the companion modifier, true, and the
     * scheme's radio colors.
     */
    public static final void SelectionIndicator(boolean selected, ActionCallback onClick, Modifier modifier,
            boolean enabled, RadioColors colors, Composer composer, int changed) {
        composer.startRestartGroup(408580840);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        int dirtyAll = 0x30000 | ((changed & 0x6000) == 0 ? dirty | 0x2d80 : dirty | 0xd80);
        Modifier resultModifier;
        RadioColors resultColors;
        if (composer.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            composer.startDefaults();
            Modifier companion = ModifierCompanion.instance;
            // Skipping the defaults is allowed only when the caller flags it and the composer
            // reports defaults still valid; then the passed values are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resultModifier = modifier;
                resultColors = colors;
            } else {
                ColorScheme scheme = (ColorScheme) composer.consume(ColorSchemes.localColorScheme);
                resultColors = scheme.cachedRadioColors;
                // Built once per ColorScheme and cached on it; the disabled colors are their
                // tokens at 38% alpha.
                if (resultColors == null) {
                    resultColors = new RadioColors(ColorSchemes.fromToken(scheme, ListUtils.checkedColorToken),
                            ColorSchemes.fromToken(scheme, ListUtils.uncheckedColorToken),
                            Color2.withAlpha(0.38F, ColorSchemes.fromToken(scheme, ListUtils.disabledCheckedToken)),
                            Color2.withAlpha(0.38F, ColorSchemes.fromToken(scheme, ListUtils.disabledUncheckedToken)));
                    scheme.cachedRadioColors = resultColors;
                }
                enabled = true;
                resultModifier = companion;
            }
            composer.endDefaults();
            ListState dotRadius = AnimatedValues.animateFloat(selected ? 6.0F : 0.0F,
                    MotionSchemes.spec(MotionToken.FastSpatial, composer), null, composer, 0, 12);
            long color;
            if (enabled && selected) {
                color = resultColors.checked;
            } else if (enabled && !selected) {
                color = resultColors.unchecked;
            } else if (!enabled && selected) {
                color = resultColors.disabledChecked;
            } else {
                color = resultColors.disabledUnchecked;
            }
            ListState animatedColor;
            // Enabled indicators animate color changes; disabled ones hold the color in a
            // remembered state rewritten each pass, with no animation.
            if (enabled) {
                composer.startReplaceGroup(1194696477);
                animatedColor = ColorAnimations.animate(color, MotionSchemes.spec(MotionToken.DefaultEffects, composer),
                        composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1194874138);
                animatedColor = createMutableStateOf(new Color2(color), composer);
                composer.endGroup(false);
            }
            Modifier clickModifier;
            if (onClick != null) {
                // The ripple receives half the state layer size.
                clickModifier = Selectables.selectable(companion, selected, null,
                        Ripples.create(ListUtils.stateLayerSize / 2.0F, 4, false), enabled, new SemanticRole(3), onClick);
            } else {
                clickModifier = companion;
            }
            if (onClick != null) {
                ModifierLocalKey touchTarget = MinimumTouchTarget.enforcement;
                // With a click handler, the minimum size modifier replaces companion, so it joins
                // the chain below.
                companion = MinimumSizeModifier.instance;
            }
            // Chain order: caller modifier, size enforcement, selectable, wrap content, 2 units of
            // padding, then the fixed icon size.
            Modifier padded = AnimationSpecs.padding(Sizes.wrapContent(resultModifier.then(companion).then(clickModifier)),
                    2.0F);
            float size = ListUtils.iconSize;
            Modifier sized = padded.then(new SizeElement(size, size, size, size, false));
            // The draw lambda is rebuilt when either animated state object changes; it receives
            // the state objects, not their current values.
            boolean drawChanged = composer.changed(animatedColor) | composer.changed(dotRadius);
            Object remembered = composer.rememberedValue();
            if (drawChanged || remembered == ComposerDefaults.empty) {
                remembered = new IndicatorDrawLambda(animatedColor, dotRadius, 2);
                composer.updateRememberedValue(remembered);
            }
            DrawCanvas.canvas(sized, (UnitCallback) remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
            resultColors = colors;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SwitchIndicatorRestart(selected, onClick, resultModifier, enabled, resultColors, changed);
        }
    }

    /**
     * Mixes color with params.tint at weight 0.16 and offset 0 in every branch.
     */
    public static final long lerpColorByState(boolean dark, StateColorParams params, boolean emphasized, long color) {
        if (dark) {
            if (emphasized) {
                return ColorBlend.mix(0.16F, 0.0F, color, params.tint);
            }
            return ColorBlend.mix(0.16F, 0.0F, color, params.tint);
        }
        return ColorBlend.mix(0.16F, 0.0F, color, params.tint);
    }

    /**
     * Composable root for home dialogs: it launches a ScraperJobTask keyed on the current job id
     * (null when there is no job), then shows the active task dialog and the overlay dialogs with
     * owner's state and callbacks.
     */
    public static final void HomeContent(UiStateHolderOwner owner, Composer composer, int changed) {
        Context context = owner.context;
        composer.startRestartGroup(48883616);
        int dirty = (composer.changedInstance(owner) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ScraperJobStateHolder job = owner.scraper.job;
            Long jobId = job != null ? Long.valueOf(job.id) : null;
            boolean jobChanged = composer.changedInstance(job);
            Object remembered = composer.rememberedValue();
            if (jobChanged || remembered == ComposerDefaults.empty) {
                remembered = new ScraperJobTask(job, null, 4);
                composer.updateRememberedValue(remembered);
            }
            ObjectEquality.launchedEffect(composer, (Function2) remembered, jobId);
            ShowActiveTaskDialog(context, owner.state, owner.scraper, owner.launching, owner.onProgressChange,
                    owner.onPrimary, owner.onSecondary, owner.onCancel, owner.onScraperChoice, owner.onScraperConfirm,
                    owner.onScraperSkip, composer, 0);
            OverlayDialogs.show(context, owner.overlayState, owner.overlayDialogs, owner.onOverlayConfirm,
                    owner.onOverlayDismiss, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HomeContentRestart(owner, changed, 14);
        }
    }

    /**
     * Shifts color through params and sets its alpha to the original alpha times alphaScale,
     * clamped to 0..1. Example: alpha 0.8 with scale 1.5 gives 1.2, clamped to 1.0; with scale 0.5
     * it gives 0.4.
     */
    public static final long lerpContainerColor(boolean dark, StateColorParams params, long color) {
        if (dark) {
            long shifted = params.shift(color);
            return Color2.withAlpha(MathUtil.clampFloat(Color2.alpha(color) * params.alphaScale, 0.0F, 1.0F), shifted);
        }
        long shifted = params.shift(color);
        return Color2.withAlpha(MathUtil.clampFloat(Color2.alpha(color) * params.alphaScale, 0.0F, 1.0F), shifted);
    }

    /**
     * Composable that keeps the nav-bar focus task running. The task, rebuilt when a captured
     * argument changes, is launched under focusIndex, isActive and enabled. An attempts counter
     * remembered once is shared across task rebuilds.
     */
    public static final void NavBarFocusEffect(NavFocusState navFocus, boolean enabled, FocusController focusController,
            View view, ActionCallback onExit, ActionCallback onFocused, Composer composer, int changed) {
        composer.startRestartGroup(58623239);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(navFocus) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(focusController) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(view) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onExit) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onFocused) ? 131072 : 65536;
        }
        boolean always = true;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object rememberedAttempts = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.empty;
            Counter attempts = (Counter) (rememberedAttempts == empty ? IntStates.createRemembered(0, composer)
                    : rememberedAttempts);
            Integer focusIndex = navFocus.focusIndex;
            Boolean active = navFocus.isActive();
            Boolean enabledKey = enabled;
            // Slots 0xe, 0x70, 0xe000 and 0x70000 carry navFocus, enabled, onExit and onFocused;
            // view and focusController are compared directly.
            boolean effectChanged = (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | composer.changedInstance(view)
                    | composer.changedInstance(focusController) | (dirty & 0xe000) == 16384
                    | ((dirty & 0x70000) != 131072 ? false : always);
            Object rememberedTask = composer.rememberedValue();
            if (effectChanged || rememberedTask == empty) {
                NavBarFocusTask task = new NavBarFocusTask(enabled, navFocus, view, onExit, onFocused, attempts,
                        focusController, null);
                composer.updateRememberedValue(task);
                rememberedTask = task;
            }
            ObjectEquality.launchedEffect3(focusIndex, active, enabledKey, (Function2) rememberedTask, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new NavBarFocusRestart(navFocus, enabled, focusController, view, onExit, onFocused, changed);
        }
    }

    /**
     * Normalizes a host name. A host containing ":" is parsed as IPv6, with or without brackets,
     * and rewritten in compressed form; an IPv4-mapped result comes back in dotted form. Any other
     * host goes through IDN.toASCII and US-locale lowercasing, and is rejected when empty or when
     * it contains control characters, non-ASCII characters, a space or one of the listed
     * delimiters. Invalid input returns null.
     */
    public static final String normalizeHost(String host) {
        int index = 0;
        boolean hasColon = StringUtils2.contains(host, ":", false);
        int longestRunStart = -1;
        if (hasColon) {
            InetAddress address;
            if (StringUtils.startsWith(host, "[", false) && StringUtils.endsWith(host, "]", false)) {
                address = parseIpv6Address(1, host.length() - 1, host);
            } else {
                address = parseIpv6Address(0, host.length(), host);
            }
            if (address != null) {
                byte[] bytes = address.getAddress();
                if (bytes.length == 16) {
                    // Canonical IPv6 form compresses the longest run of zero groups (at least two groups).
                    int longestRunLength = 0;
                    int runEnd;
                    // Scans 2-byte groups; runStart jumps past each zero run and the nonzero group
                    // that ended it. Only runs of at least 4 bytes count, and ties keep the
                    // earlier run.
                    for (int runStart = 0; runStart < bytes.length; runStart = runEnd + 2) {
                        for (runEnd = runStart; runEnd < 16 && bytes[runEnd] == 0 && bytes[runEnd + 1] == 0; runEnd += 2) {
                        }
                        int runLength = runEnd - runStart;
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunStart = runStart;
                            longestRunLength = runLength;
                        }
                    }
                    SourceBuffer buffer = new SourceBuffer();
                    while (index < bytes.length) {
                        // Example: 2001:db8:0:0:0:0:0:1 has its longest run from byte 4 to 14.
                        // Writing gives "2001", ":db8", ":" for the run, then ":1", so
                        // "2001:db8::1". A run reaching byte 16 gets a second ":" so the text ends
                        // in "::".
                        if (index == longestRunStart) {
                            buffer.writeByte(58);
                            index += longestRunLength;
                            if (index == 16) {
                                buffer.writeByte(58);
                            }
                            continue;
                        }
                        if (index > 0) {
                            buffer.writeByte(58);
                        }
                        byte high = bytes[index];
                        byte[] table = CommonUtilsBytes.table;
                        buffer.writeHex((high & 0xff) << 8 | bytes[index + 1] & 0xff);
                        index += 2;
                    }
                    return buffer.readUtf8();
                }
                if (bytes.length != 4) {
                    throw new AssertionError("Invalid IPv6 address: '" + host + "'");
                }
                // A 4-byte address comes from an IPv4-mapped input, so its dotted host address is
                // returned.
                return address.getHostAddress();
            }
        } else {
            try {
                // IDN.toASCII throws IllegalArgumentException for labels it cannot convert; such
                // hosts end in null through the catch below.
                String ascii = IDN.toASCII(host);
                Locale locale = Locale.US;
                String lowerCase = ascii.toLowerCase(locale);
                if (lowerCase.length() != 0) {
                    int length = lowerCase.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = lowerCase.charAt(i);
                        // Characters up to 31 and from 127 up are rejected, along with any found
                        // in the delimiter string.
                        if (ObjectEquality.compare(charAt, 31) <= 0 || ObjectEquality.compare(charAt, 127) >= 0
                                || StringUtils2.indexOf(" #%/:?@[\\]", charAt, 0, 6) != -1) {
                            return null;
                        }
                    }
                    return lowerCase;
                }
            } catch (IllegalArgumentException e) {
            }
        }
        return null;
    }

    /**
     * Composable layout node with the fill measure policy: it emits one node, sets the policy,
     * composition locals, compound key hash and modifier on it, then composes content as its
     * children.
     */
    public static final void SimpleLayout(Modifier modifier, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-1854833411);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerDefaults.empty) {
                remembered = MeasurePolicies.fill;
                composer.updateRememberedValue(remembered);
            }
            MeasurePolicy policy = (MeasurePolicy) remembered;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ProgressDialogContent.materializeModifier(composer, modifier);
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startNode();
            // While inserting, a new node is created from the constructor; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, policy);
            NodeUpdater.set(composer, NodeSetters.setLocals, locals);
            NodeUpdater.setKeyHash(composer, keyHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.applyAttach(composer, NodeSetters.applyOnAttach);
            NodeUpdater.set(composer, NodeSetters.setModifier, materialized);
            content.invoke(composer, 6);
            // endGroup(true) closes the node group opened by startNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LayoutRestart(modifier, content, changed, 1);
        }
    }

    /**
     * Formats length elements of array starting at offset as "[a, b]", writing "(this Collection)"
     * for an element that is self. Example: [1, self, x] gives "[1, (this Collection), x]"; length
     * 0 gives "[]".
     */
    public static final String formatCollectionString(Object[] array, int offset, int length, CollectionSelf self) {
        // The initial capacity allows about three characters per element plus the brackets.
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object element = array[offset + i];
            if (element == self) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        return builder.append("]").toString();
    }

    /**
     * Builds a cache key string from source and preview identities, size and tag. A null width or
     * height becomes "auto", a blank or null tag becomes "default", and the kind name is
     * lowercased in the root locale. Example: kind IMAGE, width 320, null height and null tag give
     * a key ending in "-320-auto-default".
     */
    public static final String buildThumbnailCacheKey(File sourceFile, File previewFile, CacheSourceKeys kind,
            long lastModified, long length, Integer width, Integer height, String tag) {
        String heightText = "auto";
        String widthText;
        if (width == null || (widthText = String.valueOf(width.intValue())) == null) {
            widthText = "auto";
        }
        if (height != null) {
            String heightValue = String.valueOf(height.intValue());
            if (heightValue != null) {
                heightText = heightValue;
            }
        }
        if (StringUtils2.isBlank(tag)) {
            tag = null;
        }
        String tagText = tag == null ? "default" : tag;
        String kindText = kind.name().toLowerCase(Locale.ROOT);
        // Paths enter the key as their String.hashCode values, not as full text.
        return "derived-preview-" + kindText + "-" + sourceFile.getAbsolutePath().hashCode() + "-" + lastModified + "-"
                + length + "-" + previewFile.getAbsolutePath().hashCode() + "-" + widthText + "-" + heightText + "-"
                + tagText;
    }

    /**
     * Bundles ten row renderers sharing the same keys, items, selection, editing key and sound
     * callback. The two ActionRowRenderer and the two InfoRowRenderer instances differ only in
     * their final argument.
     */
    public static final MenuRenderers buildMenuRenderers(List keys, List items, int selected, Set groups,
            Map valueIndexes, Map scrollOffsets, UnitCallback onSelectIndex, UnitCallback onToggleGroup,
            Function2 valueSlot, UnitCallback onSelect, ActionCallback onDismiss, ActionCallback playSound,
            UnitCallback openSubmenu, String editingKey, UnitCallback onEditKey, UnitCallback onOpenEditor,
            Map radioGroups, SearchHistoryStore prefs, String prefsKey, SubmenuBackLambda onBack) {
        return new MenuRenderers(
                new ActionRowRenderer(playSound, editingKey, keys, selected, items, valueIndexes, scrollOffsets,
                        valueSlot, onSelectIndex, 0),
                new ActionRowRenderer(playSound, editingKey, keys, selected, items, valueIndexes, scrollOffsets,
                        valueSlot, onSelectIndex, 1),
                new ToggleRowRenderer(playSound, editingKey, keys, selected, items, prefs, prefsKey, valueIndexes,
                        scrollOffsets, valueSlot),
                new RadioRowRenderer(editingKey, keys, selected, items, prefs, prefsKey, playSound, openSubmenu,
                        valueIndexes, scrollOffsets, valueSlot),
                new GroupRowRenderer(playSound, editingKey, keys, selected, onToggleGroup, groups, items, onDismiss,
                        valueIndexes, onSelect, prefs, prefsKey, radioGroups, openSubmenu, onEditKey),
                new TextRowRenderer(playSound, editingKey, onOpenEditor, onBack, keys, selected, items),
                new ValueRowRenderer(editingKey, keys, selected, items, valueIndexes, playSound, onSelect),
                new HeaderRowRenderer(editingKey, keys, selected, items, valueIndexes),
                new InfoRowRenderer(editingKey, keys, selected, items, playSound, 2),
                new InfoRowRenderer(editingKey, keys, selected, items, playSound, 3));
    }

    /**
     * Returns the item at index when it is a SelectableItem. An index outside keys, a key with no
     * item, or an item of any other kind gives null.
     */
    public static final SelectableItem selectableAt(int index, List keys, List items) {
        String key = (String) CollectionUtils.getOrNull(index, keys);
        if (key == null) {
            return null;
        }
        KeyedItem item = ComposeHelpersKt.findItem(key, items);
        if (item instanceof SelectableItem) {
            return (SelectableItem) item;
        }
        return null;
    }

    /**
     * Passes for 0 and above; a negative value calls ThrowingStub.fail().
     */
    public static void checkNonNegative(int value) {
        if (value >= 0) {
            return;
        }
        ThrowingStub.fail();
    }

    /**
     * Collects source into a remembered state starting at initial. When bit 2 of defaults is set,
     * context is replaced by EmptyLists3.empty. The collect task is rebuilt when the context or
     * source instance changes, then run through rememberEffectWithTwoKeys keyed on source and
     * context.
     */
    public static final MutableState rememberStateWithDefault(FlowSource source, Object initial,
            EmptyMarkerFunction context, Composer composer, int changed, int defaults) {
        EmptyMarkerFunction effectiveContext = (defaults & 2) != 0 ? EmptyLists3.empty : context;
        boolean contextChanged = composer.changedInstance(effectiveContext) | composer.changedInstance(source);
        Object remembered = composer.rememberedValue();
        if (contextChanged || remembered == ComposerDefaults.empty) {
            remembered = new CollectStateTask(effectiveContext, source, null, 4);
            composer.updateRememberedValue(remembered);
        }
        // The flag word is rearranged: initial's slot (0x70) moves down to 0xe, source's slot
        // (0xe) moves up to 0x70, and context's slot (0x380) stays. This matches the argument
        // order of rememberEffectWithTwoKeys.
        return rememberEffectWithTwoKeys(initial, source, effectiveContext, (Function2) remembered, composer,
                changed >> 3 & 0xe | changed << 3 & 0x70 | changed & 0x380);
    }

    public static final MutableState rememberStateFromFlow(StateFlowSource flow, Composer composer, int changed) {
        // Uses the flow's current value as the initial state, with the empty context and defaults
        // 0.
        return rememberStateWithDefault(flow, flow.getValue(), EmptyLists3.empty, composer, changed & 0xe, 0);
    }

    /**
     * Tests whether item fits at row and column. The spans must fit inside columns, and in Paged
     * mode the item's first and last rows must fall on one page. Then every covered cell must be
     * free in occupied, which grows with empty rows as needed. Example: rowsPerPage 3, row 2 and
     * rowSpan 2 give pages 0 and 1, so Paged mode rejects the item while other modes go on to
     * check cells.
     */
    public static final boolean canPlaceItem(int columns, int rowsPerPage, PagerSpec spec, ArrayList occupied,
            ProjectedFillGapsItem item, int row, int column) {
        int columnSpan = item.columnSpan;
        int rowSpan = item.rowSpan;
        if (columnSpan <= columns && columnSpan + column <= columns) {
            int startPage = row / rowsPerPage;
            // Floor division for negative operands: when signs differ and the division is inexact,
            // the quotient is lowered by one, so -1 / 3 gives 0 and becomes -1. rowsPerPage must
            // be nonzero because it divides.
            int startPageFloor = (row ^ rowsPerPage) < 0 && startPage * rowsPerPage != row ? startPage - 1 : startPage;
            int endRow = rowSpan + row;
            int lastRow = endRow - 1;
            int endPage = lastRow / rowsPerPage;
            int endPageFloor = (lastRow ^ rowsPerPage) < 0 && rowsPerPage * endPage != lastRow ? endPage - 1 : endPage;
            if (spec.layoutMode != LayoutMode.Paged || startPageFloor == endPageFloor) {
                // occupied can grow even when the method then returns false; the added rows are
                // all free.
                while (occupied.size() < endRow) {
                    occupied.add(new boolean[columns]);
                }
                for (; row < endRow; row++) {
                    int columnEnd = item.columnSpan + column;
                    for (int c = column; c < columnEnd; c++) {
                        if (((boolean[]) occupied.get(row))[c]) {
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every cell covered by item as taken, growing occupied with empty rows first. It checks
     * neither bounds nor overlap, so callers run canPlaceItem first.
     */
    public static final void markOccupied(ArrayList occupied, int columns, ProjectedFillGapsItem item, int row,
            int column) {
        int rowSpan = item.rowSpan;
        int requiredRows = row + rowSpan;
        while (occupied.size() < requiredRows) {
            occupied.add(new boolean[columns]);
        }
        int endRow = rowSpan + row;
        for (; row < endRow; row++) {
            int columnEnd = item.columnSpan + column;
            for (int c = column; c < columnEnd; c++) {
                ((boolean[]) occupied.get(row))[c] = true;
            }
        }
    }

    /**
     * Parses input from start to end as an IPv6 address into 16 bytes, accepting groups of one to
     * four hex digits, at most one "::", and a trailing dotted IPv4 part. Any malformed text
     * returns null. When fewer than 16 bytes are written, the bytes after the "::" position move
     * to the end and the gap is zero-filled.
     */
    public static final InetAddress parseIpv6Address(int start, int end, String input) {
        try {
            byte[] address = new byte[16];
            int byteCount = 0;
            int compressAt = -1;
            int groupOffset = -1;
            while (start < end) {
                if (byteCount == 16) {
                    return null;
                }
                int afterDoubleColon = start + 2;
                // "::" advances byteCount by 2 and records compressAt; a second "::" is rejected,
                // and "::" at the very end stops parsing.
                if (afterDoubleColon <= end && StringUtils.regionMatches(input, "::", start, false)) {
                    if (compressAt != -1) {
                        return null;
                    }
                    byteCount += 2;
                    compressAt = byteCount;
                    if (afterDoubleColon == end) {
                        break;
                    }
                    groupOffset = afterDoubleColon;
                } else {
                    // After the first group, each group must follow ":"; a "." switches to the
                    // IPv4 part, and any other character fails.
                    if (byteCount != 0) {
                        if (!StringUtils.regionMatches(input, ":", start, false)) {
                            if (StringUtils.regionMatches(input, ".", start, false)) {
                                // Embedded IPv4 suffix replaces the last parsed group.
                                int v4Index;
                                int v4Start = v4Index = byteCount - 2;
                                int digitEnd;
                                for (; groupOffset < end; groupOffset = digitEnd) {
                                    if (v4Index == 16) {
                                        return null;
                                    }
                                    if (v4Index != v4Start) {
                                        if (input.charAt(groupOffset) != '.') {
                                            return null;
                                        }
                                        groupOffset++;
                                    }
                                    int octet = 0;
                                    for (digitEnd = groupOffset; digitEnd < end; digitEnd++) {
                                        char charAt = input.charAt(digitEnd);
                                        if (ObjectEquality.compare(charAt, 48) < 0 || ObjectEquality.compare(charAt, 57) > 0) {
                                            break;
                                        }
                                        // Leading zeros are rejected: a digit after an initial 0
                                        // fails, so "01" is invalid while "0" is fine.
                                        if (octet == 0 && groupOffset != digitEnd) {
                                            return null;
                                        }
                                        octet = octet * 10 + charAt - 48;
                                        // Octets above 255 fail, and an empty octet, as in "1..2",
                                        // fails just below.
                                        if (octet > 255) {
                                            return null;
                                        }
                                    }
                                    if (digitEnd - groupOffset == 0) {
                                        return null;
                                    }
                                    address[v4Index] = (byte) octet;
                                    v4Index++;
                                }
                                // Exactly four octets must be written from v4Start; fewer or more
                                // gives null.
                                if (v4Index == byteCount + 2) {
                                    byteCount += 2;
                                    break;
                                }
                            }
                            return null;
                        }
                        start++;
                    }
                    groupOffset = start;
                }
                int group = 0;
                for (start = groupOffset; start < end; start++) {
                    int digit = CommonUtilsBytes.parseHexDigit(input.charAt(start));
                    if (digit == -1) {
                        break;
                    }
                    group = (group << 4) + digit;
                }
                int groupLength = start - groupOffset;
                // A group with no hex digits, or with more than four, is invalid.
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                int lowIndex = byteCount + 1;
                address[byteCount] = (byte) (0xff & group >>> 8);
                byteCount += 2;
                address[lowIndex] = (byte) (group & 0xff);
            }
            // Example: "1::2" writes 1 at bytes 0-1, leaves 2-3 zero for "::" (compressAt 4), and
            // writes 2 at bytes 4-5. The 2-byte tail moves to bytes 14-15, and bytes 4 to 13 are
            // zeroed.
            if (byteCount != 16) {
                if (compressAt == -1) {
                    return null;
                }
                int tailLength = byteCount - compressAt;
                System.arraycopy(address, compressAt, address, 16 - tailLength, tailLength);
                Arrays.fill(address, compressAt, 16 - byteCount + compressAt, (byte) 0);
            }
            // getByAddress with a 16-byte array needs no name lookup; an IPv4-mapped pattern comes
            // back as a 4-byte address.
            return InetAddress.getByAddress(address);
        } catch (Throwable thrown) {
            // Any throwable, including the checked UnknownHostException that getByAddress
            // declares, is rethrown without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Subclasses define how value is applied to target; it is the class's only abstract member.
     */
    public abstract void apply(BindingTarget target, Object value);

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), although the
        // method never returns normally.
        throw (T) thrown;
    }
}
