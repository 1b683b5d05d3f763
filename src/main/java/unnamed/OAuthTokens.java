/*
 * Immutable record of an OAuth token response: access token, optional refresh token, lifetime in
 * seconds, scope and token type. Instances are compared, hashed and printed field by field, so two
 * responses with the same values are interchangeable as map keys.
 */
package unnamed;

public final class OAuthTokens {
    public final String accessToken;
    public final String refreshToken;
    public final Long expiresInSeconds;
    public final String scope;
    public final String tokenType;

    public OAuthTokens(String accessToken, String refreshToken, Long expiresInSeconds, String scope, String tokenType) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresInSeconds = expiresInSeconds;
        this.scope = scope;
        this.tokenType = tokenType;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OAuthTokens) {
                OAuthTokens tokens = (OAuthTokens) other;
                // accessToken is compared with equals directly and so must be non-null here and in
                // hashCode; the four optional fields go through ye4.p.
                if (accessToken.equals(tokens.accessToken) && ye4.p(refreshToken, tokens.refreshToken) && ye4.p(expiresInSeconds, tokens.expiresInSeconds) && ye4.p(scope, tokens.scope) && ye4.p(tokenType, tokens.tokenType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the five fields in declaration order, where a null optional
        // field adds 0; with only accessToken set the result is accessToken.hashCode() times 31 to
        // the fourth power.
        int accessHash = accessToken.hashCode() * 31;
        String refresh = refreshToken;
        int withRefresh = (accessHash + (refresh == null ? 0 : refresh.hashCode())) * 31;
        Long expires = expiresInSeconds;
        int withExpiry = (withRefresh + (expires == null ? 0 : expires.hashCode())) * 31;
        String scopeValue = scope;
        int withScope = (withExpiry + (scopeValue == null ? 0 : scopeValue.hashCode())) * 31;
        String type = tokenType;
        return withScope + (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with null fields shown as the text null.
        StringBuilder sb = new StringBuilder("GoogleCalendarOAuthTokens(accessToken=");
        sb.append(accessToken);
        sb.append(", refreshToken=");
        sb.append(refreshToken);
        sb.append(", expiresInSeconds=");
        sb.append(expiresInSeconds);
        sb.append(", scope=");
        sb.append(scope);
        sb.append(", tokenType=");
        sb.append(tokenType);
        sb.append(")");
        return sb.toString();
    }
}
