/*
 * Collects settings-screen rows in insertion order. The static helpers fill in defaulted
 * arguments, check required ones and append one row object each, while the instance methods append
 * groups, dividers, nested groups and ready-made entries. addNestedGroup runs its content against
 * a separate child builder and wraps what that builder collected. Arguments not covered by a bit
 * are always used as passed, and a null required argument fails with NullPointerException through
 * getClass before anything is added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/* In the static helpers, each set bit of "defaults" replaces the matching argument with its default value. */
public final class ItemListBuilder {

    /**
     * Rows in the order they were added; getEntries turns them into the list that callers read.
     */
    public final ArrayList entries = new ArrayList();

    public static void addSwitch(ItemListBuilder builder, String id, String title, n94 icon, BitmapBrush brush, String subtitle, boolean checked, boolean enabled, boolean visible, ActionCallback onSecondaryAction, ActionCallback onToggle, int defaults) {
        n94 iconValue;
        ActionCallback secondaryActionValue;
        BitmapBrush brushValue;
        String subtitleValue;
        boolean checkedValue;
        boolean enabledValue;
        boolean visibleValue;
        // addSwitch reads bit 4 for the icon, 8 for the brush, 16 for the subtitle, 32 for checked
        // (false), 64 for enabled (true), 512 for visible (true) and 2048 for the secondary
        // action. For example, defaults 68 (4 + 64) clears the icon and forces enabled, keeping
        // everything else.
        if ((defaults & 4) != 0) {
            iconValue = null;
        } else {
            iconValue = icon;
        }
        if ((defaults & 8) != 0) {
            brushValue = null;
        } else {
            brushValue = brush;
        }
        if ((defaults & 16) != 0) {
            subtitleValue = null;
        } else {
            subtitleValue = subtitle;
        }
        if ((defaults & 32) != 0) {
            checkedValue = false;
        } else {
            checkedValue = checked;
        }
        if ((defaults & 64) != 0) {
            enabledValue = true;
        } else {
            enabledValue = enabled;
        }
        if ((defaults & 512) != 0) {
            visibleValue = true;
        } else {
            visibleValue = visible;
        }
        if ((defaults & 2048) != 0) {
            secondaryActionValue = null;
        } else {
            secondaryActionValue = onSecondaryAction;
        }
        // title and onToggle are required; id, icon, brush, subtitle and the secondary action may
        // be null.
        builder.getClass();
        title.getClass();
        onToggle.getClass();
        builder.entries.add(new SwitchItem(id, title, iconValue, brushValue, subtitleValue, checkedValue, enabledValue, visibleValue, onToggle, secondaryActionValue));
    }

    public static void addGroupWithDefaults(ItemListBuilder builder, String id, String title, LayoutStyle layoutStyle, List list, int defaults) {
        // Only bit 2 is read, clearing the title; the group list itself is required by addGroup.
        if ((defaults & 2) != 0) {
            title = null;
        }
        builder.addGroup(id, title, layoutStyle, list);
    }

    public static void addToggleList(ItemListBuilder builder, String id, String title, n94 icon, List list, ActionCallback actionCallback, UnitCallback unitCallback, int defaults) {
        n94 iconValue;
        // Only the icon bit is read; title may be null, and the list is required.
        if ((defaults & 4) != 0) {
            iconValue = null;
        } else {
            iconValue = icon;
        }
        builder.getClass();
        list.getClass();
        builder.entries.add(new ToggleListItem(id, title, iconValue, true, list, actionCallback, unitCallback, false));
    }

    public static void addHeader(ItemListBuilder builder, String id, String title, String subtitle, n94 icon, int defaults) {
        // Bit 4 clears the subtitle and bit 8 clears the icon; DashboardHeader takes the icon as
        // its first argument.
        if ((defaults & 4) != 0) {
            subtitle = null;
        }
        if ((defaults & 8) != 0) {
            icon = null;
        }
        builder.getClass();
        title.getClass();
        builder.entries.add(new DashboardHeader(icon, id, title, subtitle));
    }

