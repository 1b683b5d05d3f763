/*
 * A suspendable writer with two behaviours chosen by variant. invoke builds a fresh copy through
 * create, binds the receiver as result, and runs its body at once. Variant 0 merges one named
 * float into the scale-factor JSON kept by a preference editor. Any other variant stores a
 * transformed float into a holder object.
 */
package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class FloatPreferenceWriter extends CountedNode implements Invokable {
    /**
     * Set only by create: a PreferenceEditor for variant 0 and a FloatSource otherwise, matching
     * the casts in invokeSuspend.
     */
    public Object result;
    public final int variant;
    /**
     * A String name for variant 0 and a FloatHolder otherwise. create casts it to that type, so a
     * mismatched pair fails with ClassCastException.
     */
    public final Serializable key;
    public final float value;

    public FloatPreferenceWriter(Serializable key, float value, Continuation2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.key = key;
        this.value = value;
    }

    /**
     * Runs the body on the new copy rather than on this object, so this instance's result is left
     * untouched.
     */
    @Override
    public final Object invoke(Object receiver, Object continuation) {
        int variant = this.variant;
        gq8 unit = gq8.a;
        switch (variant) {
            case 0:
                {
                    PreferenceEditor editor = (PreferenceEditor) receiver;
                    ((FloatPreferenceWriter) create((Continuation2) continuation, editor)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    FloatSource source = (FloatSource) receiver;
                    ((FloatPreferenceWriter) create((Continuation2) continuation, source)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object result) {
        int variant = this.variant;
        float value = this.value;
        Serializable key = this.key;
        switch (variant) {
            case 0:
                {
                    FloatPreferenceWriter writer = new FloatPreferenceWriter((String) key, value, continuation, 0);
                    writer.result = result;
                    return writer;
                }
            default:
                {
                    FloatPreferenceWriter writer = new FloatPreferenceWriter((FloatHolder) key, value, continuation, 1);
                    writer.result = result;
                    return writer;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int variant = this.variant;
            gq8 unit = gq8.a;
            float value = this.value;
            Serializable key = this.key;
            switch (variant) {
                case 0:
                    {
                        PreferenceEditor editor = (PreferenceEditor) this.result;
                        kl2.R(obj);
                        PrefKey scaleFactors = PreferenceKeys.SCALE_FACTORS;
                        // Stored entries are copied and the new one is put, replacing any equal
                        // name. Stored {a:1.0} with key b and 2.0 gives both a and b; with key a
                        // it becomes {a:2.0}.
                        Map map = PreferenceKeys.parseFloatMap((String) editor.get(scaleFactors));
                        LinkedHashMap factors = new LinkedHashMap<>(map);
                        factors.put((String) key, new Float(value));
                        JSONObject jo = new JSONObject();
                        for (Map.Entry entry : (Set<Map.Entry>) factors.entrySet()) {
                            String name = (String) entry.getKey();
                            float floatValue = ((Number) entry.getValue()).floatValue();
                            // Blank names are dropped, so a blank key is never written.
                            if (!StringChecks.isBlank(name)) {
                                jo.put(name, Float.valueOf(floatValue));
                            }
                        }
                        String s = jo.toString();
                        editor.put(scaleFactors, s);
                        return unit;
                    }
                default:
                    {
                        kl2.R(obj);
                        // Each run overwrites the holder's value with the transform of the
                        // constructor's float.
                        FloatSource source = (FloatSource) this.result;
                        ((FloatHolder) key).value = source.transform(value);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
