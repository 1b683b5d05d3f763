/*
 * Two theme choices, Light then Dark, so Light has ordinal 0 and Dark 1.
 */
package unnamed;

public enum ThemeMode2 {
   Light,
   Dark;
}
