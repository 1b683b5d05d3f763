/*
 * Undoes a registration identified by a string key when disposed, with kind choosing which global
 * store gets cleaned up.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class DisposableRegistration implements Disposable {
    public final int kind;
    public final String key;

    public DisposableRegistration(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public void dispose() {
        int kind = this.kind;
        String key = this.key;
        // Kind 0 releases the key from FileSource, kind 1 drops it from FeatureGate's entries and
        // pending maps and clears FeatureGate.activeKey under the ye4.p check, and any other kind
        // removes it from ItemRegistry.
        switch (kind) {
            case 0:
                FileSource.INSTANCE.release(key, false);
                break;
            case 1:
                LinkedHashMap map = FeatureGate.entries;

                FeatureGate.entries.remove(key);
                FeatureGate.pending.remove(key);
                if (ye4.p(FeatureGate.activeKey, key)) {
                    FeatureGate.activeKey = null;
                }
                break;
            default:
                // A null key is skipped only in this default branch; the other two branches pass
                // it on as is.
                if (key != null) {
                    ItemRegistry.items.remove(key);
                }
                break;
        }
    }
}
