/*
 * Completes a CallFuture from a RemoteCall's callbacks. Kind 0 completes with the response body
 * and turns an unsuccessful raw response into an HttpStatusError, while any other kind completes
 * with the whole CallResponse.
 */
package unnamed;

public final class CompletableFutureCallback implements CompletionCallback {
    public final int kind;
    public final CallFuture future;

    public CompletableFutureCallback(CallFuture callFuture, int i) {
        this.kind = i;
        this.future = callFuture;
    }

    @Override
    public final void onFailure(RemoteCall remoteCall, Throwable th) {
        int i = this.kind;
        CallFuture callFuture = this.future;
        // Both branches fail the future with the same throwable, so kind makes no difference on
        // failure.
        switch (i) {
            case 0:
                callFuture.completeExceptionally(th);
                return;
            default:
                callFuture.completeExceptionally(th);
                return;
        }
    }

    @Override
    public final void onSuccess(RemoteCall remoteCall, CallResponse callResponse) {
        int i = this.kind;
        CallFuture callFuture = this.future;
        switch (i) {
            case 0:
                RawResponse rawResponse = callResponse.raw;
                if (rawResponse.isSuccessful()) {
                    callFuture.complete(callResponse.body);
                    return;
                } else {
                    callFuture.completeExceptionally(new HttpStatusError(callResponse));
                    return;
                }
            default:
                // Completes even when the raw response is unsuccessful, so a caller holding such a
                // future has to check the status itself.
                callFuture.complete(callResponse);
                return;
        }
    }
}
