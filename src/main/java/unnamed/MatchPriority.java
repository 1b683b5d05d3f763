/*
 * Lists four match priorities from Primary to AspectFiltered; ordinal and compareTo follow that
 * order.
 */
package unnamed;

public enum MatchPriority {
    Primary,
    Related,
    Fallback,
    AspectFiltered;

}
