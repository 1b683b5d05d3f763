/*
 * Error subclass with a message and an optional cause; catch (Exception) won't catch it.
 */
package unnamed;

public final class MeasurementError extends Error {
    public MeasurementError(String message) {
        super(message);
    }

    public MeasurementError(String message, Throwable cause) {
        super(message, cause);
    }
}
