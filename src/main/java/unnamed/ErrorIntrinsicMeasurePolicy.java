/*
 * Base MeasurePolicy whose four intrinsic-size methods, a, e, g and i, each throw
 * IllegalStateException carrying the stored message, whatever scope, children or size they
 * receive. They are final, so subclasses cannot override them and implement only the remaining
 * MeasurePolicy methods.
 */
package unnamed;

import java.util.List;

public abstract class ErrorIntrinsicMeasurePolicy implements MeasurePolicy {
    /**
     * Used as the text of every exception thrown by the four overrides.
     */
    public final String message;

    public ErrorIntrinsicMeasurePolicy(String message) {
        this.message = message;
    }

    @Override
    public final int a(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int e(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int g(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int i(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }
}
