/*
 * Immutable holder for five viewport defaults: one quick-access, two category and two browser
 * viewports. Equality, hashing and text form are all based on the values of the five fields.
 */
package unnamed;

public final class HomeViewportDefaultsConfig {

   public final QuickAccessViewport quickAccess;
   public final CategoryViewport romCategory;
   public final CategoryViewport appCategory;
   public final BrowserViewport romBrowser;
   public final BrowserViewport appBrowser;

   public HomeViewportDefaultsConfig(
      QuickAccessViewport quickAccess,
      CategoryViewport romCategory,
      CategoryViewport appCategory,
      BrowserViewport romBrowser,
      BrowserViewport appBrowser
   ) {
      this.quickAccess = quickAccess;
      this.romCategory = romCategory;
      this.appCategory = appCategory;
      this.romBrowser = romBrowser;
      this.appBrowser = appBrowser;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof HomeViewportDefaultsConfig)) return false;
      var that = (HomeViewportDefaultsConfig) other;
      return
         quickAccess.equals(that.quickAccess) &&
         romCategory.equals(that.romCategory) &&
         appCategory.equals(that.appCategory) &&
         romBrowser.equals(that.romBrowser) &&
         appBrowser.equals(that.appBrowser);
   }

   @Override
   public int hashCode() {
      int result = quickAccess.hashCode();
      result = 31 * result + romCategory.hashCode();
      result = 31 * result + appCategory.hashCode();
      result = 31 * result + romBrowser.hashCode();
      result = 31 * result + appBrowser.hashCode();
      return result;
   }

   @Override
   public String toString() {
      return "HomeViewportDefaultsConfig(quickAccess=" + quickAccess +
             ", romCategory=" + romCategory +
             ", appCategory=" + appCategory +
             ", romBrowser=" + romBrowser +
             ", appBrowser=" + appBrowser + ')';
   }
}
