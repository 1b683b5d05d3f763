/*
 * Builds, once at class load, a fixed set of adapters and factories for common JDK types, each
 * exposed as a public static final field. Each adapter is built from an integer code. Most are
 * then bound to a single class by a SingleTypeFactory, or to a primitive and its wrapper by a
 * PrimitiveFactory, and a few are exposed bare. Everything is created in the static initializer,
 * so every field is set before any is read and one instance of each is shared by all users.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Declared abstract and holding only static fields, the class is used through its constants alone.
 */
public abstract class to8 {
    public static final SingleTypeFactory CLASS;
    public static final SingleTypeFactory BIT_SET;
    public static final PrimitiveAdapter BOOLEAN_FACTORY;
    public static final PrimitiveFactory BOOLEAN;
    public static final PrimitiveFactory BYTE;
    public static final PrimitiveFactory SHORT;
    public static final PrimitiveFactory INTEGER;
    public static final SingleTypeFactory ATOMIC_INTEGER;
    public static final SingleTypeFactory ATOMIC_BOOLEAN;
    public static final SingleTypeFactory ATOMIC_INTEGER_ARRAY;
    public static final PrimitiveAdapter LONG;
    public static final PrimitiveFactory CHARACTER;
    public static final PrimitiveAdapter DOUBLE;
    public static final PrimitiveAdapter FLOAT;
    public static final PrimitiveAdapter NUMBER;
    public static final SingleTypeFactory STRING;
    public static final SingleTypeFactory STRING_BUILDER;
    public static final SingleTypeFactory STRING_BUFFER;
    public static final SingleTypeFactory URL;
    public static final SingleTypeFactory URI;
    public static final SingleTypeFactory INET_ADDRESS;
    public static final SingleTypeFactory UUID;
    public static final SingleTypeFactory CURRENCY;
    public static final NumberFactory CALENDAR;
    public static final SingleTypeFactory LOCALE;
    public static final PrimitiveAdapter ENUM_ADAPTER;
    public static final SingleTypeFactory ENUM_FACTORY;
    public static final AdapterGroup ANY_FACTORY;

