/*
 * Immutable pair of an authorization code and its code verifier, compared, hashed and printed by
 * both fields together.
 */
package unnamed;

public final class AuthorizationCode implements AuthParams {
    public final String code;
    public final String codeVerifier;

    public AuthorizationCode(String str, String str2) {
        this.code = str;
        this.codeVerifier = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorizationCode)) {
            return false;
        }
        AuthorizationCode authorizationCode = (AuthorizationCode) obj;
        // Equal only to another AuthorizationCode whose two fields both match under Equality.same.
        return Equality.same(this.code, authorizationCode.code) && Equality.same(this.codeVerifier, authorizationCode.codeVerifier);
    }

    @Override
    public final int hashCode() {
        // Code hash times 31 plus verifier hash, so hashes 2 and 5 give 67; a null in either field
        // throws NullPointerException here.
        return this.codeVerifier.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return ComposeUtil.concat("Code(code=", this.code, ", codeVerifier=", this.codeVerifier, ")");
    }
}
