/*
 * Four navigation outcome constants; declaration order fixes their ordinals.
 */
package unnamed;

public enum NavigationOutcome {
    None,
    Cancelled,
    Redirected,
    RedirectCancelled,
}
