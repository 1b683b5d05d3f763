/*
 * Handles an activation of the focused entry in a settings list and returns a Boolean saying
 * whether it acted. An active feature gate sends everything to closeAction, and a non-null
 * pendingKey blocks everything. Otherwise the key at focusedIndex is resolved: group keys flip a
 * group's expanded state, an interceptor may consume the key, and remaining keys are looked up in
 * items and dispatched by item type, with toggle and radio choices also recorded in the optional
 * ContentShape. Only a set pendingKey, a missing key, an item of no listed type, an unresolved
 * friend or a non-editable color picker reports false.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ItemActionHandler implements ActionCallback {

    /**
     * Run when the feature gate is active and when an editable color picker is activated.
     */
    public final ActionCallback closeAction;

    /**
     * Any non-null value makes invoke do nothing and return false.
     */
    public final String pendingKey;

    public final List itemKeys;

    /**
     * Index into itemKeys of the focused entry; the key is read with Sets.getOrNull, and a null
     * result returns false.
     */
    public final int focusedIndex;

    public final UnaryCallback onGroupToggle;

    /**
     * Current expanded groups, checked for the group name before onGroupToggle receives the set
     * returned by SetOps.plus or SetOps.minus.
     */
    public final Set expandedGroups;

    /**
     * Given the key first; a true result consumes it, so no item runs and invoke returns true.
     */
    public final UnaryCallback interceptor;

    public final List items;

    /**
     * Optional; when null, toggle and radio choices are not recorded but their callbacks still
     * run.
     */
    public final ContentShape contentShape;

    public final String screenKey;

    /**
     * Maps a radio value to the key its selection is stored under.
     */
    public final LinkedHashMap radioKeys;

    public final UnaryCallback onTextEdit;

    public ItemActionHandler(ActionCallback actionCallback, String pendingKey, List itemKeys, int focusedIndex, UnaryCallback onGroupToggle, Set expandedGroups, UnaryCallback interceptor, List items, ContentShape contentShape, String screenKey, LinkedHashMap radioKeys, UnaryCallback onTextEdit) {
        this.closeAction = actionCallback;
        this.pendingKey = pendingKey;
        this.itemKeys = itemKeys;
        this.focusedIndex = focusedIndex;
        this.onGroupToggle = onGroupToggle;
        this.expandedGroups = expandedGroups;
        this.interceptor = interceptor;
        this.items = items;
        this.contentShape = contentShape;
        this.screenKey = screenKey;
        this.radioKeys = radioKeys;
        this.onTextEdit = onTextEdit;
    }

    @Override
    public final Object invoke() {
        boolean handled = true;
        // While the gate is active every activation goes to closeAction and counts as handled.
        if (FeatureGate.isActive()) {
            this.closeAction.invoke();
        } else {
            String str = this.pendingKey;
            if (str == null) {
                String key = (String) Sets.getOrNull(this.focusedIndex, this.itemKeys);
                if (key != null) {
                    // Group keys are matched by prefix before the interceptor or item lookup; the
                    // group name with the prefix removed is added if absent and removed if
                    // present.
                    if (StringUtils.startsWithFlag(key, "group_", false)) {
                        String group = StringUtils2.removePrefix("group_", key);
                        Set set = this.expandedGroups;
                        LinkedHashSet updated = set.contains(group) ? SetOps.minus(set, group) : SetOps.plus(set, group);
                        this.onGroupToggle.invoke(updated);
                    } else if (!((Boolean) this.interceptor.invoke(key)).booleanValue()) {
                        BaseItem item = ScreenUtils.findItem(key, this.items);
                        if (item instanceof ToggleItem) {
                            ToggleItem toggleItem = (ToggleItem) item;
                            // A disabled toggle does nothing yet still reports true.
                            if (((Boolean) toggleItem.enabled.invoke()).booleanValue()) {
                                ContentShape contentShape = this.contentShape;
                                if (contentShape != null) {
                                    String toggleKey = toggleItem.key;
                                    // The recorded state is the inverse of checked as read before
                                    // onToggle runs.
                                    boolean newValue = !((Boolean) toggleItem.checked.invoke()).booleanValue();
                                    contentShape.toggleStates.put(ContentShape.stateKey(this.screenKey, toggleKey), newValue);
                                }
                                toggleItem.onToggle.invoke();
                            }
                        } else if (item instanceof RadioItem) {
                            ContentShape contentShape2 = this.contentShape;
                            if (contentShape2 != null) {
                                String value = ((RadioItem) item).value;
                                String radioKey = (String) this.radioKeys.get(value);
                                // Values with no mapping fall back to a key built by
                                // CommonUtils.concat2 from "radio_" and the value; e.g. screenKey
                                // "main" with value "dark" mapped to "theme" stores under
                                // "main|theme".
                                if (radioKey == null) {
                                    radioKey = CommonUtils.concat2("radio_", value);
                                }
                                contentShape2.radioSelections.put(this.screenKey + "|" + radioKey, value);
                            }
                            ((RadioItem) item).onSelect.invoke();
                        } else if (item instanceof SectionItem) {
                            SectionItem sectionItem = (SectionItem) item;
                            // A locked section ignores the click but still reports true.
                            if (!((Boolean) sectionItem.isLocked.invoke()).booleanValue()) {
                                sectionItem.onClick.invoke();
                            }
                        } else if (item instanceof DividerItem) {
                            ((DividerItem) item).onClick.invoke();
                        } else if (item instanceof HeaderItem) {
                            ((HeaderItem) item).onClick.invoke();
                        } else if (item instanceof ActionLink) {
                            ((ActionLink) item).onClick.invoke();
                        } else if (item instanceof TextInputItem) {
                            TextInputItem textInputItem = (TextInputItem) item;
                            // onTextEdit gets the field's current value before the item's own
                            // onEdit callback runs.
                            this.onTextEdit.invoke(textInputItem.value);
                            textInputItem.onEdit.invoke();
                        } else if (item instanceof NavigationItem) {
                            ((NavigationItem) item).onClick.invoke();
                        } else if (item instanceof Dropdown) {
                            Dropdown dropdown = (Dropdown) item;
                            // An unavailable dropdown does nothing but still reports true; an
                            // available one activates the feature gate with its value.
                            if (((Boolean) dropdown.isAvailable.invoke()).booleanValue()) {
                                String dropdownValue = dropdown.value;
                                FeatureGate.activate(dropdownValue);
                            }
                        } else if (item instanceof FriendItem) {
                            FriendItem friendItem = (FriendItem) item;
                            // The friend is looked up by the item key; when none is found nothing
                            // happens and false is returned.
                            DiscordFriend friend = friendItem.findFriend(key);
                            if (friend != null) {
                                friendItem.selectFriend(friend.getId());
                            } else {
                                handled = false;
                            }
                        } else if (item instanceof ColorPickerPreference) {
                            if (((Boolean) ((ColorPickerPreference) item).config.isEditable.invoke()).booleanValue()) {
                                this.closeAction.invoke();
                            } else {
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    }
                } else {
                    handled = false;
                }
            } else {
                handled = false;
            }
        }
        return Boolean.valueOf(handled);
    }
}
