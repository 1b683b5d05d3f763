/*
 * Choices for which scraped fields a scrape may fill: only missing ones or all, either overall,
 * per individual list, or for one kind such as title, icon, backgrounds or gameplays.
 */
package unnamed;

public enum ScrapeOverwriteMode {
    OnlyMissing,
    OnlyMissingIndividualList,
    OnlyMissingTitle,
    OnlyMissingIcon,
    OnlyMissingBackgrounds,
    OnlyMissingGameplays,
    OverwriteAllIndividualList,
    OverwriteTitle,
    OverwriteIcon,
    OverwriteBackgrounds,
    OverwriteGameplays,
    OverwriteAll;

    private ScrapeOverwriteMode() {
    }
}
