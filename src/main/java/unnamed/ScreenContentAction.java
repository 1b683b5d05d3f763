/*
 * Builds the rows of a lazy column. When invoked with a LazyListScope, it registers one item per
 * entry of items. Each item gets a key from an InputEventHandler over the list, a content type
 * from ItemContentType, and composable content from a SettingsScreenContent2 that holds every
 * captured field. The captured lists, maps, callbacks and state pass through unchanged.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ScreenContentAction implements Function1 {
    public final List items;
    public final Set selectedKeys;
    public final int count;
    public final List keys;
    public final boolean enabled;
    public final String sticky;
    public final Map layout;
    public final Function2 onItemClick;
    public final Function1 onHeaderClick;
    public final Function1 onFooterClick;
    public final Function1 options;
    public final Function1 styles;
    public final Function1 onItemLongClick;
    public final Map extras;
    public final MutableState state;

    public ScreenContentAction(List items, Set selectedKeys, int count, List keys, boolean enabled, String sticky, Map layout, Function2 onItemClick, Function1 onHeaderClick, Function1 onFooterClick, Function1 options, Function1 styles, Function1 onItemLongClick, Map extras, MutableState state) {
        this.items = items;
        this.selectedKeys = selectedKeys;
        this.count = count;
        this.keys = keys;
        this.enabled = enabled;
        this.sticky = sticky;
        this.layout = layout;
        this.onItemClick = onItemClick;
        this.onHeaderClick = onHeaderClick;
        this.onFooterClick = onFooterClick;
        this.options = options;
        this.styles = styles;
        this.onItemLongClick = onItemLongClick;
        this.extras = extras;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        LazyColumn.getClass();
        ItemKey itemKey = new ItemKey(3);
        List list = this.items;
        // The item count is read when the lambda runs, so later changes to the list show up only
        // on the next invocation.
        int size = list.size();
        InputEventHandler keyHandler = new InputEventHandler(1, itemKey, list);
        ItemContentType contentType = new ItemContentType(20, list);
        SettingsScreenContent2 content = new SettingsScreenContent2(list, this.selectedKeys, this.count, this.keys, this.enabled, this.sticky, this.layout, this.onItemClick, this.onHeaderClick, this.onFooterClick, this.options, this.styles, this.onItemLongClick, this.extras, this.state);
        // The content is wrapped in a Composable with a fixed key and the flag true; the key, type
        // and content lambdas all index the same list.
        LazyColumn.items(size, keyHandler, contentType, new Composable(content, true, 802480018));
        return Unit.INSTANCE;
    }
}
