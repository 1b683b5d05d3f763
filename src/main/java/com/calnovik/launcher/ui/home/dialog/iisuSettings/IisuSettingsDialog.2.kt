package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.calnovik.launcher.ui.home.ContentKeyHandler
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.launcher.ui.home.dialog.SubPageState
import com.calnovik.launcher.ui.home.dialog.findSettingsItem

// State readers and writers of the iisu settings dialog, and the builder of the key handler
// for its main content.

private fun readFlag(state: MutableState<Boolean>): Boolean = state.value
private fun writeFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readFocusedIndex(state: MutableIntState): Int = state.intValue
private fun writeFocusedIndex(state: MutableIntState, value: Int) { state.intValue = value }
fun writeSelectedIndex(state: MutableIntState, value: Int) { state.intValue = value }
private fun readSelectedIndex(state: MutableIntState): Int = state.intValue
fun readExpandedGroups(state: MutableState<Set<String>>): Set<String> = state.value
fun writeExpandedGroups(state: MutableState<Set<String>>, value: Set<String>) { state.value = value }
fun readActiveTextInputId(state: MutableState<String>): String = state.value
fun writeActiveTextInputId(state: MutableState<String>, value: String) { state.value = value }
private fun readOtherFlag(state: MutableState<Boolean>): Boolean = state.value
private fun writeOtherFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readSubPage(state: MutableState<SubPageState>): SubPageState = state.value
private fun writeSubPage(state: MutableState<SubPageState>, value: SubPageState) { state.value = value }
private fun readScrollOffset(state: MutableIntState): Int = state.intValue
fun writeScrollOffset(state: MutableIntState, value: Int) { state.intValue = value }
private fun readTextInput(state: MutableState<String>): String = state.value
fun writeTextInput(state: MutableState<String>, value: String) { state.value = value }
private fun readSearchQuery(state: MutableState<String>): String = state.value
fun writeSearchQuery(state: MutableState<String>, value: String) { state.value = value }
private fun readTimestamp(state: MutableState<Long>): Long = state.value
private fun writeTimestamp(state: MutableState<Long>, value: Long) { state.value = value }
private fun readCallback(state: State<() -> Unit>): () -> Unit = state.value

// ===========================================================================
//  CONTENT KEY HANDLER BUILDER
// ===========================================================================

/** Build a [ContentKeyHandler] for the main settings content.
 *
 * @param currentFlatItems         Flat list of navigable item identifiers.
 * @param currentSectionItems      Settings items of the current section.
 * @param focusedItemIndex         Current focused item index.
 * @param expandedGroups           Set of expanded group keys.
 * @param onFocusedItemIndexChange Callback to update the focused item index.
 * @param onExpandedGroupsChange   Callback to update the expanded groups set.
 * @param activeTextInputId        Id of the TextInput currently in edit mode, or null.
 * @param onActivateTextInput      Called with the id of a TextInput that enters edit mode.
 * @param onDeactivateTextInput    Called with the id of the TextInput that leaves edit mode.
 */
private fun buildMainContentKeyHandler(
    currentFlatItems: List<String>,
    currentSectionItems: List<SettingsItem>,
    focusedItemIndex: Int,
    expandedGroups: Set<String>,
    onFocusedItemIndexChange: (Int) -> Unit,
    onExpandedGroupsChange: (Set<String>) -> Unit,
    activeTextInputId: String? = null,
    onActivateTextInput: (String) -> Unit = {},
    onDeactivateTextInput: (String) -> Unit = {},
): ContentKeyHandler = ContentKeyHandler(
    previous@{
        // Navigation is swallowed while a text field is editing: returning true consumes the key
        // so focus stays on the field being edited.
        if (activeTextInputId != null) return@previous true
        // Clamped at 0: at the first item the index is unchanged and no callback fires, but the
        // key is still consumed.
        val newIndex = (focusedItemIndex - 1).coerceAtLeast(0)
        if (newIndex != focusedItemIndex) onFocusedItemIndexChange(newIndex)
        true
    },
    next@{
        if (activeTextInputId != null) return@next true
        val newIndex = (focusedItemIndex + 1)
            .coerceAtMost(currentFlatItems.lastIndex)
        if (newIndex != focusedItemIndex) onFocusedItemIndexChange(newIndex)
        true
    },
    decrease@{
        if (activeTextInputId != null) return@decrease false
        // A focused index outside the flat list (for example an empty list or a stale index after
        // groups collapse) yields false instead of throwing.
        val fid = currentFlatItems.getOrNull(focusedItemIndex) ?: return@decrease false
        val item = findSettingsItem(currentSectionItems, fid)
        // Only sliders respond to decrease and increase; other items leave the key unhandled.
        if (item is SettingsItem.Slider) { item.onDecrease(); return@decrease true }
        false
    },
    increase@{
        if (activeTextInputId != null) return@increase false
        val fid = currentFlatItems.getOrNull(focusedItemIndex) ?: return@increase false
        val item = findSettingsItem(currentSectionItems, fid)
        if (item is SettingsItem.Slider) { item.onIncrease(); return@increase true }
        false
    },
    activate@{
        // While a text field is in edit mode, activate returns false so the key is not consumed
        // here and can reach the text field.
        if (activeTextInputId != null) return@activate false
        val fid = currentFlatItems.getOrNull(focusedItemIndex) ?: return@activate false

        // Group headers are identified by this prefix in the flat list; the rest of the id is the
        // key stored in the expanded set, so "group_audio" toggles "audio".
        if (fid.startsWith("group_")) {
            val groupId = fid.removePrefix("group_")
            // Toggles membership with a new set rather than mutating, so the caller receives a
            // distinct value to store.
            val newGroups = if (expandedGroups.contains(groupId)) {
                expandedGroups - groupId
            } else {
                expandedGroups + groupId
            }
            onExpandedGroupsChange(newGroups)
            return@activate true
        }

        // An id that matches no item in the current section is reported as unhandled.
        val item = findSettingsItem(currentSectionItems, fid) ?: return@activate false
        when (item) {
            is SettingsItem.Toggle    -> item.onToggle()
            is SettingsItem.Radio     -> item.onSelect()
            is SettingsItem.TextInput -> {
                // Edit mode is recorded before the item's own activation runs, so the handlers see
                // the field as active from then on.
                onActivateTextInput(item.itemId)
                item.onActivate()
            }
            is SettingsItem.Action    -> item.onAction()
            is SettingsItem.Link      -> item.onAction()
            is SettingsItem.SubPage   -> item.onNavigate()
            is SettingsItem.ThemeCard -> item.onSelect()
            else                      -> return@activate false
        }
        true
    },
    deactivate@{
        // Back first leaves text edit mode and consumes the key; only when nothing is being edited
        // does it return false so the caller can handle it.
        if (activeTextInputId != null) {
            onDeactivateTextInput(activeTextInputId)
            return@deactivate true
        }
        false
    },
)
