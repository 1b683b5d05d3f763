/*
 * Closes a socket when a timeout fires, and turns timeout causes into a SocketTimeoutException.
 * Close failures are logged at WARNING rather than thrown. The exception is an AssertionError that
 * does not match the getsockname case, which propagates.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketCloser extends WaitNode {
   public final Socket socket;

   public SocketCloser(Socket socket) {
      this.socket = socket;
   }

   public final IOException wrapTimeout(IOException cause) {
      SocketTimeoutException timeout = new SocketTimeoutException("timeout");
      // The cause is attached only when one is given, so a null cause yields a bare exception with
      // the message "timeout".
      if (cause != null) {
         timeout.initCause(cause);
      }

      return timeout;
   }

   public final void onTimeout() {
      Socket socket = this.socket;
      try {
         socket.close();
      } catch (Exception e) {
         Logger logger = OkioLogs.logger;
         Level level = Level.WARNING;
         StringBuilder message = new StringBuilder();
         message.append("Failed to close timed out socket ");
         message.append(socket);
         logger.log(level, message.toString(), e);
      } catch (AssertionError e) {
         // some platforms report a failed close as an AssertionError mentioning getsockname
         boolean getsocknameFailed = false;
         // AssertionError is an Error, not an Exception, so it needs its own catch. It is
         // swallowed only when it has a cause and its message contains "getsockname failed";
         // otherwise it is rethrown.
         if (e.getCause() != null) {
            String text = e.getMessage();
            if (text != null ? StringUtils2.contains(text, "getsockname failed", false) : false) {
               getsocknameFailed = true;
            }
         }

         if (!getsocknameFailed) {
            throw e;
         }

         Logger logger = OkioLogs.logger;
         Level level = Level.WARNING;
         StringBuilder message = new StringBuilder();
         message.append("Failed to close timed out socket ");
         message.append(socket);
         logger.log(level, message.toString(), e);
      }

   }
}
