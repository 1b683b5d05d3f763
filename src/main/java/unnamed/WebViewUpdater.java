/*
 * Applies state to a target in one of two ways, chosen by which constructor was used. Kind 0
 * refreshes a PickerModel from a package list, the map entry selected by the current state key, a
 * query, an item handle and a view mode. Kind 1 gives a WebWidgetHost a web view for a URL,
 * creating it through CacheLogger when the host has none, and attaches it. It then updates the
 * view's size, syncs focus, key listener and soft keyboard with enabled, and marks the cache entry
 * shown.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import java.util.Map;

public final class WebViewUpdater implements UnaryFunction {
    public final int kind;
    /**
     * Both constructors share these fields. For kind 0, url holds the package list, params the
     * map, onCreate the query, onUpdate the item handle, and listener the view mode.
     */
    public final Object url;
    public final Object params;
    public final Object onCreate;
    public final boolean enabled;
    public final Object onUpdate;
    public final Object listener;
    public final StateHolder state;

    public WebViewUpdater(String url, WebViewParams params, UnaryFunction onCreate, UnaryFunction onUpdate, boolean enabled, StateHolder state, Action listener) {
        this.kind = 1;
        this.url = url;
        this.params = params;
        this.onCreate = onCreate;
        this.onUpdate = onUpdate;
        this.enabled = enabled;
        this.state = state;
        this.listener = listener;
    }

    public WebViewUpdater(PackageInfoList packageInfoList, Map map, PackageQuery packageQuery, boolean enabled, ItemHandle itemHandle, ViewMode viewMode, StateHolder state) {
        this.kind = 0;
        this.url = packageInfoList;
        this.params = map;
        this.onCreate = packageQuery;
        this.enabled = enabled;
        this.onUpdate = itemHandle;
        this.listener = viewMode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object target) {
        int kind = this.kind;
        ListState listState = this.state;
        Object params = this.params;
        boolean enabled = this.enabled;
        Object onUpdate = this.onUpdate;
        switch (kind) {
            case 0:
                PickerModel pickerModel = (PickerModel) target;
                PackageInfoList packageInfoList = (PackageInfoList) this.url;
                Map map = (Map) params;
                String key = (String) listState.getValue();
                // A null state key, or a key missing from the map, passes a null event to update.
                PickerModel.update(pickerModel, packageInfoList, key != null ? (MenuEvent) map.get(key) : null, (PackageQuery) this.onCreate, false, false, false, enabled, 112);
                pickerModel.setItemHandle((ItemHandle) onUpdate);
                pickerModel.setViewMode((ViewMode) this.listener);
                pickerModel.setQuery((PackageQuery) this.onCreate);
                return UnitValue.INSTANCE;
            default:
                WebWidgetHost webWidgetHost = (WebWidgetHost) target;
                WebViewParams webViewParams = (WebViewParams) params;
                String url = (String) this.url;
                CacheLogger cacheLogger = CacheLogger.INSTANCE;
                webWidgetHost.getClass();
                WebView webView = webWidgetHost.getWebView();
                if (webView == null) {
                    Context context = webWidgetHost.getContext();
                    context.getClass();
                    webView = cacheLogger.createWebView(context, url, webViewParams, new ReloadCallback(1, this.state, url), (UnaryFunction) this.onCreate, (UnaryFunction) onUpdate, null, "compose");
                }
                // Attaching only when the parent differs avoids re-adding a web view that the host
                // already holds.
                if (webView.getParent() != webWidgetHost) {
                    webWidgetHost.attachWebView(webView);
                }
                CacheLogger.INSTANCE.updateSize(url, webViewParams.width, webViewParams.height);
                // Input activity is pushed to CacheLogger and the host only when the host's flag
                // differs from enabled.
                if (webWidgetHost.getInputTargetActive() != enabled) {
                    CacheLogger.INSTANCE.setInputActive(url, enabled);
                    webWidgetHost.setInputTargetActive(enabled);
                }
                webView.setFocusable(enabled);
                webView.setFocusableInTouchMode(enabled);
                webView.setDefaultFocusHighlightEnabled(false);
                webView.setAlpha(1.0f);
                if (enabled) {
                    webView.setOnKeyListener(new WebKeyListener(webViewParams, (Action) this.listener));
                    // Focus is read before requestFocus so the keyboard is requested, with flag 1
                    // (InputMethodManager.SHOW_IMPLICIT), only when focus was just gained rather
                    // than on every update.
                    boolean hasFocus = webView.hasFocus();
                    if (!hasFocus) {
                        webView.requestFocus();
                    }
                    InputMethodManager inputMethodManager = (InputMethodManager) webView.getContext().getSystemService(InputMethodManager.class);
                    if (!hasFocus && inputMethodManager != null) {
                        inputMethodManager.showSoftInput(webView, 1);
                    }
                } else {
                    // The keyboard is hidden and focus cleared only if the view held focus; the
                    // key listener is removed in either case.
                    if (webView.hasFocus()) {
                        InputMethodManager inputMethodManager2 = (InputMethodManager) webView.getContext().getSystemService(InputMethodManager.class);
                        if (inputMethodManager2 != null) {
                            inputMethodManager2.hideSoftInputFromWindow(webView.getWindowToken(), 0);
                        }
                        webView.clearFocus();
                    }
                    webView.setOnKeyListener(null);
                }
                // shown is set under the lock and only while it is false, so CacheLogger.onShown
                // runs only for the first update that finds the entry not yet shown.
                synchronized (CacheLogger.INSTANCE) {
                    WebViewEntry entry = (WebViewEntry) CacheLogger.entries.get(url);
                    if (entry != null && !entry.shown) {
                        entry.shown = true;
                        CacheLogger.onShown(entry);
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
