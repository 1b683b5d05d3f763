/*
 * Receives either an HTTP response or the failed request with its IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResponseCallback {
    public abstract void onResponse(HttpResponse response);

    public abstract void onFailure(HttpRequest request, IOException exception);
}
