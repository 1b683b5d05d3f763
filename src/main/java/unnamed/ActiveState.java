/*
 * Static shared state: a flag created false and read by isActive, a callback slot and a volatile
 * initialized marker.
 */
package unnamed;

public abstract class ActiveState {
  public static final MutableState2 activeFlow = HomeComposeUtils.createMutableState(false);

  public static ActionCallback sharedState;

  public static volatile boolean initialized;

  public static boolean isActive() {
    return (boolean) activeFlow.getValue();
  }
}
