/*
 * Checked exception that carries a message together with its underlying cause.
 */
package unnamed;

public final class AppException extends Exception {
   public AppException(final String message, final Throwable cause) {
      super(message, cause);
   }
}
