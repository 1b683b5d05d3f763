package unnamed;

/**
 * Single-method test deciding whether a given MatchCandidate matches.
 */
public interface Matcher2 {
    boolean matches(MatchCandidate entry);
}
