/*
 * Carries one ScraperMenu reference, fixed by the constructor and exposed as a final field.
 */
package unnamed;

public final class StateHolder5 {
    public final ScraperMenu state;

    public StateHolder5(ScraperMenu sm) {
        state = sm;
    }
}
