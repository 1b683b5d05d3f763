/*
 * Holds a nine-float array and parses path-data strings into lists of segment objects, using that
 * array as a growable buffer for the numbers read. parsePath trims characters at or below a space
 * from both ends, then repeatedly finds a command letter, reads the numbers after it into
 * node.values, and emits one segment per complete group of arguments for that letter. Each upper-
 * and lower-case letter maps to its own segment class, and Z or z adds the shared ClosePathNode.
 * toString returns "Bradford" only for objects from the array constructor, such as the BRADFORD
 * constant.
 */
package unnamed;

import java.util.ArrayList;

public final class BradfordMatrix {
    /**
     * Nine coefficients in a flat array; built through the array constructor, so its variant is 0
     * and toString returns "Bradford".
     */
    public static final BradfordMatrix BRADFORD = new BradfordMatrix(new float[]{0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f});
    /**
     * 0 from the array constructor and 1 from the no-argument one; only toString reads it.
     */
    public final int variant;
    /**
     * parsePath writes parsed numbers into this array and may replace it with a larger one.
     */
    public float[] values;

    public BradfordMatrix(float[] values) {
        this.variant = 0;
        this.values = values;
    }

    /**
     * Returns an empty list for a blank string; a command letter not matched by the switch below
     * throws IllegalArgumentException.
     */
    public static ArrayList parsePath(BradfordMatrix node, String pathData) {
        ArrayList arrayList = new ArrayList();
        int length = pathData.length();
        int index = 0;
        while (index < length && IntComparisons.compare((int) pathData.charAt(index), 32) <= 0) {
            index++;
        }
        while (length > index && IntComparisons.compare((int) pathData.charAt(length - 1), 32) <= 0) {
            length--;
        }
        int count = 0;
        while (index < length) {
            int next;
            char command;
            // Advance to the next command letter; 'e' belongs to number exponents
            while (true) {
                next = index + 1;
                command = pathData.charAt(index);
                int lowerCase = command | 0x20;
                // command | 0x20 folds upper-case ASCII letters to lower case, and the product of
                // the distances to 'a' and 'z' is zero or negative only for letters between them;
                // 'L' becomes 'l' and passes, while '5' does not.
                if ((lowerCase - 'z') * (lowerCase - 'a') <= 0 && lowerCase != 'e') {
                    break;
                }
                // Reaching the end without a letter sets command to 0, and since next is then at
                // the end, the outer loop stops.
                if (next >= length) {
                    command = 0;
                    break;
                }
                index = next;
            }
            if (command != 0) {
                int lowerCase = command | 0x20;
                // Z and z take no numbers, so the reading loop is skipped and count keeps its
                // earlier value, which their case ignores.
                if (lowerCase != 'z') {
                    while (next < length && IntComparisons.compare((int) pathData.charAt(next), 32) <= 0) {
                        next++;
                    }
                    boolean isArc = lowerCase == 'a';
                    // count restarts for each command, so node.values holds only this command's
                    // arguments, from index 0.
                    count = 0;
                    float value;
                    do {
                        long result;
                        // Arc flags are single characters and may follow each other without separators
                        if (isArc && 3 <= count && count < 5) {
                            // Limiting the end to next + 1 reads a single character, so in
                            // "a5,5,0,11,10,10" the "11" yields the flags 1 and 1.
                            result = ValueUtils.readNumber(next, Math.min(next + 1, length), pathData);
                        } else {
                            result = ValueUtils.readNumber(next, length, pathData);
                        }
                        // readNumber packs its result: the high 32 bits carry the index after the
                        // number, the low 32 bits the float's raw bits.
                        next = (int) (result >>> 32);
                        value = Float.intBitsToFloat((int) (result & 4294967295L));
                        // A NaN value is not stored and also ends the do-while, so reading stops
                        // at the first text that yields no number.
                        if (!Float.isNaN(value)) {
                            float[] buffer = node.values;
                            int newCount = count + 1;
                            buffer[count] = value;
                            // The array grows as soon as it is full, so the next store at index
                            // count stays in bounds; a 9-slot array becomes 18 slots after the
                            // ninth value.
                            if (newCount >= buffer.length) {
                                float[] grown = new float[newCount * 2];
                                node.values = grown;
                                System.arraycopy(buffer, 0, grown, 0, buffer.length);
                            }
                            count = newCount;
                        }
                        // Spaces, control characters and commas between numbers are skipped, so
                        // "10,20" and "10 20" read the same.
                        while (next < length && (IntComparisons.compare((int) pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == ',')) {
                            next++;
                        }
                    } while (next < length && !Float.isNaN(value));
                }
                float[] args = node.values;
                // Each case emits one segment per full group of arguments and drops any remainder;
                // 'L' with three numbers gives last = 1, one LineTo, and the third value ignored.
                switch (command) {
                    case 'A': {
                        int last = count - 7;
                        for (int j = 0; j <= last; j += 7) {
                            arrayList.add(new ArcToSegment(args[j], args[j + 1], args[j + 2], Float.compare(args[j + 3], 0.0f) != 0, Float.compare(args[j + 4], 0.0f) != 0, args[j + 5], args[j + 6]));
                        }
                        break;
                    }
                    case 'C': {
                        int last = count - 6;
                        for (int j = 0; j <= last; j += 6) {
                            arrayList.add(new CubicTo(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4], args[j + 5]));
                        }
                        break;
                    }
                    case 'H': {
                        int last = count - 1;
                        for (int j = 0; j <= last; j++) {
                            arrayList.add(new AbsoluteHorizontalLineTo(args[j]));
                        }
                        break;
                    }
                    case 'L': {
                        int last = count - 2;
                        for (int j = 0; j <= last; j += 2) {
                            arrayList.add(new LineTo(args[j], args[j + 1]));
                        }
                        break;
                    }
                    case 'M': {
                        // Only the first pair becomes a MoveToPoint; further pairs become LineTo,
                        // so "M10 20 30 40" gives MoveToPoint(10, 20) then LineTo(30, 40).
                        int last = count - 2;
                        if (last >= 0) {
                            arrayList.add(new MoveToPoint(args[0], args[1]));
                            int j = 2;
                            while (j <= last) {
                                arrayList.add(new LineTo(args[j], args[j + 1]));
                                j += 2;
                            }
                        }
                        break;
                    }
                    case 'Q': {
                        int last = count - 4;
                        for (int j = 0; j <= last; j += 4) {
                            arrayList.add(new QuadTo(args[j], args[j + 1], args[j + 2], args[j + 3]));
                        }
                        break;
                    }
                    case 'S': {
                        int last = count - 4;
                        for (int j = 0; j <= last; j += 4) {
                            arrayList.add(new SmoothCubicTo(args[j], args[j + 1], args[j + 2], args[j + 3]));
                        }
                        break;
                    }
                    case 'T': {
                        int last = count - 2;
                        for (int j = 0; j <= last; j += 2) {
                            arrayList.add(new FloatPoint(args[j], args[j + 1]));
                        }
                        break;
                    }
                    case 'V': {
                        int last = count - 1;
                        for (int j = 0; j <= last; j++) {
                            arrayList.add(new AbsoluteVerticalLineTo(args[j]));
                        }
                        break;
                    }
                    case 'Z':
                    case 'z': {
                        arrayList.add(ClosePathNode.INSTANCE);
                        break;
                    }
                    case 'a': {
                        int last = count - 7;
                        for (int j = 0; j <= last; j += 7) {
                            arrayList.add(new RelativeArcTo(args[j], args[j + 1], args[j + 2], Float.compare(args[j + 3], 0.0f) != 0, Float.compare(args[j + 4], 0.0f) != 0, args[j + 5], args[j + 6]));
                        }
                        break;
                    }
                    case 'c': {
                        int last = count - 6;
                        for (int j = 0; j <= last; j += 6) {
                            arrayList.add(new RelativeCubicTo(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4], args[j + 5]));
                        }
                        break;
                    }
                    case 'h': {
                        int last = count - 1;
                        for (int j = 0; j <= last; j++) {
                            arrayList.add(new HorizontalLineTo(args[j]));
                        }
                        break;
                    }
                    case 'l': {
                        int last = count - 2;
                        for (int j = 0; j <= last; j += 2) {
                            arrayList.add(new RelativeLineTo(args[j], args[j + 1]));
                        }
                        break;
                    }
                    case 'm': {
                        int last = count - 2;
                        if (last >= 0) {
                            arrayList.add(new RelativeMoveTo(args[0], args[1]));
                            int j = 2;
                            while (j <= last) {
                                arrayList.add(new RelativeLineTo(args[j], args[j + 1]));
                                j += 2;
                            }
                        }
                        break;
                    }
                    case 'q': {
                        int last = count - 4;
                        for (int j = 0; j <= last; j += 4) {
                            arrayList.add(new RelativeQuadTo(args[j], args[j + 1], args[j + 2], args[j + 3]));
                        }
                        break;
                    }
                    case 's': {
                        int last = count - 4;
                        for (int j = 0; j <= last; j += 4) {
                            arrayList.add(new RelativeSmoothCubicTo(args[j], args[j + 1], args[j + 2], args[j + 3]));
                        }
                        break;
                    }
                    case 't': {
                        int last = count - 2;
                        for (int j = 0; j <= last; j += 2) {
                            arrayList.add(new RelativeSmoothQuadTo(args[j], args[j + 1]));
                        }
                        break;
                    }
                    case 'v': {
                        int last = count - 1;
                        for (int j = 0; j <= last; j++) {
                            arrayList.add(new VerticalLineTo(args[j]));
                        }
                        break;
                    }
                    default:
                        throw new IllegalArgumentException("Unknown command for: " + command);
                }
                // next is past this command's numbers, so the search for the following letter
                // resumes there.
                index = next;
            } else {
                index = next;
            }
        }
        return arrayList;
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0:
                return "Bradford";
            default:
                return super.toString();
        }
    }

    /**
     * Sets variant 1 and leaves values unset, so toString falls back to Object's form.
     */
    public BradfordMatrix() {
        this.variant = 1;
    }
}
