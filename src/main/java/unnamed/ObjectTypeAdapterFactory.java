/*
 * Gson factory that creates an ObjectTypeAdapter, built with the stored variant, only when the
 * requested raw type is exactly Object; for any other type it returns null, which tells Gson to
 * try its other factories.
 */
package unnamed;

public final class ObjectTypeAdapterFactory implements TypeAdapterFactory {
    public final int variant;

    public ObjectTypeAdapterFactory(int i) {
        this.variant = i;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        if (typeToken.rawType == Object.class) {
            return new ObjectTypeAdapter(gson, this.variant);
        }
        return null;
    }
}
