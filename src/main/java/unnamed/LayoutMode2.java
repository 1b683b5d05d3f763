/*
 * Seven layout arrangements, including three timeline variants.
 */
package unnamed;

public enum LayoutMode2 {
    Compact,
    Wide,
    Portrait,
    Stacked,
    VerticalIconTimeline,
    VerticalTimeline,
    HorizontalTimeline
}
