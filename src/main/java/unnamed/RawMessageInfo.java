/*
 * Keeps a default instance, an info string and an objects array, and decodes a flags value from
 * the front of the info string once, at construction.
 */
package unnamed;

public final class RawMessageInfo {
    public final MessageBase defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are packed into the leading chars, 13 bits per char below 0xD800.
        char firstChar = info.charAt(0);
        // An empty info string throws at charAt(0), and so does a string whose chars all sit at or
        // above 55296, because the loop then runs past the end.
        if (firstChar < 55296) {
            this.flags = firstChar;
            return;
        }
        // For example, leading chars 0xE001 then 0x0002: 0xE001 & 8191 gives 1, the next char is
        // below 55296, so flags = 1 | (2 << 13) = 16385.
        int value = firstChar & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int nextIndex = index + 1;
            char nextChar = info.charAt(index);
            if (nextChar < 55296) {
                this.flags = value | (nextChar << shift);
                return;
            }
            value |= (nextChar & 8191) << shift;
            shift += 13;
            index = nextIndex;
        }
    }
}
