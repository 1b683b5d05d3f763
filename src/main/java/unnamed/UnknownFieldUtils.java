/*
 * Handles protobuf-lite unknown fields. getUnknownFields swaps the shared empty store for a new
 * mutable one before any write. mergeFieldFrom reads one field according to its wire type and
 * stores it under a tag rebuilt from the field number and wire type. Groups are read recursively
 * into their own store until the matching end-group tag, where the method returns false.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldUtils {

  public static UnknownFieldStore getUnknownFields(Object message) {
    LiteMessage protoLite = (LiteMessage) message;
    UnknownFieldStore unknownFields = protoLite.unknownFields;
    // EMPTY is a single shared instance, so a new store with room for 8 entries is attached to
    // this message before anything can be added.
    if (unknownFields == UnknownFieldStore.EMPTY) {
      unknownFields = new UnknownFieldStore(0, new int[8], new Object[8], true);
      protoLite.unknownFields = unknownFields;
    }
    return unknownFields;
  }

  public static boolean mergeFieldFrom(Object unknownFieldSetLite, FieldReader input)
      throws IOException {
    int tag = input.tag;
    ByteDecoder streamDecoder = (ByteDecoder) input.decoder;
    // Example: tag 26 gives field 26 >>> 3 = 3 and wire type 26 & 7 = 2, length-delimited.
    int fieldNumber = tag >>> 3;
    int wireType = tag & 7;
    UnknownFieldStore unknownFields = (UnknownFieldStore) unknownFieldSetLite;
    // The low three bits of a tag hold the wire type.
    switch (wireType) {
      case 0:
        input.requireWireType(0);
        long value = streamDecoder.readVarint64();
        unknownFields.storeField(0 | (fieldNumber << 3), value);
        return true;
      case 1:
        input.requireWireType(1);
        long value64 = streamDecoder.readFixed64();
        unknownFields.storeField(1 | (fieldNumber << 3), value64);
        return true;
      case 2:
        // Length-delimited values are read through the reader without a separate requireWireType
        // call.
        ByteSequence value2 = input.readBytes();
        unknownFields.storeField(2 | (fieldNumber << 3), value2);
        return true;
      case 3:
        UnknownFieldStore subUnknownFields = new UnknownFieldStore(0, new int[8], new Object[8], true);
        int endGroup = (fieldNumber << 3) | 4;

        // Nested fields are merged until readFieldNumber returns Integer.MAX_VALUE or a nested
        // call returns false on an end-group tag.
        while (input.readFieldNumber() != Integer.MAX_VALUE
            && mergeFieldFrom(subUnknownFields, input)) {}

        // For group field 5, the expected end tag is (5 << 3) | 4 = 44. Any other tag left on the
        // reader is rejected.
        if (endGroup != input.tag) {
          throw new InvalidMessageException(
              "Protocol message end-group tag did not match expected tag.");
        }

        // The finished nested store is frozen before it is stored in its parent.
        subUnknownFields.isMutable = false;
        unknownFields.storeField(3 | (fieldNumber << 3), subUnknownFields);
        return true;
      case 4:
        // End-group returns false so the enclosing group loop stops at this tag.
        return false;
      case 5:
        input.requireWireType(5);
        int value32 = streamDecoder.readFixed32();
        unknownFields.storeField(5 | (fieldNumber << 3), value32);
        return true;
      default:
        // Wire types 6 and 7 reach this branch and are rejected.
        throw InvalidMessageException.invalidWireType();
    }
  }

}
