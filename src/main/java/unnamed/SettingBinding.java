/*
 * Binds a setting id to a value action, a required change callback, an optional change-finished
 * callback and an enabled action, with field-by-field equals, hashCode and toString.
 */
package unnamed;

public final class SettingBinding {
    public final String id;
    public final Action value;
    public final UnaryAction onChange;
    public final UnaryAction onChangeFinished;
    public final Action enabled;

    public SettingBinding(String id, Action value, UnaryAction onChange, UnaryAction onChangeFinished, EnabledCheck enabled, int i) {
        // Bit 16 of i replaces enabled with a new IndexedAction(23), and bit 8 sets
        // onChangeFinished to null whatever was passed. onChange is required and checked with
        // getClass.
        Action enabled2 = (i & 16) != 0 ? new IndexedAction(23) : enabled;
        onChange.getClass();
        UnaryAction function1 = (i & 8) != 0 ? null : onChangeFinished;
        this.id = id;
        this.value = value;
        this.onChange = onChange;
        this.onChangeFinished = function1;
        this.enabled = enabled2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingBinding)) {
            return false;
        }
        SettingBinding settingBinding = (SettingBinding) obj;
        // id, value and enabled are dereferenced directly, so they must be non-null;
        // onChangeFinished may be null.
        return this.id.equals(settingBinding.id) && this.value.equals(settingBinding.value) && SharedUtils.areEqual(this.onChange, settingBinding.onChange) && SharedUtils.areEqual(this.onChangeFinished, settingBinding.onChangeFinished) && this.enabled.equals(settingBinding.enabled);
    }

    @Override
    public final int hashCode() {
        int hash = CommonUtils.hashCombineCallback(ComposeUtil.hashCombineAction(this.value, this.id.hashCode() * 31, 31), this.onChange, 31);
        UnaryAction function1 = this.onChangeFinished;
        // A null onChangeFinished contributes 0 to the hash, and enabled is added last without a
        // further multiply.
        return this.enabled.hashCode() + ((hash + (function1 == null ? 0 : function1.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SettingBinding(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", value=");
        stringBuilder.append(this.value);
        stringBuilder.append(", onChange=");
        ComposeUtil.appendCallbacks(stringBuilder, this.onChange, ", onChangeFinished=", this.onChangeFinished, ", enabled=");
        return TextAppender.appendAction(stringBuilder, this.enabled, ")");
    }
}
