/*
 * Adds nothing to ViewBinder, so all behavior comes from the interface.
 */
package unnamed;

public final class PassthroughBinder implements ViewBinder {
}
