/*
 * Works on 4x4 matrices stored as 16-float arrays, mostly through static helpers that change
 * arrays in place. Points are packed into a long, with x's float bits in the high 32 bits and y's
 * in the low 32. A point is transformed as a row vector: indices 12 and 13 hold translation, and
 * indices 3, 7 and 15 form the w divisor. Every helper leaves its input alone when an array has
 * fewer than 16 elements.
 */
package unnamed;

import java.util.Arrays;

public final class Matrix4 {
    public final float[] values;

    public Matrix4(float[] values) {
        this.values = values;
    }

    /**
     * A new array is returned on each call, so callers may mutate it.
     */
    public static float[] identity() {
        return new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    }

    // Projects the packed (x, y) point through the matrix; a non-finite w divisor maps to 0.
    public static final long mapPoint(long point, float[] matrix) {
        // Short arrays leave the point unchanged.
        if (matrix.length < 16) {
            return point;
        }
        float m00 = matrix[0];
        float m01 = matrix[1];
        float m03 = matrix[3];
        float m10 = matrix[4];
        float m11 = matrix[5];
        float m13 = matrix[7];
        float m30 = matrix[12];
        float m31 = matrix[13];
        float m33 = matrix[15];
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 0xffffffffL));
        // Example: with identity plus 10 at index 12, point (3,4) has w = 1 and maps to (13,4).
        float inverseW = 1.0f / (m13 * y + m03 * x + m33);
        // The masked bits are at least those of +infinity only for infinite or NaN values. In that
        // case, for instance when w is 0, the point maps to (0,0).
        if ((Float.floatToRawIntBits(inverseW) & 0x7fffffff) >= 2139095040) {
            inverseW = 0.0f;
        }
        float mappedY = (m11 * y + m01 * x + m31) * inverseW;
        return (long) Float.floatToRawIntBits((m10 * y + m00 * x + m30) * inverseW) << 32
                | Float.floatToRawIntBits(mappedY) & 0xffffffffL;
    }

    // Maps the four corners of the bounds and replaces them with the enclosing box of the results.
    public static final void mapRect(float[] matrix, MutableBounds bounds) {
        if (matrix.length < 16) {
            return;
        }
        float m00 = matrix[0];
        float m01 = matrix[1];
        float m03 = matrix[3];
        float m10 = matrix[4];
        float m11 = matrix[5];
        float m13 = matrix[7];
        float m30 = matrix[12];
        float m31 = matrix[13];
        float m33 = matrix[15];
        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;
        // These products are reused for the corners that share the same left or top.
        float leftW = m03 * left;
        float topW = m13 * top;
        float scaleLeftTop = 1.0f / (leftW + topW + m33);
        int scaleBits = Float.floatToRawIntBits(scaleLeftTop);
        // Starts at 0 and only takes the bottom-right inverse when it is finite, matching the
        // zeroing done for the other three corners.
        float scaleRightBottom = 0.0f;
        if ((scaleBits & 0x7fffffff) >= 2139095040) {
            scaleLeftTop = 0.0f;
        }
        float leftX = m00 * left;
        float topX = m10 * top;
        float x1 = (leftX + topX + m30) * scaleLeftTop;
        float leftY = left * m01;
        float topY = top * m11;
        float y1 = (leftY + topY + m31) * scaleLeftTop;
        float bottomW = m13 * bottom;
        float scaleLeftBottom = 1.0f / (leftW + bottomW + m33);
        if ((Float.floatToRawIntBits(scaleLeftBottom) & 0x7fffffff) >= 2139095040) {
            scaleLeftBottom = 0.0f;
        }
        float bottomX = m10 * bottom;
        float x2 = (leftX + bottomX + m30) * scaleLeftBottom;
        float bottomY = m11 * bottom;
        float y2 = (leftY + bottomY + m31) * scaleLeftBottom;
        float rightW = m03 * right;
        float scaleRightTop = 1.0f / (topW + rightW + m33);
        if ((Float.floatToRawIntBits(scaleRightTop) & 0x7fffffff) >= 2139095040) {
            scaleRightTop = 0.0f;
        }
        float rightX = m00 * right;
        float x3 = (rightX + topX + m30) * scaleRightTop;
        float rightY = right * m01;
        float y3 = (topY + rightY + m31) * scaleRightTop;
        float inverseRightBottom = 1.0f / (rightW + bottomW + m33);
        if ((Float.floatToRawIntBits(inverseRightBottom) & 0x7fffffff) < 2139095040) {
            scaleRightBottom = inverseRightBottom;
        }
        float x4 = (rightX + bottomX + m30) * scaleRightBottom;
        float y4 = (rightY + bottomY + m31) * scaleRightBottom;
        // Taking the min and max keeps the bounds ordered even when the matrix flips an axis; for
        // example, -1 at index 0 maps left 1 and right 3 to left -3 and right -1.
        bounds.left = Math.min(x1, Math.min(x2, Math.min(x3, x4)));
        bounds.top = Math.min(y1, Math.min(y2, Math.min(y3, y4)));
        bounds.right = Math.max(x1, Math.max(x2, Math.max(x3, x4)));
        bounds.bottom = Math.max(y1, Math.max(y2, Math.max(y3, y4)));
    }

    public static final void reset(float[] matrix) {
        if (matrix.length < 16) {
            return;
        }
        // Writes the identity in place, unlike identity(), which allocates.
        matrix[0] = 1.0f;
        matrix[1] = 0.0f;
        matrix[2] = 0.0f;
        matrix[3] = 0.0f;
        matrix[4] = 0.0f;
        matrix[5] = 1.0f;
        matrix[6] = 0.0f;
        matrix[7] = 0.0f;
        matrix[8] = 0.0f;
        matrix[9] = 0.0f;
        matrix[10] = 1.0f;
        matrix[11] = 0.0f;
        matrix[12] = 0.0f;
        matrix[13] = 0.0f;
        matrix[14] = 0.0f;
        matrix[15] = 1.0f;
    }

    // Replaces target with target x other, both row-major 4x4 arrays.
    public static final void multiply(float[] target, float[] other) {
        // Nothing changes unless both arrays have 16 elements.
        if (target.length < 16 || other.length < 16) {
            return;
        }
        // All reads of both arrays finish before the first write at index 0, so passing the same
        // array for both squares it correctly.
        float a00 = target[0];
        float b00 = other[0];
        float a01 = target[1];
        float b10 = other[4];
        float a02 = target[2];
        float b20 = other[8];
        float a03 = target[3];
        float b30 = other[12];
        float r00 = a03 * b30 + (a02 * b20 + (a01 * b10 + a00 * b00));
        float b01 = other[1];
        float b11 = other[5];
        float b21 = other[9];
        float b31 = other[13];
        float r01 = a03 * b31 + (a02 * b21 + (a01 * b11 + a00 * b01));
        float b02 = other[2];
        float b12 = other[6];
        float b22 = other[10];
        float b32 = other[14];
        float r02 = a03 * b32 + (a02 * b22 + (a01 * b12 + a00 * b02));
        float b03 = other[3];
        float b13 = other[7];
        float b23 = other[11];
        float b33 = other[15];
        float r03 = a03 * b33 + (a02 * b23 + (a01 * b13 + a00 * b03));
        float a10 = target[4];
        float a11 = target[5];
        float a12 = target[6];
        float a13 = target[7];
        float r10 = a13 * b30 + (a12 * b20 + (a11 * b10 + a10 * b00));
        float r11 = a13 * b31 + (a12 * b21 + (a11 * b11 + a10 * b01));
        float r12 = a13 * b32 + (a12 * b22 + (a11 * b12 + a10 * b02));
        float r13 = a13 * b33 + (a12 * b23 + (a11 * b13 + a10 * b03));
        float a20 = target[8];
        float a21 = target[9];
        float a22 = target[10];
        float a23 = target[11];
        float r20 = a23 * b30 + (a22 * b20 + (a21 * b10 + a20 * b00));
        float r21 = a23 * b31 + (a22 * b21 + (a21 * b11 + a20 * b01));
        float r22 = a23 * b32 + (a22 * b22 + (a21 * b12 + a20 * b02));
        float r23 = a23 * b33 + (a22 * b23 + (a21 * b13 + a20 * b03));
        float a30 = target[12];
        float a31 = target[13];
        float a32 = target[14];
        float a33 = target[15];
        float r30 = b30 * a33 + (b20 * a32 + (b10 * a31 + b00 * a30));
        float r31 = b31 * a33 + (b21 * a32 + (b11 * a31 + b01 * a30));
        float r32 = b32 * a33 + (b22 * a32 + (b12 * a31 + b02 * a30));
        float r33 = a33 * b33 + (a32 * b23 + (a31 * b13 + a30 * b03));
        target[0] = r00;
        target[1] = r01;
        target[2] = r02;
        target[3] = r03;
        target[4] = r10;
        target[5] = r11;
        target[6] = r12;
        target[7] = r13;
        target[8] = r20;
        target[9] = r21;
        target[10] = r22;
        target[11] = r23;
        target[12] = r30;
        target[13] = r31;
        target[14] = r32;
        target[15] = r33;
    }

    public static final void translate(float[] matrix, float x, float y) {
        if (matrix.length < 16) {
            return;
        }
        // Replaces row 3 with x*row0 + y*row1 + 0*row2 + row3, which applies a translation by (x,
        // y, 0) ahead of the existing transform. Example: identity translated by (5,7) gets 5 at
        // index 12 and 7 at index 13, so mapPoint sends (0,0) to (5,7).
        float m30 = matrix[8] * 0.0f + (matrix[4] * y + matrix[0] * x) + matrix[12];
        float m31 = matrix[9] * 0.0f + (matrix[5] * y + matrix[1] * x) + matrix[13];
        float m32 = matrix[10] * 0.0f + (matrix[6] * y + matrix[2] * x) + matrix[14];
        float m33 = matrix[11] * 0.0f + (matrix[7] * y + matrix[3] * x) + matrix[15];
        matrix[12] = m30;
        matrix[13] = m31;
        matrix[14] = m32;
        matrix[15] = m33;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Matrix4) {
            return Intrinsics.areEqual(this.values, ((Matrix4) obj).values);
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }

    public final String toString() {
        float[] values = this.values;
        // Prints indices 0-3, 4-7, 8-11 and 12-15 as four lines, each between bar characters.
        return StringUtils3.trimIndent("\n            |" + values[0] + " " + values[1] + " " + values[2] + " " + values[3] + "|\n            |" + values[4] + " " + values[5] + " " + values[6] + " " + values[7] + "|\n            |" + values[8] + " " + values[9] + " " + values[10] + " " + values[11] + "|\n            |" + values[12] + " " + values[13] + " " + values[14] + " " + values[15] + "|\n        ");
    }
}
