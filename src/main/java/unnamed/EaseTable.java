/*
 * Precomputes an easing curve as a 101-entry table and samples it with linear interpolation
 * between neighbouring entries. The curve is a cubic Bézier from (0,0) to (1,1) with control
 * points (0.175, 0.5) and (0.35, 1.0). The static block bisects x(t) = i/100 for t and stores
 * y(t). The table is complete once the class has initialised, so evaluate can read it without
 * further checks.
 */
package unnamed;

public abstract class EaseTable {
    public static final float[] easingTable = new float[101];

    static {
        // Inverse lookup; filled in but never kept.
        float[] inverseTable = new float[101];
        // t_low is not reset between targets. Targets rise with i and x(t) rises with t, so each
        // solution lies above the last one and bisection can start from it.
        float t_low = 0.0f;
        float t2_low = 0.0f;
        for (int i = 0; i < 100; i++) {
            float target = i / 100.0f;
            float t_high = 1.0f;
            float t;
            float oneMinusT;
            float weight;
            float cube;
            // Bisect for the curve parameter whose x matches the target.
            while (true) {
                t = (t_high - t_low) / 2.0f + t_low;
                oneMinusT = 1.0f - t;
                weight = t * 3.0f * oneMinusT;
                cube = t * t * t;
                float x = (t * 0.35000002f + oneMinusT * 0.175f) * weight + cube;
                // Bisection stops once x is within 1e-5 of the target, and that same t is then
                // used to compute y.
                if (Math.abs(x - target) < 1e-05) {
                    break;
                }
                if (x > target) {
                    t_high = t;
                    continue;
                }
                t_low = t;
            }
            easingTable[i] = (oneMinusT * 0.5f + t) * weight + cube;
            float t2_high = 1.0f;
            float t2;
            float oneMinusT2;
            float weight2;
            float cube2;
            while (true) {
                t2 = (t2_high - t2_low) / 2.0f + t2_low;
                oneMinusT2 = 1.0f - t2;
                weight2 = t2 * 3.0f * oneMinusT2;
                cube2 = t2 * t2 * t2;
                float y = (oneMinusT2 * 0.5f + t2) * weight2 + cube2;
                if (Math.abs(y - target) < 1e-05) {
                    break;
                }
                if (y > target) {
                    t2_high = t2;
                    continue;
                }
                t2_low = t2;
            }
            inverseTable[i] = (t2 * 0.35000002f + oneMinusT2 * 0.175f) * weight2 + cube2;
        }
        inverseTable[100] = 1.0f;
        easingTable[100] = 1.0f;
    }

    public static FlingResult evaluate(float elapsedTime_msFrac) {
        float v = 0.0f;
        float p = 1.0f;
        float progressTick = MathUtils.clamp(elapsedTime_msFrac, 0.0f, 1.0f);
        // Example: input 0.253 gives index 25, t1 0.25 and slope (table[26] - table[25]) / 0.01.
        // Any input of 1 or more gives index 100 and returns p = 1, v = 0.
        int index = (int) (100.0f * progressTick);
        if (index < 100) {
            float t1 = index / 100.0f;
            int nextIndex = index + 1;
            float[] table = EaseTable.easingTable;
            float p2 = table[index];
            v = (table[nextIndex] - p2) / (nextIndex / 100.0f - t1);
            p = LinearInterpolation.valueAt(progressTick, t1, v, p2);
        }
        return new FlingResult(p, v);
    }
}