    public static void addMediaGrid(ItemListBuilder builder, String id, String title, List list) {
        builder.getClass();
        list.getClass();
        // Each MediaGridContextMenuEntry becomes one grid cell carrying its id, label, click and
        // delete handlers, plus its selection wrapped as a list together with fitContent and
        // overlayDetails. A list element of any other type throws ClassCastException.
        ArrayList items = new ArrayList(BasePlayerComponent.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MediaGridContextMenuEntry entry = (MediaGridContextMenuEntry) it.next();
            items.add(new b51(entry.entryId, entry.label, null, null, null, null, null, true, null, entry.onClick, null, null, null, null, entry.onDelete, null, null, null, null, new c51(ListUtils.asList(entry.selection), entry.fitContent, entry.overlayDetails), null, false, 15695228));
        }
        // The converted cells go out as one group with the MediaGrid layout style.
        builder.addGroup(id, title, LayoutStyle.MediaGrid, items);
    }

    public static void addSliderValue(ItemListBuilder builder, String id, String title, n94 icon, ActionCallback valueProvider, boolean enabled, ActionCallback onClick, int defaults) {
        n94 iconValue;
        boolean enabledValue;
        if ((defaults & 4) != 0) {
            iconValue = null;
        } else {
            iconValue = icon;
        }
        // Unlike addSwitch, bit 32 forces enabled to false here.
        if ((defaults & 32) != 0) {
            enabledValue = false;
        } else {
            enabledValue = enabled;
        }
        builder.getClass();
        title.getClass();
        // valueProvider and onClick are passed through unchecked.
        builder.entries.add(new SliderValueItem(id, title, iconValue, valueProvider, onClick, enabledValue));
    }

    public static void addSlider(ItemListBuilder builder, String id, String title, n94 icon, ActionCallback valueProvider, UnitCallback onValueChange, UnitCallback onChangeStarted, UnitCallback onChangeFinished, ActionCallback onReset, ActionCallback labelProvider, mr0 range, int steps, int defaults) {
        n94 iconValue;
        UnitCallback changeStartedValue;
        UnitCallback changeFinishedValue;
        mr0 rangeValue;
        int stepsValue;
        // addSlider reads bit 4 for the icon, 32 for change-started, 64 for change-finished, 512
        // for the range and 1024 for the steps. With defaults 1536 (512 + 1024), the slider spans
        // 0.0 to 1.0 in 20 steps.
        if ((defaults & 4) != 0) {
            iconValue = null;
        } else {
            iconValue = icon;
        }
        if ((defaults & 32) != 0) {
            changeStartedValue = null;
        } else {
            changeStartedValue = onChangeStarted;
        }
        if ((defaults & 64) != 0) {
            changeFinishedValue = null;
        } else {
            changeFinishedValue = onChangeFinished;
        }
        if ((defaults & 512) != 0) {
            rangeValue = new mr0(0.0f, 1.0f);
        } else {
            rangeValue = range;
        }
        if ((defaults & 1024) != 0) {
            stepsValue = 20;
        } else {
            stepsValue = steps;
        }
        builder.getClass();
        title.getClass();
        // onValueChange, onReset and labelProvider are always used as given.
        builder.entries.add(new SliderItem(id, title, iconValue, valueProvider, onValueChange, changeStartedValue, changeFinishedValue, onReset, labelProvider, rangeValue, stepsValue, false));
    }

    public static void addIntegerPicker(ItemListBuilder builder, String id, String title, String subtitle, String unitLabel, n94 icon, Integer value, UnitCallback unitCallback, int defaults) {
        String subtitleValue;
        String unitLabelValue;
        n94 iconValue;
        Integer valueOrNull;
        boolean showValue;
        boolean compact;
        if ((defaults & 4) != 0) {
            subtitleValue = null;
        } else {
            subtitleValue = subtitle;
        }
        if ((defaults & 8) != 0) {
            unitLabelValue = null;
        } else {
            unitLabelValue = unitLabel;
        }
        if ((defaults & 16) != 0) {
            iconValue = null;
        } else {
            iconValue = icon;
        }
        if ((defaults & 32) != 0) {
            valueOrNull = null;
        } else {
            valueOrNull = value;
        }
        // Bit 64 works inverted: setting it hides the value, and showValue is true otherwise.
        if ((defaults & 64) == 0) {
            showValue = true;
        } else {
            showValue = false;
        }
        // compact has no parameter of its own and comes only from bit 256.
        if ((defaults & 256) != 0) {
            compact = true;
        } else {
            compact = false;
        }
        builder.getClass();
        title.getClass();
        // unitCallback is wrapped in a ClickAdapter before it is stored.
        builder.entries.add(new IntegerPickerItem(id, title, subtitleValue, unitLabelValue, iconValue, valueOrNull, showValue, compact, new ClickAdapter(1, unitCallback)));
    }

