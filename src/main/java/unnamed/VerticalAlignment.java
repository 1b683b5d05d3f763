/*
 * Three vertical placement options, declared in the order Center, Top, Bottom.
 */
package unnamed;

public enum VerticalAlignment
{
  Center,  Top,  Bottom;
}
