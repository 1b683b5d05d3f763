/*
 * Token bucket configured by a positive rate and capacity, precomputing the starting token count
 * and the interval per token.
 */
package unnamed;

public final class TokenBucket {
    public final long capacity;
    public final float rate;
    public final double tokenInterval;
    public double lastRefillTime;
    public int tokens;

    public TokenBucket(float rate, long capacity) {
        CoroutineLauncher.checkArgument(capacity > 0);
        CoroutineLauncher.checkArgument(rate > 0.0f);
        this.capacity = capacity;
        this.rate = rate;
        this.lastRefillTime = 0.0d;
        // Computed in float and rounded; for example, capacity 2,000,000 and rate 3 give round(2 ×
        // 3) = 6 tokens.
        this.tokens = Math.round(capacity / 1.0E6f * rate);
        // For rate 3 this is about 333333.3, held in a double after float division.
        this.tokenInterval = 1.0E6f / rate;
    }

    public final boolean hasTokens() {
        return this.tokens != 0;
    }
}
