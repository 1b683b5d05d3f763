/*
 * A tappable text span that, when clicked, forwards a fixed action id to the host's delegate, with
 * this span's id in a Bundle so the receiver can tell which span fired.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ActionClickableSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityActionHost host;
    public final int actionId;

    public ActionClickableSpan(int spanId, AccessibilityActionHost host, int actionId) {
        this.spanId = spanId;
        this.host = host;
        this.actionId = actionId;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // Whatever handles the action must read the span id back under this same key.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        int i = this.actionId;
        this.host.delegate.performAction(i, bundle);
    }
}
