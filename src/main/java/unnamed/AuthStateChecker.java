/*
 * Reports authentication by asking the held session holder for its current session and returning
 * whether that session is valid.
 */
package unnamed;

public final class AuthStateChecker implements AuthStatus {
    public SizedContent content;
    public final SessionHolder sessionHolder;

    public AuthStateChecker(SizedContent content, SessionHolder sessionHolder) {
        this.content = content;
        this.sessionHolder = sessionHolder;
    }

    @Override
    public final boolean isAuthenticated() {
        return this.sessionHolder.session().isValid();
    }
}
