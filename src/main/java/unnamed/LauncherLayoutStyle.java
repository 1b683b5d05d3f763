/*
 * Lists sixteen layout style constants, Default through MediaRow, in ordinal order.
 */
package unnamed;

public enum LauncherLayoutStyle {
    Default,
    LiftedRows,
    SourcePicker,
    ScrapeMode,
    RomMediaHero,
    ConsoleMediaHero,
    CompactGlass,
    LaunchScreen,
    CompactCheck,
    CompactMixedRow,
    CompactButtonRow,
    CompactTriButtonRow,
    UtilityGrid,
    LayoutMode,
    MediaGrid,
    MediaRow
}
