/*
 * Exposes a SpringOwner's target and current values, and records keyed float weights in the
 * owner's WeightList, which is created on first use. The list keeps keys, values and one flag byte
 * per entry in three parallel arrays that share an index, and all three grow together.
 */
package unnamed;

import java.util.Arrays;

public final class FloatValueHolder implements TextStyleParam {
    public boolean dirty;
    public final SpringOwner owner;
    public long timeout;
    public long lastUpdate;

    public FloatValueHolder(SpringOwner springOwner) {
        this.owner = springOwner;
        this.timeout = 9223372034707292159L;
        this.lastUpdate = 0L;
    }

    @Override
    public final float getTargetValue() {
        return this.owner.getTargetValue();
    }

    @Override
    public final float getCurrentValue() {
        return this.owner.getCurrentValue();
    }

    public final void putWeight(WeightKey key, float value) {
        SpringOwner pi = this.owner;
        WeightList valueWrapper = pi.weights;
        // The list is created on the first write and stored back on the owner, so later writes
        // reuse the same list.
        if (valueWrapper == null) {
            valueWrapper = new WeightList();
            pi.weights = valueWrapper;
        }

        // A negative index means the key is new, and it is appended at position size in all three
        // arrays.
        int index = ArrayUtils.indexOf((WeightKey[]) valueWrapper.keys, key);
        if (index < 0) {
            int size = valueWrapper.size;
            WeightKey[] weightKeys = (WeightKey[]) valueWrapper.keys;
            // Grow the parallel arrays when they are full.
            if (size == weightKeys.length) {
                // Capacity doubles, for example from 4 slots to 8. All three arrays are copied to
                // the same length so their indexes stay aligned.
                int arraySize = size * 2;
                valueWrapper.keys = (WeightKey[]) Arrays.copyOf(weightKeys, arraySize);
                valueWrapper.values = Arrays.copyOf((float[]) valueWrapper.values, arraySize);
                valueWrapper.flags = Arrays.copyOf((byte[]) valueWrapper.flags, arraySize);
            }
            ((WeightKey[]) valueWrapper.keys)[size] = key;
            ((byte[]) valueWrapper.flags)[size] = 3;
            ((float[]) valueWrapper.values)[size] = value;
            valueWrapper.size++;
        } else {
            float[] values = (float[]) valueWrapper.values;
            // An unchanged value only turns flag 2 into 0 and leaves any other flag as it is. A
            // changed value is stored and its flag set to 1.
            if (values[index] == value) {
                byte[] flags = (byte[]) valueWrapper.flags;
                if (flags[index] == 2) {
                    flags[index] = 0;
                }
            } else {
                values[index] = value;
                ((byte[]) valueWrapper.flags)[index] = 1;
            }
        }
    }
}
