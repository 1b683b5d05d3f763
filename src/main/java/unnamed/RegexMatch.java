/*
 * Wraps a java.util.regex.Matcher that sits on a match, together with its input. It gives the
 * matched text, a group list built on first request and then cached, and the following match. next
 * never moves this matcher. It starts a fresh matcher from the same pattern and hands it to a
 * finder at the computed offset.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;
    public MatchGroupList groupList;

    public RegexMatch(Matcher matcher, CharSequence charSequence) {
        charSequence.getClass();
        this.matcher = matcher;
        this.input = charSequence;
    }

    public final List getGroups() {
        if (this.groupList == null) {
            this.groupList = new MatchGroupList(this);
        }
        MatchGroupList groups = this.groupList;
        groups.getClass();
        return groups;
    }

    public final String group() {
        String group = this.matcher.group();
        group.getClass();
        return group;
    }

    public final RegexMatch next() {
        Matcher matcher = this.matcher;
        int end = matcher.end();
        // An empty match advances by one character to avoid matching at the same position again
        if (matcher.end() == matcher.start()) {
            // Example: an empty match at 5 in a 5-character input gives 6. That is past the end,
            // so next returns null.
            end++;
        }
        CharSequence charSequence = this.input;
        if (end <= charSequence.length()) {
            Matcher matcher2 = matcher.pattern().matcher(charSequence);
            matcher2.getClass();
            return FocusUtils.findNext(matcher2, end, charSequence);
        }
        return null;
    }
}
