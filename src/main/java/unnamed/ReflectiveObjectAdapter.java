/*
 * Reads and writes objects as name-keyed JSON, using a map from property name to PropertyBinding.
 * read() creates an instance, sends each incoming name to readField when a deserialized binding
 * exists, skips the rest, and returns the result of finishInstance. write() serializes every
 * binding in the map's insertion order. Subclasses decide how instances are created, filled and
 * finished.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class ReflectiveObjectAdapter extends TypeAdapterBase {
    public final LinkedHashMap boundFields;

    public ReflectiveObjectAdapter(LinkedHashMap linkedHashMap) {
        this.boundFields = linkedHashMap;
    }

    @Override
    public final Object read(xg4 jsonReader) {
        // a null value in the input reads as null
        if (jsonReader.e0() == 9) {
            jsonReader.a0();
            return null;
        }
        // createInstance runs once per non-null value, before any field is read.
        Object object = createInstance();
        try {
            jsonReader.d();
            while (jsonReader.w()) {
                String string = jsonReader.Y();
                PropertyBinding adapterBoundProperty = (PropertyBinding)this.boundFields.get(string);
                // Unknown names, and bindings whose deserialized flag is false, both go to k0()
                // instead of readField.
                if (adapterBoundProperty != null && adapterBoundProperty.deserialized) {
                    this.readField(object, jsonReader, adapterBoundProperty);
                    continue;
                }
                jsonReader.k0();
            }
        }
        catch (IllegalStateException illegalStateException) {
            throw new zg4(illegalStateException);
        }
        catch (IllegalAccessException illegalAccessException) {
            // An access failure in readField is passed to ThrowingStub.throwUnexpected along with
            // its cause.
            ReflectionAccessor accessor = ReflectionLogger.accessor;
            ThrowingStub.throwUnexpected("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    illegalAccessException);
            return null;
        }
        // Reached only after the loop ends without an exception.
        jsonReader.l();
        return this.finishInstance(object);
    }

    @Override
    public final void write(gh4 jsonWriter, Object object) {
        // A null object is written through r(), and no fields are visited.
        if (object == null) {
            jsonWriter.r();
            return;
        }
        jsonWriter.e();
        try {
            // LinkedHashMap iterates in insertion order, so the output field order follows the
            // order of the map.
            Iterator iterator = this.boundFields.values().iterator();
            while (iterator.hasNext()) {
                PropertyBinding adapterBoundProperty = (PropertyBinding)iterator.next();
                adapterBoundProperty.serialize(jsonWriter, object);
            }
        }
        catch (IllegalAccessException illegalAccessException) {
            ReflectionAccessor accessor = ReflectionLogger.accessor;
            ThrowingStub.throwUnexpected("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    illegalAccessException);
            return;
        }
        jsonWriter.l();
    }

    public abstract Object createInstance();

    public abstract Object finishInstance(Object instance);

    public abstract void readField(Object instance, xg4 jsonReader, PropertyBinding property)
            throws IllegalAccessException;
}
