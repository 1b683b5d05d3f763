/*
 * Value key pairing a Resources.Theme with an int id. Two keys are equal only when the themes
 * match through BaseState.areEqual and the ids are identical.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeKey {
    public final Resources.Theme theme;
    public final int id;

    public ThemeKey(Resources.Theme theme, int id) {
        this.theme = theme;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeKey)) {
            return false;
        }
        ThemeKey themeKey = (ThemeKey) other;
        if (!BaseState.areEqual(this.theme, themeKey.theme)) {
            return false;
        }
        return this.id == themeKey.id;
    }

    @Override
    public final int hashCode() {
        // Calls theme.hashCode() directly, so a null theme throws here even though equals would
        // accept it. For example, a theme hash of 7 with id 3 gives 7*31 + 3 = 220.
        return Integer.hashCode(this.id) + (this.theme.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder("Key(theme=").append(this.theme).append(", id=");
        result.append(this.id).append(')');
        return result.toString();
    }
}
