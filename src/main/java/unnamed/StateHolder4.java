/*
 * Wraps one fixed State and hands it back through getState.
 */
package unnamed;

public final class StateHolder4 implements StateSource {
  public final State state;

  public StateHolder4(State state) {
    this.state = state;
  }

  public final State getState() {
    return this.state;
  }
}
