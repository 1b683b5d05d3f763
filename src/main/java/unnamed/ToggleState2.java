/*
 * Holds a fixed enabled flag, an atomic pending slot that starts empty, and a snapshot float
 * progress starting at 0, which Compose readers observe for recomposition.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import java.util.concurrent.atomic.AtomicReference;

public final class ToggleState2 {

    public final boolean enabled;
    public final AtomicReference pending;
    public final MutableFloatState progress;

    public ToggleState2(boolean enabled) {
        this.enabled = enabled;
        this.pending = new AtomicReference<>(null);
        this.progress = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
    }

}