    public static void addChoice(ItemListBuilder builder, String id, String title, n94 icon, ActionCallback actionCallback, UnitCallback onSelect, String value, UnitCallback formatter, SelectionCallback selectionCallback, int defaults) {
        UnitCallback formatterValue;
        UnitCallback selectionValue;
        Factory3 factory = new Factory3(23);
        // Only bits 256 and 1024 are read, each swapping the supplied callback for a new
        // ElementFormatter. The icon is never defaulted and title is not checked, while value must
        // be non-null.
        if ((defaults & 256) != 0) {
            formatterValue = new ElementFormatter(27);
        } else {
            formatterValue = formatter;
        }
        if ((defaults & 1024) != 0) {
            selectionValue = new ElementFormatter(28);
        } else {
            selectionValue = selectionCallback;
        }
        builder.getClass();
        value.getClass();
        builder.entries.add(new ChoiceItem(id, title, icon, actionCallback, onSelect, value, false, factory, formatterValue, selectionValue));
    }

    public static void addTitleInput(ItemListBuilder builder, String id, String title, n94 icon, ActionCallback actionCallback, UnitCallback unitCallback, String value) {
        // No defaults mask; title and value are required, and each input gets its own new
        // ElementFormatter.
        ElementFormatter elementFormatter = new ElementFormatter(29);
        builder.getClass();
        title.getClass();
        value.getClass();
        builder.entries.add(new TitleInput(id, title, icon, actionCallback, unitCallback, value, elementFormatter));
    }

    public static void addToggleMenu(ItemListBuilder builder, String id, String title, n94 icon, String subtitle, boolean enabled, ActionCallback onClick, ActionCallback onLongClick, int defaults) {
        n94 iconValue;
        String subtitleValue;
        if ((defaults & 4) != 0) {
            iconValue = null;
        } else {
            iconValue = icon;
        }
        if ((defaults & 8) != 0) {
            subtitleValue = null;
        } else {
            subtitleValue = subtitle;
        }
        boolean enabledValue = enabled;
        // Bit 16 forces enabled to true; bits 4 and 8 clear the icon and subtitle. onClick is
        // required, while onLongClick may be null.
        if ((defaults & 16) != 0) {
            enabledValue = true;
        }
        builder.getClass();
        title.getClass();
        onClick.getClass();
        builder.entries.add(new ToggleMenuItem(id, title, iconValue, subtitleValue, enabledValue, onClick, onLongClick, false));
    }

    public final void addDivider() {
        // The id joins "divider_" with the current System.nanoTime value, so dividers added at
        // different clock readings get different ids.
        DividerItem dividerItem = new DividerItem(FloatHashing.concat(System.nanoTime(), "divider_"));
        this.entries.add(dividerItem);
    }

    public final List getEntries() {
        return CollectionUtils.toList(this.entries);
    }

    public final void addNestedGroup(String id, String title, n94 icon, boolean expanded, UnitCallback content) {
        title.getClass();
        ItemListBuilder nested = new ItemListBuilder();
        // content runs synchronously against a new child builder, whose entries are collected once
        // it returns and supplied to the group through an ItemsSupplier.
        content.invoke(nested);
        List nestedEntries = CollectionUtils.toList(nested.entries);
        NestedGroupItem nestedGroupItem = new NestedGroupItem(id, title, icon, new ItemsSupplier(4, nestedEntries), expanded);
        this.entries.add(nestedGroupItem);
    }

    public final void addEntry(ParseResult parseResult) {
        parseResult.getClass();
        // Adds an already built row unchanged; null is rejected.
        this.entries.add(parseResult);
    }

    public final void addGroup(String id, String title, LayoutStyle layoutStyle, List list) {
        list.getClass();
        // title may be null; the list is required.
        ValueItem groupItem = new ValueItem(id, title, null, list, layoutStyle);
        this.entries.add(groupItem);
    }

    public final void addInfoRow(String id, String title, ActionCallback actionCallback) {
        title.getClass();
        // title is required; id and the action may be null.
        LabeledItem labeledItem = new LabeledItem(id, title, actionCallback);
        this.entries.add(labeledItem);
    }
}
