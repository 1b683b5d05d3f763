/*
 * Declares no members; an abstract type combining the SqlDatabase and ObservableState interfaces.
 */
package unnamed;

public abstract class ScopedResource2 implements SqlDatabase, ObservableState {
}
