/*
 * Reads one property of a web request or acts on its cached view, chosen by kind: 0 gives the
 * label or an empty string when it is null, 1 the alpha as a float, 2 enabled, 3 visible, 4
 * toggles the cache entry for the request key, 5 tests for Scroll mode and any other kind for
 * PassThrough.
 */
package unnamed;

public final class WebRequestAction implements Action {
  public final int $kind;
  public final WebRequest $request;

  public WebRequestAction(WebRequest webRequest, int kind) {
    this.$kind = kind;
    this.$request = webRequest;
  }

  @Override
  public final Object execute() {
    UnitValue unit = UnitValue.INSTANCE;
    switch (this.$kind) {
      case 0:
        String label = this.$request.label;
        return label == null ? "" : label;
      case 1:
        return Float.valueOf((float) this.$request.alpha);
      case 2:
        return Boolean.valueOf(this.$request.enabled);
      case 3:
        return Boolean.valueOf(this.$request.visible);
      case 4:
        CacheLogger cacheLogger = CacheLogger.INSTANCE;
        String key = this.$request.key;
        // Under the CacheLogger lock, an existing entry's view is reloaded and destroyed, with any
        // Throwable swallowed, and the entry is then removed; when there is no entry, one is
        // created, so repeated calls alternate.
        synchronized (cacheLogger) {
          key.getClass();
          WebViewEntry webViewEntry = (WebViewEntry) CacheLogger.entries.get(key);
          if (webViewEntry != null) {
            if (webViewEntry.view.getParent() == null) {
              cacheLogger.removeEntry(key);
            }
            try {
              webViewEntry.view.reload();
              WebViewCleanup.destroyView(webViewEntry.view);
            } catch (Throwable th) {
            }
            cacheLogger.removeEntry(key);
          } else {
            CacheLogger.createEntry(key);
          }
        }
        return unit;
      case 5:
        return Boolean.valueOf(this.$request.mode == ScrollKind.Scroll);
      default:
        return Boolean.valueOf(this.$request.mode == ScrollKind.PassThrough);
    }
  }
}
