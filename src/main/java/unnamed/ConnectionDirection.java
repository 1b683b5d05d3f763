/*
 * Names the two directions a connection can take, outgoing or incoming.
 */
package unnamed;

public enum ConnectionDirection {
    Outgoing,
    Incoming
}
