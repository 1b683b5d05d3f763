/*
 * Adapts an HTTP call's completion callbacks onto an Event, with mode choosing how a response
 * becomes a result. Failures in every mode complete the event with a ResultFailure wrapping the
 * throwable. On a successful response, mode 0 requires a non-null body, mode 1 accepts any body
 * including null, and other modes pass the whole response through. In modes 0 and 1, unsuccessful
 * responses become failures.
 */
package unnamed;

import java.lang.reflect.Method;

import org.retroachivements.api.RetroInterface;

public final class CallbackAdapter implements CompletionCallback {
    /**
     * 0, 1 or any other value; only onResponse treats them differently.
     */
    public final int mode;
    public final Event callback;

    public CallbackAdapter(Event event, int i) {
        this.mode = i;
        this.callback = event;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable th) {
        switch (this.mode) {
            case 0: {
                this.callback.complete(new ResultFailure(th));
                return;
            }
            case 1: {
                this.callback.complete(new ResultFailure(th));
                return;
            }
            default: {
                this.callback.complete(new ResultFailure(th));
                return;
            }
        }
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        switch (this.mode) {
            case 0: {
                if (response.raw.isSuccessful()) {
                    Object obj = response.body;
                    if (obj == null) {
                        // The error message names the interface class and the invoked method,
                        // taken from the InvocationTag in the request's tags; for a method getUser
                        // it reads the class name, ".getUser", then the null-body text.
                        ApiRequest request = call.request();
                        Object tag = InvocationTag.class.cast(request.tags.get(InvocationTag.class));
                        Method method = ((InvocationTag) tag).method;
                        StringBuilder sb = new StringBuilder("Response from ");
                        sb.append(RetroInterface.class.getName());
                        sb.append(".");
                        sb.append(method.getName());
                        sb.append(" was null but response body type was declared as non-null");
                        this.callback.complete(new ResultFailure((Throwable) new NullValueException(sb.toString())));
                        return;
                    }
                    this.callback.complete(obj);
                    return;
                }
                // An unsuccessful status becomes an IllegalStateFailure that carries the whole
                // response.
                this.callback.complete(new ResultFailure((Throwable) new IllegalStateFailure(response)));
                return;
            }
            case 1: {
                if (response.raw.isSuccessful()) {
                    this.callback.complete(response.body);
                    return;
                } else {
                    this.callback.complete(new ResultFailure((Throwable) new IllegalStateFailure(response)));
                    return;
                }
            }
            default: {
                // Other modes skip the success check and hand the raw response to the event's
                // consumer.
                this.callback.complete(response);
                return;
            }
        }
    }
}
