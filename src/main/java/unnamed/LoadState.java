/*
 * Plain mutable record of a page source and five int fields.
 */
package unnamed;

public final class LoadState {
   public int flags;
   public PageSource source;
   public int page;
   public int total;
   public int loaded;
   public int retries;
}
