/*
 * Pairs a ScraperMenu with an arbitrary value; equality stays identity-based, from Object.
 */
package unnamed;

public final class ModelValuePair {
    public final ScraperMenu model;
    public final Object value;

    public ModelValuePair(ScraperMenu scraperMenu, Object obj) {
        this.model = scraperMenu;
        this.value = obj;
    }
}
