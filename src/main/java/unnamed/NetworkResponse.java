/*
 * Immutable response record holding a status code, request and response times in milliseconds,
 * headers, an optional body and a delegate object, with value equality over all six fields.
 */
package unnamed;

public final class NetworkResponse {
    public final int code;
    public final long requestMillis;
    public final long responseMillis;
    public final Object delegate;
    public final xl5 headers;
    public final fw7 body;

    /**
     * No argument is checked. body and delegate may be null, but hashCode reads headers.a, so it
     * expects non-null headers.
     */
    public NetworkResponse(int code, long requestMillis, long responseMillis, xl5 headers, fw7 body, Object delegate) {
        this.code = code;
        this.requestMillis = requestMillis;
        this.responseMillis = responseMillis;
        this.headers = headers;
        this.body = body;
        this.delegate = delegate;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkResponse)) {
            return false;
        }
        NetworkResponse networkResponse = (NetworkResponse) obj;
        return this.code == networkResponse.code && this.requestMillis == networkResponse.requestMillis && this.responseMillis == networkResponse.responseMillis && ye4.p(this.headers, networkResponse.headers) && ye4.p(this.body, networkResponse.body) && ye4.p(this.delegate, networkResponse.delegate);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each step folds the next field into a running value with multiplier 31, starting from
        // code*31. For example, code 200 starts at 6200 before both times are mixed in.
        int codeHash = this.code * 31;
        int requestHash = HashSteps.mixLong(this.requestMillis, codeHash, 31);
        int responseHash = HashSteps.mixLong(this.responseMillis, requestHash, 31);
        int headersHash = HashUtil.mixValue(this.headers.a, responseHash, 31);
        fw7 body = this.body;
        // A null body or delegate adds 0. The body contributes only through the hash of its i
        // field.
        int bodyHash = (headersHash + (body == null ? 0 : body.i.hashCode())) * 31;
        Object obj = this.delegate;
        return bodyHash + (obj != null ? obj.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NetworkResponse(code=" + this.code + ", requestMillis=" + this.requestMillis + ", responseMillis=" + this.responseMillis + ", headers=" + this.headers + ", body=" + this.body + ", delegate=" + this.delegate + ")";
    }
}
