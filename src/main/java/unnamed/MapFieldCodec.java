/*
 * Works out the serialized byte size of a map field and merges two map fields. For size, each
 * entry is treated as a small message with the key under tag 1 and the value under tag 2, and the
 * size of each part depends on its declared field type. For merge, the target is copied when it is
 * not mutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class MapFieldCodec {

    // Serialized size of every entry of a map field
    public static int sizeOfMapField(int fieldNumber,
                                     Object mapField, Object defaultEntry) {
        // defaultEntry supplies, through its pipeline, the key and value types that pick each size
        // rule.
        final ImmutableMap map = (ImmutableMap) mapField;
        final SourceHolder metadata = (SourceHolder) defaultEntry;
        // An empty map takes no bytes at all, not even the outer tag.
        if (map.isEmpty()) return 0;
        int totalSize = 0;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            final Object key = entry.getKey();
            final Object value = entry.getValue();

            final int fieldTagSize = CodedSizes.tagSize(fieldNumber);
            final FieldInfo fieldInfo = metadata.pipeline;
            final FieldType keyType = (FieldType) fieldInfo.keyType;
            int hint = WireFormat.sizeHint;
            int keyTagSize = CodedSizes.tagSize(1);
            // A group is enclosed by a start tag and an end tag, so its tag size counts twice.
            if (keyType == FieldType.GROUP) {
                keyTagSize *= 2;
            }

            int keySize;
            int size;
            // Fixed-width types give a constant size after a null-check through getClass: 8 bytes
            // for Double and 64-bit Long cases, 4 for Float and 32-bit Integer cases, and 1 for
            // Boolean. Varint types depend on the value.
            switch (keyType.ordinal()) {
                case 0:
                    ((Double) key).getClass();
                    keySize = 8;
                    break;
                case 1:
                    ((Float) key).getClass();
                    keySize = 4;
                    break;
                case 2:
                    keySize = CodedSizes.int64Size((Long) key);
                    break;
                case 3:
                    keySize = CodedSizes.int64Size((Long) key);
                    break;
                case 4:
                    keySize = CodedSizes.int32Size((Integer) key);
                    break;
                case 5:
                    ((Long) key).getClass();
                    keySize = 8;
                    break;
                case 6:
                    ((Integer) key).getClass();
                    keySize = 4;
                    break;
                case 7:
                    ((Boolean) key).getClass();
                    keySize = 1;
                    break;
                case 8:
                    // Text held as an ItemList2 is counted as raw bytes: its length plus the
                    // varint that stores the length.
                    if (key instanceof ItemList2) {
                        size = ((ItemList2) key).size();
                        keySize = size + CodedSizes.varintSize(size);
                        break;
                    }
                    keySize = CodedSizes.stringSize((String) key);
                    break;
                case 9:
                    // This message type is counted without a length prefix, unlike case 10, which
                    // adds the varint size of the length.
                    keySize = ((MessageSizer) key).sizeOf(null);
                    break;
                case 10:
                    size = ((MessageSizer) key).sizeOf(null);
                    keySize = size + CodedSizes.varintSize(size);
                    break;
                case 11:
                    if (key instanceof ItemList2) {
                        size = ((ItemList2) key).size();
                        keySize = size + CodedSizes.varintSize(size);
                        break;
                    }
                    size = ((byte[]) key).length;
                    keySize = size + CodedSizes.varintSize(size);
                    break;
                case 12:
                    keySize = CodedSizes.varintSize((Integer) key);
                    break;
                case 13:
                    keySize = CodedSizes.int32Size((Integer) key);
                    break;
                case 14:
                    ((Integer) key).getClass();
                    keySize = 4;
                    break;
                case 15:
                    ((Long) key).getClass();
                    keySize = 8;
                    break;
                case 16: {
                    // zigzag encoding
                    int intValue = (Integer) key;
                    // The zigzag mapping turns small negative numbers into small varints, for
                    // example -1 becomes 1 and 1 becomes 2.
                    keySize = CodedSizes.varintSize(intValue >> 31 ^ intValue << 1);
                    break;
                }
                case 17: {
                    // zigzag encoding
                    long longValue = (Long) key;
                    keySize = CodedSizes.int64Size(longValue << 1 ^ longValue >> 63);
                    break;
                }
                default:
                    Unreachable.fail("There is no way to get here, but the compiler thinks otherwise.");
                    return 0;
            }
            // The key part is its encoded bytes plus the tag-1 header.
            final int keyEntrySize = keySize + keyTagSize;

            final FieldType valueType = (FieldType) fieldInfo.tag;
            int valueTagSize = CodedSizes.tagSize(2);
            if (valueType == FieldType.GROUP) {
                valueTagSize *= 2;
            }

            // Starts at 1 so a Boolean value, which never sets valueSize itself, counts as one
            // byte.
            int valueSize = 1;
            int size1;
            switch (valueType.ordinal()) {
                case 0:
                    ((Double) value).getClass();
                    valueSize = 8;
                    break;
                case 1:
                    ((Float) value).getClass();
                    valueSize = 4;
                    break;
                case 2:
                    valueSize = CodedSizes.int64Size((Long) value);
                    break;
                case 3:
                    valueSize = CodedSizes.int64Size((Long) value);
                    break;
                case 4:
                    valueSize = CodedSizes.int32Size((Integer) value);
                    break;
                case 5:
                    ((Long) value).getClass();
                    valueSize = 8;
                    break;
                case 6:
                    ((Integer) value).getClass();
                    valueSize = 4;
                    break;
                case 7:
                    ((Boolean) value).getClass();
                    break;
                case 8:
                    if (value instanceof ItemList2) {
                        size1 = ((ItemList2) value).size();
                        valueSize = CodedSizes.varintSize(size1) + size1;
                        break;
                    }
                    valueSize = CodedSizes.stringSize((String) value);
                    break;
                case 9:
                    valueSize = ((MessageSizer) value).sizeOf(null);
                    break;
                case 10:
                    size1 = ((MessageSizer) value).sizeOf(null);
                    valueSize = CodedSizes.varintSize(size1) + size1;
                    break;
                case 11:
                    if (value instanceof ItemList2) {
                        size1 = ((ItemList2) value).size();
                        valueSize = CodedSizes.varintSize(size1) + size1;
                        break;
                    }
                    size1 = ((byte[]) value).length;
                    valueSize = CodedSizes.varintSize(size1) + size1;
                    break;
                case 12:
                    valueSize = CodedSizes.varintSize((Integer) value);
                    break;
                case 13:
                    valueSize = CodedSizes.int32Size((Integer) value);
                    break;
                case 14:
                    ((Integer) value).getClass();
                    valueSize = 4;
                    break;
                case 15:
                    ((Long) value).getClass();
                    valueSize = 8;
                    break;
                case 16: {
                    // zigzag encoding
                    int intValue = (Integer) value;
                    valueSize = CodedSizes.varintSize(intValue >> 31 ^ intValue << 1);
                    break;
                }
                case 17: {
                    // zigzag encoding
                    long longValue = (Long) value;
                    valueSize = CodedSizes.int64Size(longValue >> 63 ^ longValue << 1);
                    break;
                }
                default:
                    Unreachable.fail("There is no way to get here, but the compiler thinks otherwise.");
                    return 0;
            }
            // Adds the value bytes, the tag-2 header and the key part to give the size of one
            // encoded entry.
            final int entrySize = valueSize + valueTagSize + keyEntrySize;
            // Adds this entry's size and the outer field's tag size into the running total.
            totalSize = StringFormat.accumulate(entrySize, entrySize, fieldTagSize, totalSize);
        }
        return totalSize;
    }

    // Merges source into target, copying target first when it is not mutable
    public static ImmutableMap mergeMaps(Object target, Object source) {
        ImmutableMap target2 = (ImmutableMap) target;
        final AbstractMap source2 = (ImmutableMap) source;
        // An empty source returns the target unchanged, even when it is not mutable.
        if (!source2.isEmpty()) {
            // The caller's non-mutable map is left untouched; the merge goes into a copy, and the
            // copy is what gets returned.
            if (!target2.mutable)
                target2 = target2.copy();
            target2.checkMutable();
            if (!source2.isEmpty()) {
                target2.putAll(source2);
            }
        }
        return target2;
    }
}
