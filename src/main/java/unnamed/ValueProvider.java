package unnamed;

/**
 * Exposes a current value together with a Timeline for that value.
 */
public interface ValueProvider {
    Object getValue();

    Timeline getValueFlow();
}
