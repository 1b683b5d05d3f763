/*
 * Holds what is needed to write one field of an object as a named property: the serialized name,
 * the reflected Field or an optional accessor Method, and the ValueAdapter that encodes the value.
 * serialize reads the value through the accessor when one is set and from the field otherwise,
 * writes the name, then passes the value to the adapter. The deserialized, isNullable and
 * isLenient flags are only stored by this class.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class PropertyBinding {
    public final String serializedName;
    public final Field field;
    public final String fieldName;
    public final boolean serialized;
    public final boolean deserialized;
    public final Method accessor;
    public final boolean nullSafe;
    public final ValueAdapter typeAdapter;
    public final ConversionContext context;
    public final TypeKey typeToken;
    public final boolean isNullable;
    public final boolean isLenient;

    public PropertyBinding(
            String serializedName,
            Field field,
            boolean serialized,
            boolean deserialized,
            Method accessor,
            boolean nullSafe,
            ValueAdapter typeAdapter,
            ConversionContext context,
            TypeKey typeToken,
            boolean isNullable,
            boolean isLenient) {
        this.accessor = accessor;
        this.nullSafe = nullSafe;
        this.typeAdapter = typeAdapter;
        this.context = context;
        this.typeToken = typeToken;
        this.isNullable = isNullable;
        this.isLenient = isLenient;
        this.serializedName = serializedName;
        this.field = field;
        // Throws a NullPointerException if field is null, even when an accessor is given.
        this.fieldName = field.getName();
        this.serialized = serialized;
        this.deserialized = deserialized;
    }

    /**
     * Writes this property of {@code source} into {@code writer}.
     */
    public final void serialize(ValueWriter writer, Object source)
            throws IllegalAccessException {
        // When serialized is false nothing is written, not even the name.
        if (this.serialized) {
            Method accessor = this.accessor;
            Object value;
            if (accessor != null) {
                try {
                    // The accessor is called with no arguments. An exception it throws becomes a
                    // SerializationError whose message names the accessor and whose cause is the
                    // original exception.
                    value = accessor.invoke(source, null);
                } catch (InvocationTargetException e) {
                    String message = CommonUtils.concat3(
                        "Accessor ",
                        MemberNames.describe(accessor, false),
                        " threw exception");
                    Throwable cause = e.getCause();
                    throw new SerializationError(message, cause);
                }
            } else {
                // Field access may throw IllegalAccessException, which propagates to the caller.
                value = this.field.get(source);
            }
            // Skip a property that refers back to its own owner.
            if (value != source) {
                // Reached only when value is not the identical object source; an equal but
                // distinct object is still written.
                writer.name(this.serializedName);
                boolean nullSafe = this.nullSafe;
                ValueAdapter typeAdapter = this.typeAdapter;
                // When nullSafe is false, the adapter is wrapped in an EnumOrMapAdapter built from
                // the context and the declared type; when it is true, the adapter is used as is.
                if (!nullSafe) {
                    Type type = this.typeToken.type;
                    ConversionContext context = this.context;
                    typeAdapter = new EnumOrMapAdapter(context, typeAdapter, type);
                }
                typeAdapter.write(writer, value);
            }
        }
    }
}
