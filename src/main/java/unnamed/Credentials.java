/*
 * Value pair of a username and a password, with equality and hashing over both fields; toString
 * prints both values, the password included.
 */
package unnamed;

public final class Credentials {
    public final String username;
    public final String password;

    public Credentials(String str, String str2) {
        this.username = str;
        this.password = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Credentials) {
                Credentials credentials = (Credentials) obj;
                // Both fields of this object are dereferenced, so a null username or password here
                // throws NullPointerException.
                if (!this.username.equals(credentials.username) || !this.password.equals(credentials.password)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked formula: 31 times the username hash, plus the password hash.
        return this.password.hashCode() + (this.username.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return SelectionStateKt.concat("Credentials(username=", this.username, ", password=", this.password, ")");
    }
}
