/*
 * Number backed by its decimal text, which is parsed again on each conversion call instead of
 * being stored as a number. equals and hashCode compare the text, so "1.0" and "1" are unequal.
 */
package unnamed;

import java.math.BigDecimal;

public final class NumericString extends Number {
    public final String value;

    public NumericString(String value) {
        this.value = value;
    }

    @Override
    public final double doubleValue() {
        // Non-numeric text throws NumberFormatException.
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NumericString) {
            String str = ((NumericString) obj).value;
            String str2 = this.value;
            if (str2 == str || str2.equals(str)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final int intValue() {
        // Tries int, then a long cast to int, then BigDecimal. Example: "3000000000" overflows
        // int, parses as a long and casts to -1294967296, while "2.5" reaches BigDecimal and
        // yields 2.
        String str = this.value;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException unused) {
            try {
                return (int) Long.parseLong(str);
            } catch (NumberFormatException unused2) {
                return new BigDecimal(str).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        String str = this.value;
        try {
            // Example: "7.9" falls through to BigDecimal and gives 7; non-numeric text throws
            // NumberFormatException from the BigDecimal constructor.
            return Long.parseLong(str);
        } catch (NumberFormatException unused) {
            return new BigDecimal(str).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
