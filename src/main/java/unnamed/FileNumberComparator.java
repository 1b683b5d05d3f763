/*
 * Sorts files by a number taken from their names. The regex splitter is run on each file name, the
 * first capture group is parsed as a base-10 int, and the two numbers are compared. A name that
 * does not match, has no first group, or whose group is not a valid int counts as
 * Integer.MAX_VALUE. Such files therefore sort after every numbered file. The mode chosen at
 * construction selects which of the two comparison methods compare calls.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileNumberComparator implements Comparator {
    public final int mode;
    public final RegexSplitter splitter;

    public FileNumberComparator(RegexSplitter regexSplitter, int mode) {
        this.mode = mode;
        this.splitter = regexSplitter;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Mode 0 goes to compareByNumber and every other value to compareByNumberDefault.
        switch (this.mode) {
            case 0:
                return compareByNumber((File) obj, (File) obj2);
            default:
                return compareByNumberDefault((File) obj, (File) obj2);
        }
    }

    public final int compareByNumber(File file, File file2) {
        int first;
        RegexSplitter regexSplitter = this.splitter;
        String name = file.getName();
        // Null check: a file whose name is null throws here.
        name.getClass();
        RegexMatch match = regexSplitter.find(name);
        if (match == null) {
            // Example: a name with no regex match, such as one lacking any digits the pattern
            // wants, is given Integer.MAX_VALUE.
            first = Integer.MAX_VALUE;
        } else {
            String group = (String) CollectionUtils.getOrNull(1, match.getGroups());
            // toIntOrNull returns null for text outside int range or not numeric, which also falls
            // back to Integer.MAX_VALUE.
            Integer number = group != null ? StringUtils.toIntOrNull(10, group) : null;
            first = number != null ? number.intValue() : Integer.MAX_VALUE;
        }
        String name2 = file2.getName();
        name2.getClass();
        RegexMatch match2 = regexSplitter.find(name2);
        int second = Integer.MAX_VALUE;
        if (match2 != null) {
            String group2 = (String) CollectionUtils.getOrNull(1, match2.getGroups());
            if (group2 != null) {
                Integer number2 = StringUtils.toIntOrNull(10, group2);
                if (number2 != null) {
                    second = number2.intValue();
                }
            }
        }
        // Numeric comparison, so "Disc 2" sorts before "Disc 10": 2 is less than 10, even though
        // "1" precedes "2" as text. Two unnumbered files compare equal, so a stable sort leaves
        // them in their existing order.
        return Comparisons.compareValues(Integer.valueOf(first), Integer.valueOf(second));
    }

    /**
     * Follows the same match, group and parse steps as compareByNumber, with the same
     * Integer.MAX_VALUE fallback.
     */
    public final int compareByNumberDefault(File file, File file2) {
        int first;
        RegexSplitter regexSplitter = this.splitter;
        String name = file.getName();
        name.getClass();
        RegexMatch match = regexSplitter.find(name);
        if (match == null) {
            first = Integer.MAX_VALUE;
        } else {
            String group = (String) CollectionUtils.getOrNull(1, match.getGroups());
            Integer number = group != null ? StringUtils.toIntOrNull(10, group) : null;
            first = number != null ? number.intValue() : Integer.MAX_VALUE;
        }
        String name2 = file2.getName();
        name2.getClass();
        RegexMatch match2 = regexSplitter.find(name2);
        int second = Integer.MAX_VALUE;
        if (match2 != null) {
            String group2 = (String) CollectionUtils.getOrNull(1, match2.getGroups());
            if (group2 != null) {
                Integer number2 = StringUtils.toIntOrNull(10, group2);
                if (number2 != null) {
                    second = number2.intValue();
                }
            }
        }
        return Comparisons.compareValues(Integer.valueOf(first), Integer.valueOf(second));
    }
}
