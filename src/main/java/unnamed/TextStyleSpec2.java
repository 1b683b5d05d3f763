/*
 * Immutable value holding five packed long style values, an optional float array and a ShaderSpec,
 * with value-based equals and hashCode.
 */
package unnamed;

import java.util.Arrays;

public final class TextStyleSpec2 {
    public final long backgroundColor;
    public final long color;
    public final long decoration;
    public final long letterSpacing;
    public final long lineHeight;
    public final ShaderSpec shader;
    public final float[] shaderValues;

    public TextStyleSpec2(long j, long j2, long j3, long j4, long j5, float[] fArr, ShaderSpec shaderSpec) {
        this.color = j;
        this.backgroundColor = j2;
        this.letterSpacing = j3;
        this.lineHeight = j4;
        this.decoration = j5;
        this.shaderValues = fArr;
        this.shader = shaderSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TextStyleSpec2.class == obj.getClass()) {
            TextStyleSpec2 textStyleSpec2 = (TextStyleSpec2) obj;
            // letterSpacing and lineHeight are compared through PackedIntPair.sameValue, not ==.
            // The other three longs use ==, and shader is compared by reference.
            return this.color == textStyleSpec2.color && this.backgroundColor == textStyleSpec2.backgroundColor && this.decoration == textStyleSpec2.decoration && PackedIntPair.sameValue(this.letterSpacing, textStyleSpec2.letterSpacing) && PackedIntPair.sameValue(this.lineHeight, textStyleSpec2.lineHeight) && (this.shaderValues == null ? textStyleSpec2.shaderValues == null : textStyleSpec2.shaderValues != null && this.shaderValues.equals(textStyleSpec2.shaderValues)) && this.shader == textStyleSpec2.shader;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The seed is color's hash times 31. backgroundColor, decoration, letterSpacing and
        // lineHeight are then folded in that order through hashLong with multiplier 31.
        int hashCode = Long.hashCode(this.color) * 31;
        // A null shaderValues adds 0. Otherwise Arrays.hashCode adds the element-wise hash, and
        // the sum is multiplied by 31 before shader's hash is added.
        return ((StringFormat.hashLong(this.lineHeight, StringFormat.hashLong(this.letterSpacing, StringFormat.hashLong(this.decoration, StringFormat.hashLong(this.backgroundColor, hashCode, 31), 31), 31), 31) + (this.shaderValues != null ? Arrays.hashCode(this.shaderValues) : 0)) * 31) + this.shader.hashCode();
    }
}
