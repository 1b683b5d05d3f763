/*
 * Acts as a dynamic-proxy handler for protocol negotiation, answering by method name and return
 * type. supports returns true, unsupported sets a flag, protocols returns the local list, select
 * or selectProtocol picks a protocol, and selected or protocolSelected stores one. Any other call
 * is re-invoked reflectively on the handler itself.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProtocolNegotiator implements InvocationHandler {
    public boolean unsupportedCalled;
    public String selectedProtocol;
    public final ArrayList protocols;

    public ProtocolNegotiator(ArrayList protocols) {
        this.protocols = protocols;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        proxy.getClass();
        method.getClass();
        // Null args are normalized to an empty array so the length checks below work for methods
        // that take no arguments.
        Object[] callArgs = args == null ? new Object[0] : args;
        String name = method.getName();
        Class<?> returnType = method.getReturnType();
        if (Intrinsics.areEqual(name, "supports") && Intrinsics.areEqual(Boolean.TYPE, returnType)) {
            return Boolean.TRUE;
        }
        if (Intrinsics.areEqual(name, "unsupported") && Intrinsics.areEqual(Void.TYPE, returnType)) {
            this.unsupportedCalled = true;
            return null;
        }
        boolean isProtocols = Intrinsics.areEqual(name, "protocols");
        ArrayList protocols = this.protocols;
        if (isProtocols && callArgs.length == 0) {
            return protocols;
        }
        if ((Intrinsics.areEqual(name, "selectProtocol") || Intrinsics.areEqual(name, "select")) && String.class.equals(returnType) && callArgs.length == 1 && callArgs[0] instanceof List) {
            List list = (List) callArgs[0];
            // Peer protocols are tried in peer order, and the first one the local list contains
            // wins. For example, peer [h2, http/1.1] against local [http/1.1] selects http/1.1. An
            // empty peer list skips the loop.
            int lastIndex = list.size() - 1;
            if (lastIndex >= 0) {
                int i = 0;
                while (true) {
                    Object peerProtocol = list.get(i);
                    peerProtocol.getClass();
                    // getClass throws on a null entry, and a non-String entry fails the cast.
                    String protocol = (String) peerProtocol;
                    if (protocols.contains(protocol)) {
                        this.selectedProtocol = protocol;
                        return protocol;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
            // No common protocol: fall back to the first local one.
            return this.selectedProtocol = (String) protocols.get(0);
        }
        if ((!Intrinsics.areEqual(name, "protocolSelected") && !Intrinsics.areEqual(name, "selected")) || callArgs.length != 1) {
            // Method.invoke requires this handler to be an instance of the method's declaring
            // class; otherwise it throws IllegalArgumentException.
            return method.invoke(this, Arrays.copyOf(callArgs, callArgs.length));
        }
        Object selected = callArgs[0];
        selected.getClass();
        this.selectedProtocol = (String) selected;
        return null;
    }
}
