/*
 * Gson factory that answers for one registered class. create returns delegate, or a SubtypeAdapter
 * over this factory, when the requested type matches, and null otherwise, which Gson treats as not
 * handled. toString labels the two modes type and typeHierarchy.
 */
package unnamed;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory {

    // 0 matches the exact type only, any other value also matches subtypes
    public final int matchMode;

    public final Class<?> type;
    public final TypeAdapter<?> delegate;

    public SingleTypeAdapterFactory(Class<?> type, TypeAdapter<?> delegate, int matchMode) {
        this.matchMode = matchMode;
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        switch (matchMode) {
            case 0: {
                // Compares Class objects by identity, so a subclass of type gets null here.
                return type.a == this.type ? delegate : null;
            }
            default: {
                return this.type.isAssignableFrom(type.a) ? new SubtypeAdapter(this, type
                        .a) : null;
            }
        }
    }

    @Override
    public final String toString() {
        switch (matchMode) {
            case 0: {
                return "Factory[type=" + type.getName() + ",adapter=" + delegate + "]";
            }
            default: {
                return "Factory[typeHierarchy=" + type.getName() + ",adapter=" + delegate + "]";
            }
        }
    }
}
