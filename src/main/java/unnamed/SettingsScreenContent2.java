/*
 * Renders one entry of a settings list. Given a list item, its index, a ky0 composer and a flag
 * word, it takes items[index] and passes it, together with the held settings data and callbacks,
 * to FilterMatcher.renderSettings under the tag "settings". A DispatchFunction built from state is
 * created only when composer.R() returns the ComposerDefaults.EMPTY sentinel; otherwise the
 * returned object is reused as the callback.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SettingsScreenContent2 implements ComposableContent {
    public final List items;
    public final Set expandedKeys;
    public final int columns;
    public final List sections;
    public final boolean enabled;
    public final String title;
    public final Map labels;
    public final ks2 onSelect;
    public final UnitCallback first;
    public final UnitCallback second;
    public final UnitCallback third;
    public final UnitCallback fourth;
    public final UnitCallback fifth;
    public final Map extras;
    public final lh5 state;

    public SettingsScreenContent2(List items, Set expandedKeys, int columns, List sections, boolean enabled, String title, Map labels, ks2 onSelect, UnitCallback first, UnitCallback second, UnitCallback third, UnitCallback fourth, UnitCallback fifth, Map extras, lh5 state) {
        this.items = items;
        this.expandedKeys = expandedKeys;
        this.columns = columns;
        this.sections = sections;
        this.enabled = enabled;
        this.title = title;
        this.labels = labels;
        this.onSelect = onSelect;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.extras = extras;
        this.state = state;
    }

    @Override
    public final Object renderItem(Object obj, Object obj2, Object obj3, Object obj4) {
        ListItem listItem = (ListItem) obj;
        int intValue = ((Number) obj2).intValue();
        ky0 composer = (ky0) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i = intValue2;
        // Bits 4 and 2 are filled in only when neither is already set in the incoming flags: 4
        // when composer.f(listItem) is true, 2 otherwise. Bits 32 and 16 follow the same rule for
        // the index.
        if ((intValue2 & 6) == 0) {
            i |= composer.f(listItem) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i |= composer.d(intValue) ? 32 : 16;
        }
        // The second argument is false only when bits 2, 16 and 128 are set and bit 1 is clear.
        // For example, flags of 128 with both checks choosing the low bit give i = 146, and 146 &
        // 147 = 146.
        if (composer.U(i & 1, (i & 147) != 146)) {
            // intValue must be a valid index into items, or List.get throws.
            BaseItem item = (BaseItem) this.items.get(intValue);
            composer.d0(-266473024);
            Object rememberedValue = composer.R();
            if (rememberedValue == ComposerDefaults.EMPTY) {
                rememberedValue = new DispatchFunction(8, this.state);
                composer.n0(rememberedValue);
            }
            FilterMatcher.renderSettings(item, this.expandedKeys, this.columns, this.sections, this.enabled, this.title, this.labels, this.onSelect, this.first, this.second, this.third, this.fourth, this.fifth, null, false, (UnitCallback) rememberedValue, null, "settings", this.extras, composer, 0, 196608, 24576);
            composer.p(false);
        } else {
            composer.X();
        }
        return gq8.a;
    }
}
