/*
 * Keeps a sliding window of weighted float samples whose total weight stays at most maxWeight, and
 * reports their weighted median. add appends a sample and then trims weight from the oldest
 * samples. median returns the value at which the running weight first reaches half the total. The
 * list is sorted only when needed: sortState 1 means sequence order, 0 means BY_VALUE order, and
 * -1 means neither. So alternating calls to add and median re-sort every time. Removed Sample
 * objects are kept in a five-slot pool for reuse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class WeightedMedianTracker {
    public final int maxWeight;
    public final Sample[] pool;
    public final ArrayList samples;
    public int sortState;
    public int nextSequence;
    public int poolSize;
    public int totalWeight;
    public static final SampleComparator BY_SEQUENCE = new SampleComparator(16);
    public static final SampleComparator BY_VALUE = new SampleComparator(17);

    public WeightedMedianTracker(int maxWeight) {
        this.maxWeight = maxWeight;
        // The pool holds at most five spare samples; poolSize counts the slots in use.
        this.pool = new Sample[5];
        this.samples = new ArrayList();
        this.sortState = -1;
    }

    // Adds a weighted sample and trims the oldest samples until the total weight fits maxWeight.
    public final void add(int i, float f) {
        Sample sample;
        int slot;
        // Trimming takes from index 0, so the list must be in sequence order (oldest first) before
        // the new sample is appended.
        if (this.sortState != 1) {
            Collections.sort(this.samples, BY_SEQUENCE);
            this.sortState = 1;
        }
        // The last pooled sample is reused when one exists; otherwise a new one is allocated.
        if (this.poolSize > 0) {
            Sample[] sampleArr = this.pool;
            slot = this.poolSize - 1;
            this.poolSize = slot;
            sample = sampleArr[slot];
        } else {
            sample = new Sample();
        }
        slot = this.nextSequence;
        this.nextSequence = slot + 1;
        sample.sequence = slot;
        sample.weight = i;
        sample.value = f;
        this.samples.add(sample);
        this.totalWeight += i;
        // For example, with maxWeight 10 and weights 4 and 5 already present, adding 3 gives a
        // total of 12 and an excess of 2. The oldest sample shrinks from 4 to 2 and the total
        // returns to 10.
        while (this.totalWeight > this.maxWeight) {
            i = this.totalWeight - this.maxWeight;
            sample = (Sample) this.samples.get(0);
            // A sample whose whole weight fits within the excess is removed, and the loop goes on.
            // Otherwise only the excess is taken off it, which ends the loop.
            if (sample.weight <= i) {
                this.totalWeight -= sample.weight;
                this.samples.remove(0);
                // Once all five pool slots are full, removed samples are simply dropped.
                if (this.poolSize < 5) {
                    Sample[] sampleArr2 = this.pool;
                    slot = this.poolSize;
                    this.poolSize = slot + 1;
                    sampleArr2[slot] = sample;
                }
            } else {
                sample.weight -= i;
                this.totalWeight -= i;
            }
        }
    }

    public final float median() {
        if (this.sortState != 0) {
            Collections.sort(this.samples, BY_VALUE);
            this.sortState = 0;
        }
        // For example, samples in BY_VALUE order 1, 2, 3 with weights 1, 1, 2 give half = 2. The
        // running weight reaches 2 at the second sample, so the result is 2.
        float half = ((float) this.totalWeight) * 0.5f;
        int cumulative = 0;
        for (int i = 0; i < this.samples.size(); i++) {
            Sample sample = (Sample) this.samples.get(i);
            cumulative += sample.weight;
            if (((float) cumulative) >= half) {
                return sample.value;
            }
        }
        // An empty tracker returns NaN.
        if (this.samples.isEmpty()) {
            return Float.NaN;
        }
        return ((Sample) this.samples.get(this.samples.size() - 1)).value;
    }
}
