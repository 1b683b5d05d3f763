/*
 * Indexes file entries in two ways and derives folder-name candidates from a ROM item's directory
 * URI. The constructor maps entries by normalized source name into copies, and groups them by
 * lowercase display name into namesByLowercase, keeping insertion order. candidateNames collects a
 * name from the URI's path and another from its document or tree id. It returns them deduplicated
 * in that order.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class UriNameIndex {
    public final Map copies;
    public final LinkedHashMap namesByLowercase;

    public UriNameIndex(List entries) {
        // The list is pre-sized from the entry count, with 10 as the fallback when the size is not
        // known.
        Collection namedEntries = new ArrayList(CollectionsUtil.collectionSizeOrDefault(entries, 10));
        for (FileEntry entry : (List<FileEntry>) entries) {
            String name = NameNormalizer.normalize(entry.source);
            namedEntries.add(new CopyResult(name, entry));
        }
        this.copies = CollectionsCapacity.toMap(namedEntries);
        LinkedHashMap groups = new LinkedHashMap();
        Iterator<FileEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            FileEntry element = iterator.next();
            // The root locale keeps the lowercase keys independent of the device language.
            String key = element.displayName.toLowerCase(Locale.ROOT);
            key.getClass();
            // Entries whose display names differ only in case share one list, kept in input order.
            List value = (List) groups.get(key);
            if (value == null) {
                value = (List) CommonUtils.putNewList(key, groups);
            }
            value.add(element);
        }
        this.namesByLowercase = groups;
    }

    public static List candidateNames(RomItem item) {
        String name2;
        File file;
        String name = null;
        // A LinkedHashSet drops a repeat when both strategies yield the same name, while keeping
        // the order in which names were found.
        Collection candidates = new LinkedHashSet();
        Uri directoryUri = item.directoryUri;
        // For file URIs the last component of the path is taken through java.io.File, and a blank
        // name is discarded.
        if (IntParser.matches(directoryUri.getScheme(), "file")) {
            String path = directoryUri.getPath();
            if (!(path == null || (file = new File(path)) == null || (name2 = file.getName()) == null)) {
                if (StringUtils2.isBlank(name2)) {
                    name2 = null;
                }
                name = name2;
            }
        } else {
            // For other schemes the last segment is decoded, cut before '?' and '#', cut after ':'
            // and trimmed of trailing '/'. The text after the last '/' is then trimmed. A blank
            // result is dropped.
            String lastSegment = directoryUri.getLastPathSegment();
            if (!(lastSegment == null || (name2 = Uri.decode(lastSegment)) == null)) {
                String withoutQuery = StringUtils2.substringBeforeChar('?', name2, name2);
                String withoutFragment = StringUtils2.substringBeforeChar('#', withoutQuery, withoutQuery);
                String trimmed = StringUtils2.trimEndChar(StringUtils2.substringAfterChar(':', withoutFragment, withoutFragment), '/');
                if (trimmed != null) {
                    CharSequence lastPart = StringUtils2.substringAfterLastChar('/', trimmed, trimmed);
                    name = StringUtils2.trimText(lastPart).toString();
                }
            }
            if (name != null && StringUtils2.isBlank(name)) {
                name = null;
            }
        }
        if (name != null) {
            candidates.add(name);
        }
        // The second candidate comes from the whole decoded URI text after /document/, which is
        // checked first, or else after /tree/. A URI containing neither adds nothing.
        String decoded = Uri.decode(directoryUri.toString());
        decoded.getClass();
        String idx = null;
        if (StringUtils2.containsText(decoded, "/document/", false)) {
            idx = StringUtils2.substringAfterText(decoded, "/document/", decoded);
        } else if (StringUtils2.containsText(decoded, "/tree/", false)) {
            idx = StringUtils2.substringAfterText(decoded, "/tree/", decoded);
        }
        if (idx != null) {
            // The id goes through the same query, fragment, colon and slash steps as the path
            // segment. Blank results at either stage are skipped.
            String withoutQuery2 = StringUtils2.substringBeforeChar('?', idx, idx);
            String withoutFragment2 = StringUtils2.substringBeforeChar('#', withoutQuery2, withoutQuery2);
            String trimmed2 = StringUtils2.trimEndChar(StringUtils2.substringAfterChar(':', withoutFragment2, withoutFragment2), '/');
            if (!StringUtils2.isBlank(trimmed2)) {
                CharSequence lastPart2 = StringUtils2.substringAfterLastChar('/', trimmed2, trimmed2);
                String lastName = StringUtils2.trimText(lastPart2).toString();
                if (!StringUtils2.isBlank(lastName) && lastName != null) {
                    candidates.add(lastName);
                }
            }
        }
        // Returns at most two names: the path-derived name first, then the document or tree name,
        // unless the two are equal.
        return CollectionsKt2.toList(candidates);
    }
}
