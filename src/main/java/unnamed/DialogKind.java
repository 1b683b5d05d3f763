/*
 * Four dialog kinds; DialogKindSwitchMap maps only ScraperProgress.
 */
package unnamed;

public enum DialogKind {
   Generic,
   LaunchScreen,
   ScraperProgress,
   ScraperSelection;
}
