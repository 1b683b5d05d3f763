/*
 * Immutable holder pairing a KeyRequest with a CollectorSource, both set in the constructor.
 */
package unnamed;

public final class Pair2 {
    public final KeyRequest request;
    public final CollectorSource source;

    public Pair2(KeyRequest sessionUpdate, CollectorSource sessionUpdate2) {
        this.request = sessionUpdate;
        this.source = sessionUpdate2;
    }
}
