/*
 * Configures and reads TLS application-layer protocol negotiation on an SSLSocket through the
 * standard SSLParameters API. The static initializer decides once, at class load, whether the
 * running Java supports it: first from the specification version, and if that can't be parsed, by
 * probing for the accessor. configureProtocols turns the caller's protocol list into names on the
 * socket's parameters. selectProtocol reads the negotiated name back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AlpnSocketAdapter extends AlpnPlatform {
   public static final boolean alpnSupported;


   @Override
   public final String selectProtocol(SSLSocket socket) {
      try {
         String applicationProtocol = socket.getApplicationProtocol();
         // The JDK returns null before a protocol has been determined and an empty string when
         // none was negotiated; both come back as null here, so callers test one value.
         return applicationProtocol == null || applicationProtocol.equals("") ? null : applicationProtocol;
      } catch (UnsupportedOperationException ignored) {
         return null;
      }
   }

   @Override
   public final void configureProtocols(SSLSocket socket, String hostname, List protocols) {
      protocols.getClass();
      SSLParameters sslParameters = socket.getSSLParameters();
      ArrayList filtered = new ArrayList();
      for (Object protocol : protocols) {
         // HTTP_1_0 is never offered, so a list holding only HTTP_1_0 sets an empty name array.
         if (((Protocol) protocol) != Protocol.HTTP_1_0) {
            filtered.add(protocol);
         }
      }
      ArrayList names = new ArrayList(CollectionDefaults.sizeOrDefault(filtered, 10));
      Iterator it = filtered.iterator();
      while (it.hasNext()) {
         names.add(((Protocol) it.next()).protocolName);
      }
      sslParameters.setApplicationProtocols((String[]) names.toArray(new String[0]));
      // The socket hands out a copy of its parameters, so the changed names only take effect once
      // they are set back on it.
      socket.setSSLParameters(sslParameters);
   }

   static {
      String property = System.getProperty("java.specification.version");
      boolean supported = false;
      Integer version = property != null ? NumberParsing.toIntOrNull(10, property) : null;
      // A parsed version of 9 or higher counts as supported, and a parsed version below 9 does
      // not; only an unparsable or missing version leads to the reflection probe.
      if (version == null) {
         // Without a parsable version, probe for the Java 9 ALPN accessor.
         try {
            SSLSocket.class.getMethod("getApplicationProtocol", new Class[0]);
            supported = true;
         } catch (NoSuchMethodException ignored) {
         }
      } else if (version.intValue() >= 9) {
         supported = true;
      }

      alpnSupported = supported;
   }
}
