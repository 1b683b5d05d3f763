/*
 * String helpers: prefix and suffix tests with optional case folding, region matching, UTF-8
 * encoding, repetition, literal substring replacement, and integer parsing that returns null
 * instead of throwing. The parsers build the value as a negative number so the most negative value
 * is reachable without overflow, and flip the sign at the end for positive input.
 */
package unnamed;

public abstract class IntParser extends AbstractBaseAdapter {
    public static boolean startsWithAt(String str, String prefix, int startIndex, boolean ignoreCase) {
        return !ignoreCase ? str.startsWith(prefix, startIndex) : regionMatchesFlag(startIndex, 0, prefix.length(), str, prefix, ignoreCase);
    }

    public static boolean startsWithFlag(String str, String prefix, boolean ignoreCase) {
        return !ignoreCase ? str.startsWith(prefix) : regionMatchesFlag(0, 0, prefix.length(), str, prefix, ignoreCase);
    }

    public static boolean startsWithSimple(String str, String prefix) {
        return startsWithFlag(str, prefix, false);
    }

    /**
     * Returns null for empty input, a lone sign, a bad first character, any non-digit for the
     * radix, or a value outside int range; e.g. "12" becomes -1 then -12 in the loop and 12 at the
     * end.
     */
    public static Integer parseIntRadix(int radix, String str) {
        FilterMatcher.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int index = 0;
        char firstChar = str.charAt(0);
        // limit is the most negative allowed accumulator: -2147483647 for positive numbers, so
        // "2147483648" is rejected, and Integer.MIN_VALUE once a minus sign is seen.
        int limit = -2147483647;
        boolean isNegative = false;
        // A first char that compares below '0' (code 48) must be a sign; a sign alone, as in "-",
        // is rejected.
        if (ObjectEquality.compare(firstChar, 48) < 0) {
            if (length == 1) {
                return null;
            }
            if (firstChar != '+') {
                if (firstChar != '-') {
                    return null;
                }
                isNegative = true;
                limit = Integer.MIN_VALUE;
            }
            index = 1;
        }
        // multmin starts at Integer.MIN_VALUE / 36 truncated; the first time the accumulator drops
        // below it, it is replaced by the exact limit / radix and checked again, and dropping
        // below the replaced bound means overflow.
        int multmin = -59652323;
        int result = 0;
        while (index < length) {
            int digit = Character.digit((int) str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            if (result < multmin) {
                if (multmin != -59652323) {
                    return null;
                }
                multmin = limit / radix;
                if (result < multmin) {
                    return null;
                }
            }
            result *= radix;
            // Checking result < limit + digit before subtracting keeps result - digit from passing
            // limit.
            if (result < limit + digit) {
                return null;
            }
            result -= digit;
            index++;
        }
        return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    public static Integer parseInt(String str) {
        return parseIntRadix(10, str);
    }

    /**
     * Same algorithm as parseIntRadix fixed to radix 10 with long bounds; multmin starts at
     * Long.MIN_VALUE / 36 truncated.
     */
    public static Long parseLong(String str) {
        FilterMatcher.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int index = 0;
        char firstChar = str.charAt(0);
        long limit = -9223372036854775807L;
        boolean isNegative = false;
        if (ObjectEquality.compare(firstChar, 48) < 0) {
            if (length == 1) {
                return null;
            }
            if (firstChar != '+') {
                if (firstChar != '-') {
                    return null;
                }
                isNegative = true;
                limit = Long.MIN_VALUE;
            }
            index = 1;
        }
        long multmin = -256204778801521550L;
        long result = 0;
        while (index < length) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            if (result < multmin) {
                if (multmin != -256204778801521550L) {
                    return null;
                }
                multmin = limit / 10;
                if (result < multmin) {
                    return null;
                }
            }
            result *= 10;
            if (result < limit + ((long) digit)) {
                return null;
            }
            result -= (long) digit;
            index++;
        }
        return isNegative ? Long.valueOf(result) : Long.valueOf(-result);
    }

    public static byte[] toBytes(String str) {
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        return bytes;
    }

    public static boolean endsWithFlag(String str, String suffix, boolean ignoreCase) {
        // With ignoreCase the region starts at str.length() - suffix.length(); a longer suffix
        // gives a negative offset, for which regionMatches returns false.
        return !ignoreCase ? str.endsWith(suffix) : str.regionMatches(true, str.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static boolean endsWithSimple(String str, String suffix) {
        return endsWithFlag(str, suffix, false);
    }

    public static boolean equalsIgnoreCaseNullSafe(String a, String b) {
        // Two nulls count as equal; a null first argument with a non-null second gives false.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static final boolean regionMatchesFlag(int thisOffset, int otherOffset, int length, String str, String other, boolean ignoreCase) {
        return !ignoreCase ? str.regionMatches(thisOffset, other, otherOffset, length) : str.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    /**
     * n below zero is reported through ArgumentChecks.fail and yields null if that call returns; n
     * of 0, or an empty str, gives "".
     */
    public static String repeat(int n, String str) {
        if (n < 0) {
            ArgumentChecks.fail(n, "Count 'n' must be non-negative, but was ");
            return null;
        }
        if (n == 0) {
            return "";
        }
        if (n == 1) {
            return str.toString();
        }
        int length = str.length();
        if (length == 0) {
            return "";
        }
        if (length != 1) {
            // Multi-char strings are appended n times into a builder sized to length * n, e.g.
            // "ab" with n 3 gives "ababab".
            StringBuilder sb = new StringBuilder(str.length() * n);
            int i = 1;
            if (1 <= n) {
                while (true) {
                    sb.append((CharSequence) str);
                    if (i == n) {
                        break;
                    }
                    i++;
                }
            }
            String repeated = sb.toString();
            return repeated;
        }
        // A single character is written straight into a char array of length n.
        char charAt = str.charAt(0);
        char[] chars = new char[n];
        int last = n - 1;
        if (last >= 0) {
            int i = 0;
            while (true) {
                chars[i] = charAt;
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        return new String(chars);
    }

    /**
     * Replaces every match of oldValue, left to right without overlap, with newValue; e.g. "a-b-c"
     * with "-" to "+" finds indexes 1 and 3 and returns "a+b+c". With no match, str itself is
     * returned.
     */
    public static String replaceAllWithCase(String str, String oldValue, String newValue, boolean ignoreCase) {
        int index = StringUtils2.indexOf(str, oldValue, 0, ignoreCase);
        if (index < 0) {
            return str;
        }
        int oldLength = oldValue.length();
        // increment is at least 1, so an empty oldValue still moves the search forward instead of
        // matching at the same index forever.
        int increment = oldLength >= 1 ? oldLength : 1;
        // Capacity is only a starting size for one replacement; a negative value means the int sum
        // overflowed, which is raised as OutOfMemoryError.
        int capacity = newValue.length() + (str.length() - oldLength);
        if (capacity < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder stringBuilder = new StringBuilder(capacity);
        int start = 0;
        do {
            stringBuilder = stringBuilder.append(str, start, index).append(newValue);
            start = index + oldLength;
            // Stops once a match sits at the end of str, which only an empty oldValue can produce.
            if (index >= str.length()) {
                break;
            }
            index = StringUtils2.indexOf(str, oldValue, index + increment, ignoreCase);
        } while (index > 0);
        return stringBuilder.append(str, start, str.length()).toString();
    }

    public static String replaceChars(String str, char oldChar, char newChar) {
        String replace = str.replace(oldChar, newChar);
        return replace;
    }

    public static String replaceAll(String str, String oldValue, String newValue) {
        return replaceAllWithCase(str, oldValue, newValue, false);
    }
}
