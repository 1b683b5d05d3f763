/*
 * One TypeAdapterBase that behaves in three ways, chosen by the constructor and recorded in kind,
 * reusing its three Object fields with a different meaning for each. Kind 2 maps enum constants to
 * and from strings through three hash maps. Kind 1 wraps a delegate adapter with the factory and
 * the declared type, and on write may swap in the adapter for the value's runtime class. Kind 0
 * reads and writes a Map through two kind-1 wrappers, one for keys and one for values, plus an
 * InstanceCreator that supplies the empty map.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.security.AccessController;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class EnumOrMapAdapter extends TypeAdapterBase {
    /**
     * Selects the path in read and write: 2 for enums, 1 for the runtime-type wrapper and 0 for
     * maps; any value other than 0 or 1 takes the enum path.
     */
    public final int kind;
    /**
     * Kind 2: serialized name or alternate to constant. Kind 1: the AdapterFactory. Kind 0: the
     * key wrapper.
     */
    public final Object nameToConstant;
    /**
     * Kind 2: toString text to constant, used as the read fallback. Kind 1: the delegate adapter.
     * Kind 0: the value wrapper.
     */
    public final Object stringToConstant;
    /**
     * Kind 2: constant to the name that is written. Kind 1: the declared Type. Kind 0: the
     * InstanceCreator for the result map.
     */
    public final Object constantToName;

    public EnumOrMapAdapter(final Class clazz) {
        this.kind = 2;
        this.nameToConstant = new HashMap<Object, Object>();
        this.stringToConstant = new HashMap<Object, Object>();
        this.constantToName = new HashMap<Object, Object>();
        try {
            // Every field returned by EnumFieldsAction is read statically and cast to Enum, so the
            // action must yield only constant fields; the lookup runs under
            // AccessController.doPrivileged.
            for (final Field field : (Field[])AccessController.doPrivileged(new EnumFieldsAction(clazz))) {
                final Enum enum1 = (Enum)field.get(null);
                final String name = enum1.name();
                final String string = enum1.toString();
                final ConstantName annotation = field.getAnnotation(ConstantName.class);
                // With a ConstantName annotation, its value and each alternate all read back to
                // this constant, but only the value is written; without it, name() serves both
                // ways. For RED annotated with value "red" and alternate "r", reading "red" or "r"
                // gives RED and writing RED gives "red". When two constants share a string, the
                // later field overwrites the earlier entry.
                if (annotation != null) {
                    final String value = annotation.value();
                    final String[] alternate = annotation.alternate();
                    for (int length = alternate.length, i = 0; i < length; ++i) {
                        ((HashMap)this.nameToConstant).put(alternate[i], enum1);
                    }
                    ((HashMap)this.nameToConstant).put(value, enum1);
                    ((HashMap)this.stringToConstant).put(string, enum1);
                    ((HashMap)this.constantToName).put(enum1, value);
                }
                else {
                    ((HashMap)this.nameToConstant).put(name, enum1);
                    ((HashMap)this.stringToConstant).put(string, enum1);
                    ((HashMap)this.constantToName).put(enum1, name);
                }
            }
        }
        catch (IllegalAccessException cause) {
            // A failed field read is rethrown unchecked as an AssertionError that keeps the
            // original cause.
            throw new AssertionError(cause);
        }
    }

    public EnumOrMapAdapter(final AdapterFactory a, final TypeAdapterBase d, final Type f) {
        this.kind = 1;
        this.nameToConstant = a;
        this.stringToConstant = d;
        this.constantToName = f;
    }

    public EnumOrMapAdapter(final AdapterContext adapterContext, final AdapterFactory adapterFactory, final Type type, final TypeAdapterBase typeAdapterBase, final Type type2, final TypeAdapterBase typeAdapterBase2, final InstanceCreator instanceCreator) {
        this.kind = 0;
        // The key and value adapters are each wrapped as kind 1, so written map values get
        // runtime-type resolution; read unwraps them and calls the inner delegates directly.
        this.nameToConstant = new EnumOrMapAdapter(adapterFactory, typeAdapterBase, type);
        this.stringToConstant = new EnumOrMapAdapter(adapterFactory, typeAdapterBase2, type2);
        this.constantToName = instanceCreator;
    }

    @Override
    public final Object read(final TokenReader peekingReader) {
        switch (this.kind) {
            default -> {
                // Token 9 is skipped and yields null, the same as in the map path.
                if (peekingReader.peekToken() == 9) {
                    peekingReader.skipValue();
                    return null;
                }
                final String nextString = peekingReader.nextString();
                // Serialized names are tried first, then toString text; a string matching neither
                // gives null rather than an error.
                Enum e = (Enum)((HashMap)this.nameToConstant).get(nextString);
                if (e == null) {
                    e = (Enum)((HashMap)this.stringToConstant).get(nextString);
                }
                return e;
            }
            case 0 -> {
                // Unwraps the kind-1 wrappers to reach the raw value and key adapters.
                final TypeAdapterBase typeAdapterBase = (TypeAdapterBase)((EnumOrMapAdapter)this.stringToConstant).stringToConstant;
                final TypeAdapterBase typeAdapterBase2 = (TypeAdapterBase)((EnumOrMapAdapter)this.nameToConstant).stringToConstant;
                final int peekToken = peekingReader.peekToken();
                if (peekToken == 9) {
                    peekingReader.skipValue();
                    return null;
                }
                final Map map = (Map)((InstanceCreator)this.constantToName).createInstance();
                // Token 1 makes the map arrive as an array of two-element arrays, each a key then
                // a value, e.g. [[k1,v1],[k2,v2]]; any other non-null token is read as an object
                // whose property names are the keys.
                if (peekToken == 1) {
                    peekingReader.beginArray();
                    while (peekingReader.hasNext()) {
                        peekingReader.beginArray();
                        final Object read = typeAdapterBase2.read(peekingReader);
                        // Map.put returns the previous value, so a repeated key fails the whole
                        // read with DuplicateKeyException naming that key.
                        if (map.put(read, typeAdapterBase.read(peekingReader)) != null) {
                            throw new DuplicateKeyException("duplicate key: " + read);
                        }
                        peekingReader.endArray();
                    }
                    peekingReader.endArray();
                }
                else {
                    peekingReader.beginObject();
                    while (peekingReader.hasNext()) {
                        JsonSupport.INSTANCE.getClass();
                        // Turn the pending property name into a value so the key adapter can read it
                        if (peekingReader instanceof TreeTokenReader) {
                            final TreeTokenReader treeReader = (TreeTokenReader)peekingReader;
                            // Tree readers hold parsed elements on a stack: the next entry comes
                            // from the iterator on top, its value is pushed and then its key, so
                            // the key sits on top and the key adapter consumes it first.
                            treeReader.expect(5);
                            final Map.Entry entry = (Map.Entry)((Iterator)treeReader.peekStack()).next();
                            treeReader.push(entry.getValue());
                            treeReader.push(new PrimitiveElement((String)entry.getKey()));
                        }
                        else {
                            // A cached peeked of 0 is first filled by doPeek; each of the three
                            // name states is then rewritten to a matching value state, so the key
                            // adapter reads the name as a plain value, and any other state reports
                            // an error naming the token and reader location.
                            int peeked = peekingReader.peeked;
                            if (peeked == 0) {
                                peeked = peekingReader.doPeek();
                            }
                            if (peeked == 13) {
                                peekingReader.peeked = 9;
                            }
                            else if (peeked == 12) {
                                peekingReader.peeked = 8;
                            }
                            else if (peeked == 14) {
                                peekingReader.peeked = 10;
                            }
                            else {
                                Errors.fail("Expected a name but was ", AnimationModifierNode.describeToken(peekingReader.peekToken()), peekingReader.locationString());
                            }
                        }
                        // Key and then value are read for each property, which relies on the step
                        // above having turned the name into a value.
                        final Object read2 = typeAdapterBase2.read(peekingReader);
                        if (map.put(read2, typeAdapterBase.read(peekingReader)) != null) {
                            throw new DuplicateKeyException("duplicate key: " + read2);
                        }
                    }
                    peekingReader.endObject();
                }
                return map;
            }
            case 1 -> {
                // Reading never consults the runtime type; the declared delegate does all the
                // work.
                return ((TypeAdapterBase)this.stringToConstant).read(peekingReader);
            }
        }
    }

    @Override
    public final void write(final TokenWriter jsonWriter, final Object o) {
        switch (this.kind) {
            default -> {
                final Enum e = (Enum)o;
                String s;
                // A null constant, or a constant missing from constantToName, passes null to
                // value.
                if (e == null) {
                    s = null;
                }
                else {
                    s = (String)((HashMap)this.constantToName).get(e);
                }
                jsonWriter.value(s);
            }
            case 0 -> {
                final Map<?, ?> map = (Map<?, ?>)o;
                final EnumOrMapAdapter enumOrMapAdapter = (EnumOrMapAdapter)this.stringToConstant;
                if (map == null) {
                    jsonWriter.nullValue();
                }
                else {
                    // Entries are written as object properties, and keys become
                    // String.valueOf, so non-string keys lose their type.
                    jsonWriter.beginObject();
                    for (final Map.Entry<?, ?> entry : map.entrySet()) {
                        jsonWriter.name(String.valueOf(entry.getKey()));
                        enumOrMapAdapter.write(jsonWriter, entry.getValue());
                    }
                    jsonWriter.endObject();
                }
            }
            case 1 -> {
                final TypeAdapterBase delegate = (TypeAdapterBase)this.stringToConstant;
                Type type = (Type)this.constantToName;
                // The runtime class replaces the declared type only for a non-null value whose
                // declared type is a plain Class or a TypeVariable; parameterized and other types
                // keep the declared type.
                if (o != null && (type instanceof Class || type instanceof TypeVariable)) {
                    type = o.getClass();
                }
                TypeAdapterBase adapter = delegate;
                // Reference comparison: if nothing was replaced, or the runtime class is the same
                // Class object as the declared type, the delegate is used unchanged. A value of
                // class Dog declared as Animal looks up the Dog adapter instead.
                if (type != this.constantToName) {
                    final TypeAdapterBase runtimeAdapter = ((AdapterFactory)this.nameToConstant).getAdapter(new TypeToken(type));
                    if (runtimeAdapter instanceof ReflectiveObjectAdapter) {
                        TypeAdapterBase typeAdapterBase;
                        // Follows the DelegatingAdapter chain to the declared type's innermost
                        // adapter, stopping at a wrapper that delegates to itself; a null link
                        // means the chain is not yet resolved, so an error is reported and nothing
                        // is written.
                        for (typeAdapterBase = delegate; typeAdapterBase instanceof DelegatingAdapter; typeAdapterBase = ((DelegatingAdapter)typeAdapterBase).delegate) {
                            final TypeAdapterBase delegate2 = ((DelegatingAdapter)typeAdapterBase).delegate;
                            if (delegate2 == null) {
                                CoroutineErrors.reportError("Adapter for type with cyclic dependency has been used before dependency has been resolved");
                                return;
                            }
                            if (delegate2 == typeAdapterBase) {
                                break;
                            }
                        }
                        // Prefer the runtime type's adapter only when the declared one is reflective too
                        if (typeAdapterBase instanceof ReflectiveObjectAdapter) {
                            adapter = runtimeAdapter;
                        }
                    }
                    else {
                        // An adapter for the runtime type that is not reflective is always
                        // preferred over the declared one.
                        adapter = runtimeAdapter;
                    }
                }
                adapter.write(jsonWriter, o);
            }
        }
    }
}
