/*
 * Three secure-mode states, ordered Inherit, SecureOn, SecureOff.
 */
package unnamed;

public enum SecureMode {
  Inherit,
  SecureOn,
  SecureOff
}
