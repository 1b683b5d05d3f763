/*
 * Parses version strings into numeric parts plus an optional prerelease number, and orders two
 * parsed versions. parse returns null instead of throwing when the text is rejected. compare works
 * part by part and falls back to the prerelease numbers only when the numeric parts tie.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class SemanticVersion {
    /**
     * Accepts two to four dot-separated digit runs, optionally followed by -prerelease- and more
     * digits; group 1 holds the numbers and group 2 the prerelease digits.
     */
    public static final RegexSplitter PATTERN = new RegexSplitter("^(\\d+(?:\\.\\d+){1,3})(?:-prerelease-(\\d+))?$", 0);

    /**
     * Returns the first nonzero part comparison; for example, 1.2 and 1.2.0 tie on their parts, so
     * only the prerelease numbers can separate them.
     */
    public static final int compare(ParsedVersion parsedVersion, ParsedVersion parsedVersion2) {
        Long l = parsedVersion2.prerelease;
        ArrayList arrayList = parsedVersion.parts;
        int size = arrayList.size();
        ArrayList arrayList2 = parsedVersion2.parts;
        int max = Math.max(size, arrayList2.size());
        // missing parts count as zero
        for (int i = 0; i < max; i++) {
            Long l2 = (Long) ListAccess.getOrNull(i, arrayList);
            long longValue = l2 != null ? l2.longValue() : 0L;
            Long l3 = (Long) ListAccess.getOrNull(i, arrayList2);
            int compareValues = Comparisons.compareValues(longValue, l3 != null ? l3.longValue() : 0L);
            if (compareValues != 0) {
                return compareValues;
            }
        }
        Long l4 = parsedVersion.prerelease;
        if (l4 == null && l == null) {
            return 0;
        }
        // a version without a prerelease number sorts after one with it
        if (l4 == null) {
            return 1;
        }
        if (l == null) {
            return -1;
        }
        // When both prerelease numbers are present the larger wins, so 1.0-prerelease-2 sorts
        // after 1.0-prerelease-1.
        return Comparisons.compareValues(l4, l);
    }

    public static final ParsedVersion parse(String str) {
        String obj = StringOps.prefixed("v", StringOps.trim(str).toString()).toString();
        RegexMatch match = PATTERN.match(obj);
        if (match == null) {
            return null;
        }
        Iterable split = StringOps.split((CharSequence) ((MatchGroupList) match.getGroups()).get(1), new char[]{'.'}, 0, 6);
        ArrayList arrayList = new ArrayList(CollectionsUtil.sizeOrDefault(split, 10));
        Iterator it = split.iterator();
        while (it.hasNext()) {
            Long parseLongOrNull = IntParser.parseLongOrNull((String) it.next());
            // Any part the parser rejects makes the whole version unparseable.
            if (parseLongOrNull == null) {
                return null;
            }
            arrayList.add(parseLongOrNull);
        }
        String prerelease = (String) ((MatchGroupList) match.getGroups()).get(2);
        Long l = null;
        if (!(prerelease.length() > 0)) {
            prerelease = null;
        }
        Long parseLongOrNull2 = prerelease != null ? IntParser.parseLongOrNull(prerelease) : null;
        // A non-empty prerelease group that fails to parse rejects the version, while an empty one
        // just leaves the prerelease null.
        if (parseLongOrNull2 == null) {
            CharSequence prerelease2 = (CharSequence) ((MatchGroupList) match.getGroups()).get(2);
            int length = prerelease2.length();
            if (length > 0) {
                return null;
            }
        } else {
            l = parseLongOrNull2;
        }
        return new ParsedVersion(arrayList, l);
    }
}
