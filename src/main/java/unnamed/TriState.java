package unnamed;

/**
 * Three-valued flag: yes, no, or not yet initialised.
 */
public enum TriState {
    Yes,
    No,
    NotInitialized
}
