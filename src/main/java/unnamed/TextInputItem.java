/*
 * An immutable description of a text input entry: id, label, value, change callback, placeholder,
 * password flag, optional icon, activation action, launcher-field flag and keyboard options. The
 * short constructor sets isPassword to false and keyboardOptions to KeyboardOptions.Default, and
 * reads bits of i to choose the activation action and useLauncherField. It then calls the full
 * constructor, which rejects a null onValueChange or onActivate. equals compares all ten fields,
 * hashCode combines them in the same order with multiplier 31, and toString prints them as
 * TextInput(...).
 */
package unnamed;

public final class TextInputItem extends BaseItem {
    public final String itemId;
    public final String label;
    public final Action value;
    public final Function1 onValueChange;
    public final String placeholder;
    public final boolean isPassword;
    public final ConfigSpec2 icon;
    public final Action onActivate;
    public final boolean useLauncherField;
    public final KeyboardOptions keyboardOptions;

    // Bits of i select which defaults are applied.
    public TextInputItem(
            String itemId,
            String label,
            Action value,
            Function1 onValueChange,
            String placeholder,
            ConfigSpec2 icon,
            Factory3 onActivate,
            int i) {
        // Bit 0x80 replaces onActivate with new Factory3(23) and ignores the argument; bit 0x100
        // clear makes useLauncherField true. For example, i = 0x180 gives the Factory3(23) action
        // with useLauncherField false, while i = 0 keeps onActivate and sets useLauncherField
        // true. With 0x80 clear, a null onActivate fails the check in the full constructor.
        this(
            itemId,
            label,
            value,
            onValueChange,
            placeholder,
            false, icon, (i & 0x80) != 0 ? new Factory3(23) : onActivate, (i & 0x100) == 0, KeyboardOptions.Default);
    }

    public TextInputItem(
            String itemId,
            String label,
            Action value,
            Function1 onValueChange,
            String placeholder,
            boolean isPassword,
            ConfigSpec2 icon,
            Action onActivate,
            boolean useLauncherField,
            KeyboardOptions keyboardOptions) {
        // The superclass receives itemId before the null checks below run.
        super(itemId);
        // Only these two are checked here, and each throws a NullPointerException if null.
        // hashCode later calls methods on itemId and keyboardOptions directly, so those must be
        // non-null too.
        onValueChange.getClass();
        onActivate.getClass();
        this.itemId = itemId;
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.isPassword = isPassword;
        this.icon = icon;
        this.onActivate = onActivate;
        this.useLauncherField = useLauncherField;
        this.keyboardOptions = keyboardOptions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextInputItem)) {
            return false;
        }
        TextInputItem that = (TextInputItem) other;
        // Intrinsics.areEqual treats two nulls as equal, so two items with null labels, values or
        // icons can still match.
        if (!Intrinsics.areEqual(this.itemId, that.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onValueChange, that.onValueChange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeholder, that.placeholder)) {
            return false;
        }
        if (this.isPassword != that.isPassword) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, that.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onActivate, that.onActivate)) {
            return false;
        }
        if (this.useLauncherField != that.useLauncherField) {
            return false;
        }
        return Intrinsics.areEqual(this.keyboardOptions, that.keyboardOptions);
    }

    @Override
    public final int hashCode() {
        // Fields are combined in the same order that equals checks them, with 31 passed to each
        // combiner.
        int result = this.itemId.hashCode() * 31;
        int combineString = HashCombiner.combineString(result, 31, this.label);
        Action action = this.value;

        int combinedValue = ComposeUtil.hashWith(action, combineString, 31);

        Function1 callback = this.onValueChange;

        int combinedCallback = CommonUtils.hashCombineCallback(
                combinedValue, callback, 31);

        String stringField = this.placeholder;

        int combinedStringPlaceholder = HashCombiner.combineString(
                combinedCallback, 31, stringField);

        boolean booleanField = this.isPassword;

        int combinedPassword = HashCombiner.combineBoolean(
                combinedStringPlaceholder,
                31,
                booleanField);

        ConfigSpec2 configSpec2 = this.icon;

        int configHashCode;
        // A null icon adds 0 before the running hash is multiplied by 31 for the next field.
        if(configSpec2 == null) {
            configHashCode = 0;
        } else {
            configHashCode = configSpec2.hashCode();
        }
        // For example, with no icon this is just combinedPassword * 31, which then feeds the
        // onActivate step.
        int totalHash = (combinedPassword + configHashCode) * 31;

        Action action2 = this.onActivate;

        int combineAction = ComposeUtil.hashWith(action2, totalHash, 31);

        // keyboardOptions is added last with no further multiply, and its hashCode call requires
        // it to be non-null.
        return HashCombiner.combineBoolean(
                combineAction, 31,
                this.useLauncherField) + this.keyboardOptions.hashCode();
    }

    @Override
    public final String toString() {
        // The prefixes passed here and below lay out TextInput(itemId=…, label=…, value=…,
        // onValueChange=…, placeholder=…, isPassword=…, icon=…, …); the last fields are then
        // appended one at a time.
        StringBuilder builder = HashCombiner.startToString(
                         "TextInput(itemId=",

                            this.itemId, ", label=", this.label, ", value=");
        Action value = this.value;
        StringUtils.appendFields(builder, value, ", onValueChange=", this.onValueChange, ", placeholder=");
        StringUtils.appendFieldsBoolean(builder, this.placeholder, ", isPassword=", this.isPassword, ", icon=");
        builder.append(this.icon);
        builder.append(", ");
        builder.append("onActivate=");
        builder.append(this.onActivate);
        builder.append(", ");
        builder.append("useLauncherField=");
        builder.append(this.useLauncherField);
        builder.append(", ");
        builder.append("keyboardOptions=");
        builder.append(this.keyboardOptions);
        builder.append(")");
        return builder.toString();
    }
}
