/*
 * Wrapper that makes a ClipDataBuilderApi31 key usable in hashed collections with a fixed path
 * label.
 */
package unnamed;

public final class WidgetPathPair {
    public final ClipDataBuilderApi31 key;

    public WidgetPathPair(ClipDataBuilderApi31 clipDataBuilderApi31) {
        this.key = clipDataBuilderApi31;
    }

    public boolean equals(Object other) {
        if (!(other instanceof WidgetPathPair)) {
            return false;
        }
        WidgetPathPair pair = (WidgetPathPair) other;
        // The literal comparison is always true, so equality depends on the key alone.
        return "/web-widgets/".equals("/web-widgets/") && pair.key.equals(this.key);
    }

    public int hashCode() {
        // XOR with a fixed constant keeps the hash consistent with equals, since both depend only
        // on the key.
        return this.key.hashCode() ^ 0x5c9b4f68;
    }

    public String toString() {
        return "Pair{" + "/web-widgets/" + " " + this.key + '}';
    }
}
