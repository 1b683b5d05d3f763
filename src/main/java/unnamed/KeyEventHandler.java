/*
 * Routes input for a QuickAccessWidgetState. Kind 0 handles a KeyEvent; any other kind passes a
 * String to onTextInput and returns UnitValue. A key event first checks, under the CacheLogger
 * lock, whether it is a close key of the focused web view entry. If it is, the handler closes the
 * open lazy action, or the host when no lazy action is open. Otherwise the event goes to the lazy
 * action's view, or else to the web view of the current tile's entry. Key events always return
 * Boolean.TRUE.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandler implements UnaryFunction {
    public final int kind;
    public final QuickAccessWidgetState host;

    public KeyEventHandler(QuickAccessWidgetState host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object input) {
        QuickAccessWidgetState host = this.host;
        switch (this.kind) {
            case 0:
                KeyEvent event = (KeyEvent) input;
                // Throws NullPointerException on a null event.
                event.getClass();
                CacheLogger cacheLogger = CacheLogger.INSTANCE;
                boolean matched;
                synchronized (cacheLogger) {
                    String key = CacheLogger.focusedKey;
                    matched = false;
                    if (key != null) {
                        WebViewEntry entry = (WebViewEntry) CacheLogger.entries.get(key);
                        // Matches only a first key-down (action 0 is KeyEvent.ACTION_DOWN, repeat
                        // count 0). The entry must be shown, have a nonzero inputMode and list
                        // this key code. Held keys and releases fall through to forwarding.
                        if (entry != null && entry.inputMode != 0 && entry.shown && event.getAction() == 0 && event.getRepeatCount() == 0 && ListItemKt.contains(entry.keyCodes, event.getKeyCode())) {
                            matched = true;
                        }
                    }
                }
                if (matched) {
                    if (host.getLazyAction() != null) {
                        LazyAction action = host.getLazyAction();
                        if (action != null) {
                            action.onClose.invoke();
                        }
                        // Clearing the state after onClose leaves no lazy action, so the next
                        // matching key closes the host.
                        host.lazyActionState.setValue(null);
                    } else {
                        host.close();
                    }
                } else {
                    LazyAction action2 = host.getLazyAction();
                    if (action2 != null) {
                        action2.view.dispatchKeyEvent(event);
                    } else {
                        TileHolder tileHolder = host.getTileHolder();
                        if (tileHolder != null) {
                            AppTile appTile = tileHolder.tile;
                            if (appTile != null) {
                                String tileId = appTile.id;
                                if (tileId != null) {
                                    synchronized (cacheLogger) {
                                        WebViewEntry entry2 = (WebViewEntry) CacheLogger.entries.get(tileId);
                                        if (entry2 != null && entry2.inputMode != 0 && entry2.shown) {
                                            entry2.webView.dispatchKeyEvent(event);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Boolean.TRUE;
            default:
                host.onTextInput((String) input);
                return UnitValue.INSTANCE;
        }
    }
}
