/*
 * Contract for one HTTP exchange: writing request headers and body, flushing and finishing, then
 * reading response headers, body, length and trailers, with cancel.
 */
package unnamed;

import java.io.IOException;

public interface ExchangeCodec {
    Source openResponseBodySource(HttpResponse httpResponse);

    void finishRequest();

    ByteSink createRequestBody(HttpRequest request, long contentLength);

    void cancel();

    long reportedContentLength(HttpResponse httpResponse);

    ResponseBuilder readResponseHeaders(boolean z);

    HttpHeaders trailers();

    void writeRequestHeaders(HttpRequest request) throws IOException;

    void flushRequest();
}
