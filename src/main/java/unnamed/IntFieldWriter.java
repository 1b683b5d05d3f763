/*
 * Launches by at once dispatching context.create(null, 0) as the result for the same request code.
 */
package unnamed;

public final class IntFieldWriter extends ResultRegistry {

    @Override // unnamed.ResultRegistry
    public final void launch(int requestCode, ComposeHelpersKt context, Object input) {
        dispatchResult(requestCode, context.create(null, 0));
    }
}
