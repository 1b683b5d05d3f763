/*
 * Names the two choices between a minimum and a maximum.
 */
package unnamed;

public enum Extremum {
   Min,
   Max;
}
