/*
 * Captures every argument of one FilterMatcher.sidebarScaffold call and repeats that call each
 * time q runs, adding the composer given to q.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SidebarScaffoldRunner implements ks2 {
    public final List items;
    public final Set selectedKeys;
    public final int selectedIndex;
    public final List entries;
    public final boolean enabled;
    public final String title;
    public final Object key;
    public final wr2 onSelect;
    public final String subtitle;
    public final Map labels;
    public final ks2 content;
    public final wr2 onFocus;
    public final wr2 onConfirm;
    public final wr2 onToggle;
    public final wr2 onBack;
    public final wr2 onClose;
    public final ContentShape shape;
    public final String tag;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The constructor and the call in q must keep the same argument order. Several parameters
     * share a type, such as the six wr2 callbacks and the title, subtitle and tag strings, so a
     * swap would compile and pass the wrong values.
     */
    public SidebarScaffoldRunner(List items, Set selectedKeys, int selectedIndex, List entries, boolean enabled, String title, Object key, wr2 onSelect, String subtitle, Map labels, ks2 content, wr2 onFocus, wr2 onConfirm, wr2 onToggle, wr2 onBack, wr2 onClose, ContentShape shape, String tag, int changed, int changed1, int defaults) {
        this.items = items;
        this.selectedKeys = selectedKeys;
        this.selectedIndex = selectedIndex;
        this.entries = entries;
        this.enabled = enabled;
        this.title = title;
        this.key = key;
        this.onSelect = onSelect;
        this.subtitle = subtitle;
        this.labels = labels;
        this.content = content;
        this.onFocus = onFocus;
        this.onConfirm = onConfirm;
        this.onToggle = onToggle;
        this.onBack = onBack;
        this.onClose = onClose;
        this.shape = shape;
        this.tag = tag;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object q(Object composerArg, Object changedArg) {
        ky0 composer = (ky0) composerArg;
        ((Integer) changedArg).intValue();
        // changed is ORed with 1 before ok2.R, while changed1 goes through ok2.R unchanged and
        // defaults is passed as stored. All three fields are final, so every q call sends
        // identical values.
        FilterMatcher.sidebarScaffold(this.items, this.selectedKeys, this.selectedIndex, this.entries, this.enabled, this.title, this.key, this.onSelect, this.subtitle, this.labels, this.content, this.onFocus, this.onConfirm, this.onToggle, this.onBack, this.onClose, this.shape, this.tag, composer, ok2.R(this.changed | 1), ok2.R(this.changed1), this.defaults);
        return gq8.a;
    }
}
