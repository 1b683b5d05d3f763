/*
 * Converts one value into another representation, with kind choosing the conversion. Cases 0 to 3
 * build JsonUpdateState copies with fixed flag arguments. Cases 4 to 8 and 21 move values between
 * floats, ints and FloatVector1D. Cases 9 to 18 pack a two-component point into one long, with x
 * in the high 32 bits and y in the low 32 bits, or unpack it again. The input must be the exact
 * type the chosen case casts to, or a ClassCastException is thrown.
 */
package unnamed;

public final class ValueConverter implements wr2 {
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object obj) {
        int i;
        switch (this.kind) {
            case 0:
                JsonUpdateState info = (JsonUpdateState) obj;
                i = 40;
                return JsonUpdateState.copy(info, false, true, null, false, null, null, i);
            case 1:
                JsonUpdateState info2 = (JsonUpdateState) obj;
                i = 47;
                return JsonUpdateState.copy(info2, false, false, null, false, null, null, i);
            case 2:
                JsonUpdateState info3 = (JsonUpdateState) obj;
                // Cases 2 and 3 pass identical arguments, so both return the same kind of copy.
                i = 39;
                return JsonUpdateState.copy(info3, false, false, null, true, null, null, i);
            case 3:
                JsonUpdateState info4 = (JsonUpdateState) obj;
                i = 39;
                return JsonUpdateState.copy(info4, false, false, null, true, null, null, i);
            case 4:
                return new FloatVector1D(((Float) obj).floatValue());
            case 5:
                // Converting int to float is exact only up to a magnitude of 2^24. Larger integers
                // round to the nearest representable float.
                return new FloatVector1D((float) ((Integer) obj).intValue());
            case 6:
                // The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2. NaN
                // becomes 0, and out-of-range values clamp to Integer.MIN_VALUE or
                // Integer.MAX_VALUE.
                return Integer.valueOf((int) ((FloatVector1D) obj).value);
            case 7:
                return new FloatVector1D(((gy1) obj).i);
            case 8:
                return new gy1(((FloatVector1D) obj).value);
            case 9:
                LongPacked longPacked = (LongPacked) obj;
                long rawBits = longPacked.packed;
                // The arithmetic shift can sign-extend, but the cast to int keeps only the high
                // word's bits, so x's float bits come back unchanged. The mask isolates y's bits.
                return new PointF2(Float.intBitsToFloat((int) (rawBits >> 32)), Float.intBitsToFloat((int) (rawBits & 4294967295L)));
            case 10:
                PointF2 point = (PointF2) obj;
                // y's bits are masked to 32 bits so that a negative float's sign extension cannot
                // overwrite x. For example, x=1.0f and y=-1.0f pack to 0x3F800000BF800000.
                return new LongPacked(Float.floatToRawIntBits(point.y) & 4294967295L | (((long) Float.floatToRawIntBits(point.x)) << 32));
            case 11:
                LongPackedAlt longPackedAlt = (LongPackedAlt) obj;
                long rawBits2 = longPackedAlt.packed;
                return new PointF2(Float.intBitsToFloat((int) (rawBits2 >> 32)), Float.intBitsToFloat((int) (rawBits2 & 4294967295L)));
            case 12:
                PointF2 point2 = (PointF2) obj;
                return new LongPackedAlt(Float.floatToRawIntBits(point2.y) & 4294967295L | (((long) Float.floatToRawIntBits(point2.x)) << 32));
            case 13:
                LongPackedB longPackedB = (LongPackedB) obj;
                long rawBits3 = longPackedB.packed;
                return new PointF2(Float.intBitsToFloat((int) (rawBits3 >> 32)), Float.intBitsToFloat((int) (rawBits3 & 4294967295L)));
            case 14:
                PointF2 point3 = (PointF2) obj;
                return new LongPackedB(Float.floatToRawIntBits(point3.y) & 4294967295L | (((long) Float.floatToRawIntBits(point3.x)) << 32));
            case 15:
                PackedIntPair packedIntPair = (PackedIntPair) obj;
                long j = packedIntPair.packed;
                // Both halves are read as signed ints and widened to float, so negative
                // coordinates survive the round trip.
                return new PointF2((float) ((int) (j >> 32)), (float) ((int) (j & 4294967295L)));
            case 16:
                PointF2 point4 = (PointF2) obj;
                // Math.round turns each float into an int, and y is masked for the same reason as
                // in case 10. For example, x=2.6 and y=-1.4 become 3 and -1, which pack to
                // 0x00000003FFFFFFFF.
                return new PackedIntPair((4294967295L & ((long) Math.round(point4.y))) | (((long) Math.round(point4.x)) << 32));
            case 17:
                IntPairB intPairB = (IntPairB) obj;
                long j2 = intPairB.packed;
                return new PointF2((float) ((int) (j2 >> 32)), (float) ((int) (j2 & 4294967295L)));
            case 18:
                PointF2 point5 = (PointF2) obj;
                int round = Math.round(point5.x);
                // Negative rounded values are clamped to 0, so neither half of an IntPairB is ever
                // negative. For example, (-0.4, -3.7) rounds to (0, -4) and is stored as (0, 0).
                if (round < 0) {
                    round = 0;
                }
                int round2 = Math.round(point5.y);
                i = round2 >= 0 ? round2 : 0;
                return new IntPairB((4294967295L & ((long) i)) | (((long) round) << 32));
            case 19:
                Rect2 rect = (Rect2) obj;
                return new RectF2(rect.left, rect.top, rect.right, rect.bottom);
            case 20:
                RectF2 rectF = (RectF2) obj;
                return new Rect2(rectF.left, rectF.top, rectF.right, rectF.bottom);
            case 21:
                return Float.valueOf(((FloatVector1D) obj).value);
            case 22:
                LayoutDirectionOffsetModifier modifier = (LayoutDirectionOffsetModifier) obj;
                // The modifier is cast but not read. Every input gets the same constant gq8.a.
                return gq8.a;
            case 23:
                return ((ValueHolder) obj).value;
            default:
                ((q39) obj).getClass();
                return true;
        }
    }
}
