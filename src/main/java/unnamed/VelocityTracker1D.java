/*
 * Estimates velocity along one axis from recent samples. addSample writes positions and times into
 * a 20-slot ring buffer whose head marks the newest entry. getVelocity walks back from the head
 * and copies recent samples into scratch arrays. It then fits them with the strategy chosen at
 * construction and clamps the result to plus or minus the given maximum. The differential flag
 * changes how gaps between samples are measured, and in the ordinal-1 fit it uses each sample's
 * own value instead of the difference between neighbours.
 */
package unnamed;

public final class VelocityTracker1D {
    public final boolean differential;
    public final FilterKind strategy;
    public final int polyDegree;
    public final DataPointAtTime[] samples;
    public final float[] positions;
    public final float[] timestamps;
    public final float[] coefficients;
    /**
     * Starts at 0 with every slot empty, so the first addSample writes slot 1.
     */
    public int head;

    public final void addSample(float dataPoint, long time) {
        // The head moves before the write, so it always points at the newest slot; after slot 19
        // it wraps to 0 and overwrites the oldest sample.
        int newHead = (this.head + 1) % 20;
        this.head = newHead;
        DataPointAtTime dataPointAtTime = this.samples[newHead];
        if (dataPointAtTime == null) {
            DataPointAtTime toAdd = new DataPointAtTime();
            toAdd.time = time;
            toAdd.dataPoint = dataPoint;
            this.samples[newHead] = toAdd;
            return;
        }
        dataPointAtTime.time = time;
        dataPointAtTime.dataPoint = dataPoint;
    }

    public final float getVelocity(float maximumVelocity) {
        DataPointAtTime sample;
        if (!(maximumVelocity > 0.0f)) {
            // The negated test rejects NaN as well as zero and negative values.
            ThrowHelpers.throwIllegalState("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        int index = this.head;
        DataPointAtTime newestSample = this.samples[index];
        float result;
        if (newestSample != null) {
            int i = 0;
            DataPointAtTime previousSample = newestSample;
            while (true) {
                sample = this.samples[index];
                if (sample == null) {
                    break;
                }
                long newestTime = newestSample.time;
                long sampleTime = sample.time;
                float age = (float) (newestTime - sampleTime);
                float duration = (float) Math.abs(sampleTime - previousSample.time);
                // Stops at the first sample that is more than 100 older than the newest, or more
                // than 40 from the previous reference. The newest sample always passes, since both
                // of its gaps are 0.
                if (age > 100.0f || duration > 40.0f) {
                    break;
                }
                this.positions[i] = sample.dataPoint;
                // Times are stored relative to the newest sample, which is 0, with older ones
                // negative. Both arrays fill from index 0, newest first.
                this.timestamps[i] = -age;
                // Stepping back from slot 0 wraps to slot 19.
                index = index == 0 ? 20 : index;
                index--;
                i++;
                // Twenty kept samples fill the scratch arrays and mean the walk has come round to
                // the newest slot again.
                if (i >= 20) {
                    break;
                }
                // For Lsq2 or differential axes the gap is measured between neighbouring kept
                // samples. Otherwise the reference stays the newest sample, so the gap equals the
                // age.
                previousSample = (this.strategy != FilterKind.Lsq2 && !this.differential) ? newestSample : sample;
            }
            // Fewer kept samples than polyDegree give 0; for example, two samples when three are
            // needed.
            if (i < this.polyDegree) {
                result = 0.0f;
            } else {
                FilterKind filterKind = this.strategy;
                int ordinal = filterKind.ordinal();
                if (ordinal == 0) {
                    result = 0.0f;
                    try {
                        // Coefficient 1 of the fit over the i time and position pairs is taken as
                        // the velocity. If the solver throws IllegalArgumentException, the result
                        // stays 0.
                        SplineSolver.solve(this.timestamps, this.positions, i, this.coefficients);
                        result = this.coefficients[1];
                    } catch (IllegalArgumentException e) {
                    }
                } else if (ordinal != 1) {
                    CoroutineLog.throwNoWhenBranchMatched();
                    return 0.0f;
                } else {
                    float[] timestamps = this.timestamps;
                    float[] positions = this.positions;
                    boolean isDifferential = this.differential;
                    // Walks the pairs from oldest to newest. For each, it adds (slope minus the
                    // velocity the accumulator already implies) times the absolute slope; the
                    // result is sign times sqrt(2 times the accumulator). Example: position 0 at
                    // -10 and 10 at 0 give slope 1, and the halved first step leaves 0.5. The
                    // velocity is then 1, or 1000 after scaling.
                    float velocity = timestamps[i - 1];
                    float result2 = 0.0f;
                    for (int j = i - 1; j > 0; j--) {
                        int j2 = j - 1;
                        float prevVelocity = timestamps[j2];
                        float delta = velocity - prevVelocity;
                        // Pairs with equal times are skipped, so there is never a division by
                        // zero.
                        if (delta != 0.0f) {
                            // On differential axes the newer sample's value is itself the change
                            // over the interval; otherwise the change is the difference between
                            // the two positions.
                            float v1 = isDifferential ? -positions[j2] : positions[j] - positions[j2];
                            float vPrev = v1 / delta;
                            float curVel = Math.signum(result2) * ((float) Math.sqrt((double) (2.0f * Math.abs(result2))));
                            float newVel = vPrev - curVel;
                            float dv = newVel * Math.abs(vPrev);
                            if (j == i - 1) {
                                // The oldest segment counts only half.
                                dv *= 0.5f;
                            }
                            result2 += dv;
                        }
                        velocity = prevVelocity;
                    }
                    result = Math.signum(result2) * ((float) Math.sqrt((double) (2.0f * Math.abs(result2))));
                }
                // Scales by 1000, so 1 unit per time unit becomes 1000.
                result *= 1000.0f;
            }
        } else {
            result = 0.0f;
        }
        // Zero and NaN return 0; otherwise the sign is kept and the magnitude capped. With a
        // maximum of 2000, 2500 returns 2000 and -2500 returns -2000.
        if (result == 0.0f || Float.isNaN(result)) {
            return 0.0f;
        }
        if (result > 0.0f) {
            return result > maximumVelocity ? maximumVelocity : result;
        }
        return result < (-maximumVelocity) ? -maximumVelocity : result;
    }

    public VelocityTracker1D(boolean differential, FilterKind strategy) {
        this.differential = differential;
        this.strategy = strategy;
        // Differential axes cannot use Lsq2, and this is checked before polyDegree is set.
        if (differential && strategy.equals(FilterKind.Lsq2)) {
            CoroutineLog.throwIllegalArgument("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        FilterKind filterKind = this.strategy;
        int ordinal = filterKind.ordinal();
        // The ordinal-0 strategy needs at least 3 samples and the ordinal-1 strategy needs 2.
        // These are the same two branches getVelocity chooses between.
        if (ordinal == 0) {
            this.polyDegree = 3;
        } else if (ordinal != 1) {
            CoroutineLog.throwNoWhenBranchMatched();
            throw null;
        } else {
            this.polyDegree = 2;
        }
        this.samples = new DataPointAtTime[20];
        this.positions = new float[20];
        this.timestamps = new float[20];
        this.coefficients = new float[3];
    }

    public VelocityTracker1D() {
        this(false, FilterKind.Lsq2);
    }

    /**
     * The int only selects this overload and is never read; the result is a differential Impulse
     * tracker.
     */
    public VelocityTracker1D(int impulseMarker) {
        this(true, FilterKind.Impulse);
    }
}
