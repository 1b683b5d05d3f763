/*
 * Holds one small function per kind value, and invoke runs the one chosen at construction. The
 * cases include predicates, projections and converters. The converters cover title-number
 * normalisation, regex-group reordering, string to File, and byte to hex. Case 25 builds enter and
 * exit transitions using two more instances of this class, kinds 26 and 27. Every kind above 27
 * formats a byte as hex.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class SwitchFunction implements Mapper {
    /**
     * Fixed at construction. Each case casts obj to the type it expects, so passing the wrong type
     * fails with ClassCastException.
     */
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((Long) obj).longValue() > 0L);
            case 1:
                return Boolean.valueOf(!StringUtils2.isBlank(((AchievementData) obj).label));
            case 2:
                return ((AchievementData) obj).label;
            case 3:
                ConsoleEntry consoleEntry = (ConsoleEntry) obj;
                return Boolean.valueOf(consoleEntry.id > 0L && !StringUtils2.isBlank(consoleEntry.name));
            case 4:
                return ((Wrapper) obj).value;
            case 5:
                String text = (String) obj;
                // A plain decimal number is returned as its int's string form. Otherwise the text
                // is tried as a Roman numeral, and if that fails too it is returned unchanged.
                Integer parsed = IntParser.parseIntOrNull(10, text);
                if (parsed != null) {
                    return String.valueOf(parsed.intValue());
                }
                Integer roman = null;
                if (RomanNumerals.PATTERN.matches(text)) {
                    String upper = text.toUpperCase(Locale.ROOT);
                    int index = 0;
                    int total = 0;
                    while (index < upper.length()) {
                        int current = RomanNumerals.numeralValue(upper.charAt(index));
                        int nextIndex = index + 1;
                        int nextValue = nextIndex < upper.length() ? RomanNumerals.numeralValue(upper.charAt(nextIndex)) : 0;
                        // a smaller numeral before a larger one is subtracted from it
                        if (current < nextValue) {
                            total += nextValue - current;
                            index += 2;
                            continue;
                        }
                        total += current;
                        index = nextIndex;
                    }
                    // A total of 0 leaves the original text as the result.
                    if (total > 0) {
                        roman = total;
                    }
                }
                if (roman != null) {
                    text = String.valueOf(roman.intValue());
                }
                return text;
            case 6:
                RegexMatch match = (RegexMatch) obj;
                // Groups 1 to 3 are trimmed and reordered as 2, 1, 3, blanks are dropped, and the
                // rest are joined with single spaces. Groups "Legend", "The" and "" give "The
                // Legend".
                String part1 = StringUtils2.trim((String) ((GroupValues) match.groups()).get(1)).toString();
                String part2 = StringUtils2.trim((String) ((GroupValues) match.groups()).get(2)).toString();
                String part3 = StringUtils2.trim((String) ((GroupValues) match.groups()).get(3)).toString();
                Iterator iterator = ListUtils.iterableOf(new String[]{part2, part1, part3}).iterator();
                ArrayList parts = new ArrayList();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (!StringUtils2.isBlank((String) element)) {
                        parts.add(element);
                    }
                }
                return CollectionUtils.join(parts, " ", null, null, 0, null, 62);
            case 7:
                String path = (String) obj;
                // A blank path maps to null instead of a File.
                if (StringUtils2.isBlank(path)) {
                    path = null;
                }
                if (path != null) {
                    return new File(path);
                }
                return null;
            case 8:
                return ((File) obj).getAbsolutePath();
            case 9:
                return Boolean.valueOf(((File) obj).isFile());
            case 10:
                return ((File) obj).getAbsolutePath();
            case 11:
                return Boolean.valueOf(((File) obj).isFile());
            case 12:
                return ((File) obj).getAbsolutePath();
            case 13:
                return Boolean.valueOf(((File) obj).isFile());
            case 14:
                return ((File) obj).getAbsolutePath();
            case 15:
                return Boolean.valueOf(((File) obj).isFile());
            case 16:
                // Formats the byte as two lowercase hex digits, with negative bytes taken as
                // unsigned: 10 gives "0a" and -1 gives "ff". This case uses the default locale,
                // while case 28 and the default case use Locale.US.
                Object[] args = {(Byte) obj};
                return String.format("%02x", Arrays.copyOf(args, args.length));
            case 17:
                ((Context) obj).getClass();
                return EmptyResult.INSTANCE;
            case 18:
                return ((RomItem) obj).id;
            case 19:
                // True when the pair's two strings are not equal.
                return Boolean.valueOf(!Equality.areEqual((String) ((StringPair) obj).first, (String) ((StringPair) obj).second));
            case 20:
                return ((TaskEntry) obj).state.name();
            case 21:
                // Renders an entry as key=value, for example "a=3".
                return (String) ((Map.Entry) obj).getKey() + '=' + (Integer) ((Map.Entry) obj).getValue();
            case 22:
                // Pairs the string with itself; case 24 does the same.
                return ComposeUtil.pairOf((String) obj, (String) obj);
            case 23:
                String line = (String) obj;
                // Keeps non-empty lines that do not start with #, ; or //: "x=1" is kept, while ";
                // note" and "" are not.
                return Boolean.valueOf(line.length() > 0 && !IntParser.startsWith(line, "#", false) && !IntParser.startsWith(line, ";", false) && !IntParser.startsWith(line, "//", false));
            case 24:
                return ComposeUtil.pairOf((String) obj, (String) obj);
            case 25:
                ((ComposeScope) obj).getClass();
                // The enter side gets its offset from kind 26, which returns the value unchanged,
                // and the exit side from kind 27, which negates it: an input of 40 gives 40 on
                // enter and -40 on exit. Each side is combined with a fade that uses timing 90
                // instead of 150.
                return IconLibrary.combine(
                        GradientBuilder.enter(Modifiers.timing(150, 6, null), new SwitchFunction(26)).plus(GradientBuilder.fadeEnter(Modifiers.timing(90, 6, null), 2)),
                        GradientBuilder.exit(Modifiers.timing(150, 6, null), new SwitchFunction(27)).plus(GradientBuilder.fadeExit(Modifiers.timing(90, 6, null), 2)));
            case 26:
                return (Integer) obj;
            case 27:
                return Integer.valueOf(-((Integer) obj).intValue());
            case 28:
                Object[] args2 = {(Byte) obj};
                return String.format(Locale.US, "%02x", Arrays.copyOf(args2, args2.length));
            default:
                Object[] args3 = {(Byte) obj};
                return String.format(Locale.US, "%02x", Arrays.copyOf(args3, args3.length));
        }
    }
}
