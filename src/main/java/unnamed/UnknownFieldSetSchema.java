/*
 * Schema operations over a message's unknown-field set. It merges through UnknownFieldMerge,
 * compares and hashes by that set alone, computes the serialized size per entry and caches it on
 * the set, and makes new messages from a default instance.
 */
package unnamed;

public final class UnknownFieldSetSchema implements ViewHolderBinder {
    public final DefaultInstanceHolder defaultInstance;
    public final UnknownFieldUtils fieldAccessor;
    public final ExtensionSchema extensionSchema;

    public UnknownFieldSetSchema(UnknownFieldUtils unknownFieldUtils, ExtensionSchema extensionSchema, DefaultInstanceHolder defaultInstanceHolder) {
        this.fieldAccessor = unknownFieldUtils;
        // A null extension schema throws NullPointerException after fieldAccessor has already been
        // assigned.
        if (extensionSchema == null) {
            throw null;
        }
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstanceHolder;
    }

    @Override // unnamed.ViewHolderBinder
    public final boolean isAttached(Object message) {
        this.extensionSchema.getClass();
        StringBuilderUtils.reject(message);
        throw null;
    }

    @Override // unnamed.ViewHolderBinder
    public final void recycle(Object message) {
        this.fieldAccessor.getClass();
        ((MessageLite) message).unknownFields.mutable = false;
        this.extensionSchema.getClass();
        StringBuilderUtils.reject(message);
        throw null;
    }

    @Override // unnamed.ViewHolderBinder
    public final MessageLite createKey() {
        DefaultInstanceHolder instance = this.defaultInstance;
        if (instance instanceof MessageLite) {
            // A MessageLite default supplies the new instance directly.
            return ((MessageLite) instance).newInstance();
        }
        return ((MessageBuilder) ((MessageLite) instance).newBuilder(5)).buildPartial();
    }

    @Override // unnamed.ViewHolderBinder
    public final void bind(Object message, Object other) {
        UnknownFieldMerge.merge(this.fieldAccessor, message, other);
    }

    @Override // unnamed.ViewHolderBinder
    public final void setListener(Object message, ClipDataBuilderApi31 writer) {
        this.extensionSchema.getClass();
        StringBuilderUtils.reject(message);
        throw null;
    }

    @Override // unnamed.ViewHolderBinder
    public final boolean areItemsSame(MessageLite messageLite, MessageLite messageLite2) {
        this.fieldAccessor.getClass();
        // Two messages match here whenever their unknown-field sets are equal, whatever their
        // other fields hold.
        if (!messageLite.unknownFields.equals(messageLite2.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override // unnamed.ViewHolderBinder
    public final int getItemType(MessageLite messageLite) {
        this.fieldAccessor.getClass();
        // Uses the set's own hash, consistent with areItemsSame.
        return messageLite.unknownFields.hashCode();
    }

    @Override // unnamed.ViewHolderBinder
    public final int getItemSpan(MessageLite messageLite) {
        this.fieldAccessor.getClass();
        UnknownFieldSet unknownFields = messageLite.unknownFields;
        int memoizedSize = unknownFields.memoizedSize;
        // A value of -1 means not yet computed; any other value is returned as cached.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        for (int i = 0; i < unknownFields.count; i++) {
            int tag = unknownFields.tags[i];
            // A tag stores the field number above three wire-type bits, so tag 802 gives field
            // number 100.
            int fieldNumber = tag >>> 3;
            ItemList2 value = (ItemList2) unknownFields.values[i];
            int tagSize = CodedOutput.computeTagSize(1);
            int groupTagsSize = tagSize * 2;
            int typeIdTagSize = CodedOutput.computeTagSize(2);
            int fieldNumberSize = CodedOutput.computeVarintSize(fieldNumber);
            // Each entry costs two tags for field 1, a tag for field 2, the field number as a
            // varint and the value as message field 3, following the protobuf MessageSet item
            // layout.
            int computeMessageSize = CodedOutput.computeMessageSize(3, value) + typeIdTagSize + fieldNumberSize;
            size += computeMessageSize + groupTagsSize;
        }
        // Caches the total so later calls skip the loop.
        unknownFields.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ViewHolderBinder
    public final void write(Object message, Reader reader, ExtensionRegistryHolder registry) {
        this.fieldAccessor.getClass();
        UnknownFieldUtils.getUnknownFields(message);
        this.extensionSchema.getClass();
        message.getClass();
        throw new ClassCastException();
    }
}
