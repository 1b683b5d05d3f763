/*
 * Mutable box that keeps one HeldValue in its public state field.
 */
package unnamed;

public final class BackgroundTaskHolder {
    public HeldValue state;
}
