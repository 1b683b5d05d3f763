/*
 * Represents a network I/O failure carrying a numeric error code and a sub-error code.
 * fromIoException chooses the code from the exception's class and message.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class HttpIoException extends MediaSourceException {
   public final int subErrorCode;

   public HttpIoException() {
      super(2008);
      this.subErrorCode = 1;
   }

   public HttpIoException(String message, IOException cause, int errorCode) {
      // An error code of 2000 is replaced with 2001; every other code passes through unchanged.
      super(message, cause, errorCode == 2000 ? 2001 : errorCode);
      this.subErrorCode = 1;
   }

   public HttpIoException(int errorCode, int subErrorCode, IOException cause) {
      // Here 2000 becomes 2001 only when the sub-error code is also 1.
      super(cause, errorCode == 2000 && subErrorCode == 1 ? 2001 : errorCode);
      this.subErrorCode = subErrorCode;
   }

   public static HttpIoException fromIoException(int subErrorCode, IOException cause) {
      String message = cause.getMessage();
      int errorCode;
      // SocketTimeoutException is tested first because it is a subclass of InterruptedIOException
      // and would otherwise get 1004.
      if (cause instanceof SocketTimeoutException) {
         errorCode = 2002;
      } else if (cause instanceof InterruptedIOException) {
         errorCode = 1004;
      } else {
         boolean cleartext;
         if (message != null) {
            // The lower-cased message must match the whole pattern from its start. A null message
            // never matches.
            cleartext = TextHelpers.lowerCase(message).matches("cleartext.*not permitted.*");
         } else {
            cleartext = false;
         }

         if (cleartext) {
            errorCode = 2007;
         } else {
            errorCode = 2001;
         }
      }

      // Code 2007 produces a CleartextBlockedException instead. Every other code produces a plain
      // HttpIoException with the given sub-error code.
      return errorCode == 2007 ? new CleartextBlockedException("Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted", cause, 2007) : new HttpIoException(errorCode, subErrorCode, cause);
   }
}