    static {
        PrimitiveAdapter adapter13 = new PrimitiveAdapter(13);
        Class<Class> honorsClass = Class.class;
        // Class, BitSet, the three atomic types and Currency have their adapters wrapped with
        // nullSafe before binding, while String, StringBuilder, StringBuffer, URL, URI,
        // InetAddress, UUID, Locale and the enum type are bound directly.
        CLASS = new SingleTypeFactory(honorsClass, adapter13.nullSafe(), 0);
        PrimitiveAdapter adapter23 = new PrimitiveAdapter(23);
        Class<BitSet> honorsBitSet = BitSet.class;
        BIT_SET = new SingleTypeFactory(honorsBitSet, adapter23.nullSafe(), 0);
        PrimitiveAdapter adapter24 = new PrimitiveAdapter(24);
        // BOOLEAN_FACTORY is a bare adapter with code 25, separate from the code 24 adapter that
        // BOOLEAN binds; despite its name it is an adapter, not a factory.
        BOOLEAN_FACTORY = new PrimitiveAdapter(25);
        // Each PrimitiveFactory receives both the primitive and the wrapper class together with a
        // single adapter.
        BOOLEAN = new PrimitiveFactory(boolean.class, Boolean.class, adapter24);
        PrimitiveAdapter adapter26 = new PrimitiveAdapter(26);
        BYTE = new PrimitiveFactory(byte.class, Byte.class, adapter26);
        PrimitiveAdapter adapter27 = new PrimitiveAdapter(27);
        SHORT = new PrimitiveFactory(short.class, Short.class, adapter27);
        PrimitiveAdapter adapter28 = new PrimitiveAdapter(28);
        INTEGER = new PrimitiveFactory(int.class, Integer.class, adapter28);
        // The two atomic scalars use AtomicAdapter codes 1 and 0, whereas AtomicIntegerArray uses
        // PrimitiveAdapter code 3.
        AtomicAdapter adapter1 = new AtomicAdapter(1);
        Class<AtomicInteger> honorsAtomicInteger = AtomicInteger.class;
        ATOMIC_INTEGER = new SingleTypeFactory(honorsAtomicInteger, adapter1.nullSafe(), 0);
        AtomicAdapter adapter0 = new AtomicAdapter(0);
        Class<AtomicBoolean> honorsAtomicBoolean = AtomicBoolean.class;
        ATOMIC_BOOLEAN = new SingleTypeFactory(honorsAtomicBoolean, adapter0.nullSafe(), 0);
        PrimitiveAdapter adapter3 = new PrimitiveAdapter(3);
        Class<AtomicIntegerArray> honorsAtomicIntArray = AtomicIntegerArray.class;
        ATOMIC_INTEGER_ARRAY = new SingleTypeFactory(honorsAtomicIntArray, adapter3.nullSafe(), 0);
        // LONG, and below it DOUBLE, FLOAT and NUMBER, are exposed as bare adapters with codes 4,
        // 9, 10 and 11.
        LONG = new PrimitiveAdapter(4);
        PrimitiveAdapter adapter7 = new PrimitiveAdapter(7);
        CHARACTER = new PrimitiveFactory(char.class, Character.class, adapter7);
        // adapter8 is created here but bound to String only after the three bare numeric adapters.
        PrimitiveAdapter adapter8 = new PrimitiveAdapter(8);
        DOUBLE = new PrimitiveAdapter(9);
        FLOAT = new PrimitiveAdapter(10);
        NUMBER = new PrimitiveAdapter(11);
        STRING = new SingleTypeFactory(String.class, adapter8, 0);
        PrimitiveAdapter adapter12 = new PrimitiveAdapter(12);
        STRING_BUILDER = new SingleTypeFactory(StringBuilder.class, adapter12, 0);
        PrimitiveAdapter adapter14 = new PrimitiveAdapter(14);
        STRING_BUFFER = new SingleTypeFactory(StringBuffer.class, adapter14, 0);
        PrimitiveAdapter adapter15 = new PrimitiveAdapter(15);
        URL = new SingleTypeFactory(URL.class, adapter15, 0);
        PrimitiveAdapter adapter16 = new PrimitiveAdapter(16);
        URI = new SingleTypeFactory(URI.class, adapter16, 0);
        PrimitiveAdapter adapter17 = new PrimitiveAdapter(17);
        // INET_ADDRESS and ENUM_FACTORY pass 1 as the last SingleTypeFactory argument, while the
        // others pass 0.
        INET_ADDRESS = new SingleTypeFactory(InetAddress.class, adapter17, 1);
        PrimitiveAdapter adapter18 = new PrimitiveAdapter(18);
        UUID = new SingleTypeFactory(UUID.class, adapter18, 0);
        PrimitiveAdapter adapter19 = new PrimitiveAdapter(19);
        CURRENCY = new SingleTypeFactory(Currency.class, adapter19.nullSafe(), 0);
        PrimitiveAdapter adapter20 = new PrimitiveAdapter(20);
        // CALENDAR is a NumberFactory built from code 20 with argument 1 and is not bound to a
        // class here.
        CALENDAR = new NumberFactory(adapter20, 1);
        PrimitiveAdapter adapter21 = new PrimitiveAdapter(21);
        LOCALE = new SingleTypeFactory(Locale.class, adapter21, 0);
        PrimitiveAdapter adapter22 = new PrimitiveAdapter(22);
        // The code 22 adapter is exposed both bare and inside ENUM_FACTORY, so the two share one
        // instance.
        ENUM_ADAPTER = adapter22;
        ENUM_FACTORY = new SingleTypeFactory(EnumType.class, adapter22, 1);
        // ANY_FACTORY is an AdapterGroup built from code 5 alone.
        ANY_FACTORY = new AdapterGroup(5);
    }
}
