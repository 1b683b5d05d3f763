/*
 * A suspendable writer that saves a normalized size for one view mode into preference JSON,
 * choosing small or large keys by isSmall. invoke makes a fresh copy through create, with the
 * editor as result, and runs it at once. Variant 0 updates only the viewport size map. Any other
 * variant updates the collection size map, then derives and stores a capped item width and a
 * column count for the same view mode.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class PreferenceWriter extends CountedNode implements Invokable {
    public Object result;
    public final int variant;
    /**
     * Selects the SMALL_ or LARGE_ key family for every map this writer touches.
     */
    public final boolean isSmall;
    public final ViewportState size;
    /**
     * The map key under which each value is written; entries for other view modes are kept
     * unchanged.
     */
    public final String viewMode;

    public PreferenceWriter(boolean isSmall, ViewportState size, String viewMode, Continuation2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.isSmall = isSmall;
        this.size = size;
        this.viewMode = viewMode;
    }

    /**
     * Both branches are the same: a copy bound to the editor runs its body immediately and unit is
     * returned.
     */
    @Override
    public final Object invoke(Object receiver, Object continuation) {
        int variant = this.variant;
        gq8 unit = gq8.a;
        PreferenceEditor editor = (PreferenceEditor) receiver;
        Continuation2 completion = (Continuation2) continuation;
        switch (variant) {
            case 0:
                {
                    ((PreferenceWriter) create(completion, editor)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((PreferenceWriter) create(completion, editor)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Copies isSmall, size, viewMode and variant into a new writer and stores the receiver in
     * result for invokeSuspend.
     */
    @Override
    public final Continuation2 create(Continuation2 continuation, Object result) {
        switch (variant) {
            case 0:
                {
                    String viewMode = this.viewMode;
                    PreferenceWriter writer = new PreferenceWriter(isSmall, this.size, viewMode, continuation, 0);
                    writer.result = result;
                    return writer;
                }
            default:
                {
                    String viewMode = this.viewMode;
                    PreferenceWriter writer = new PreferenceWriter(isSmall, this.size, viewMode, continuation, 1);
                    writer.result = result;
                    return writer;
                }
        }
    }

    /**
     * Works on the editor stored in result. Variant 0 stops after the size map; the other variant
     * continues to widths and columns.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        try {
            int variant = this.variant;
            gq8 unit = gq8.a;
            ViewportState size = this.size;
            boolean isSmall = this.isSmall;
            String viewMode = this.viewMode;
            PreferenceEditor editor = (PreferenceEditor) this.result;
            switch (variant) {
                case 0:
                    {
                        kl2.R(value);
                        // Called before any key is read from the editor, in both variants.
                        PreferenceKeys.prepare(editor);
                        PrefKey sizesKey;
                        if (isSmall) {
                            sizesKey = PreferenceKeys.SMALL_VIEWPORT_SIZES;
                        } else {
                            sizesKey = PreferenceKeys.LARGE_VIEWPORT_SIZES;
                        }
                        // The stored string is parsed and copied into a new map, and the entry for
                        // viewMode is put or replaced, so one call changes a single view mode.
                        Map sizes = PreferenceKeys.parseSizeMap((String) editor.get(sizesKey));
                        Map updated = new LinkedHashMap<>(sizes);
                        updated.put(viewMode, size.normalized());
                        if (updated.isEmpty()) {
                            editor.remove(sizesKey);
                        } else {
                            editor.set(sizesKey, PreferenceKeys.serializeSizeMap(updated));
                        }
                        return unit;
                    }
                default:
                    {
                        kl2.R(value);
                        PreferenceKeys.prepare(editor);
                        PrefKey sizesKey;
                        if (isSmall) {
                            sizesKey = PreferenceKeys.SMALL_COLLECTION_SIZES;
                        } else {
                            sizesKey = PreferenceKeys.LARGE_COLLECTION_SIZES;
                        }
                        Map sizes = PreferenceKeys.parseSizeMap((String) editor.get(sizesKey));
                        Map updated = new LinkedHashMap<>(sizes);
                        // Normalized once and reused: the size map stores it, and its width drives
                        // the width and column maps.
                        ViewportState normalized = size.normalized();
                        updated.put(viewMode, normalized);
                        if (updated.isEmpty()) {
                            editor.remove(sizesKey);
                        } else {
                            editor.set(sizesKey, PreferenceKeys.serializeSizeMap(updated));
                        }
                        PrefKey widthKey;
                        if (isSmall) {
                            widthKey = PreferenceKeys.SMALL_WIDTHS;
                        } else {
                            widthKey = PreferenceKeys.LARGE_WIDTHS;
                        }
                        PrefKey columnKey;
                        if (isSmall) {
                            columnKey = PreferenceKeys.SMALL_COLUMNS;
                        } else {
                            columnKey = PreferenceKeys.LARGE_COLUMNS;
                        }
                        // Widths and columns are read and copied the same way as sizes, so entries
                        // for other view modes survive.
                        Map widthMap = PreferenceKeys.parseWidthMap((String) editor.get(widthKey));
                        LinkedHashMap widths = new LinkedHashMap<>(widthMap);
                        Map columnMap = PreferenceKeys.parseColumnMap((String) editor.get(columnKey));
                        LinkedHashMap columns = new LinkedHashMap<>(columnMap);
                        // Width is capped at 320 before storing, so a rounded width of 400 is
                        // saved as 320.
                        int width = PreferenceKeys.roundSize(normalized.width);
                        if (width > 320) {
                            width = 320;
                        }
                        // The capped value, not the raw width, is what both the width map and the
                        // column formula use.
                        widths.put(viewMode, new Integer(width));
                        // narrower items give more columns, kept between 3 and 12
                        int columnCount = IntRanges.clamp((320 - IntRanges.clamp(width, 32, 320)) / 32 + 3, 3, 12);
                        // Width 320 gives (320 - 320) / 32 + 3 = 3 columns and width 160 gives 5 +
                        // 3 = 8. Width 100 gives 220 / 32 = 6 by integer division, so 9, and any
                        // width of 32 or less gives 12.
                        columns.put(viewMode, new Integer(columnCount));
                        if (widths.isEmpty()) {
                            editor.remove(widthKey);
                        } else {
                            // Entries with blank keys are left out of the JSON, so a blank
                            // viewMode updates neither the width string nor the column string.
                            JSONObject object = new JSONObject();
                            for (Map.Entry entry : (Set<Map.Entry>) widths.entrySet()) {
                                String key = (String) entry.getKey();
                                int intValue = ((Number) entry.getValue()).intValue();
                                if (!StringChecks.isBlank(key)) {
                                    object.put(key, intValue);
                                }
                            }
                            String s = object.toString();
                            editor.set(widthKey, s);
                        }
                        if (columns.isEmpty()) {
                            editor.remove(columnKey);
                        } else {
                            JSONObject object = new JSONObject();
                            for (Map.Entry entry : (Set<Map.Entry>) columns.entrySet()) {
                                String key = (String) entry.getKey();
                                int intValue = ((Number) entry.getValue()).intValue();
                                if (!StringChecks.isBlank(key)) {
                                    object.put(key, intValue);
                                }
                            }
                            String s = object.toString();
                            editor.set(columnKey, s);
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
