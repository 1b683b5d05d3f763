/*
 * Font load callback with two behaviours chosen by kind. Kind 0 refreshes a Chip once its typeface
 * arrives. Any other kind marks a p98 handler and redraws the drawable held in its e field.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontLoadCallback2 extends TypefaceCallback {
    public final int kind;
    public final Object target;

    public FontLoadCallback2(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreFailure(int reason) {
    }

    @Override
    public final void onFontLoadFailed(int reason) {
        // Kind 0 ignores failures, while other kinds treat a failure like a finished load so the
        // drawable still refreshes; nothing is redrawn if the reference yields null.
        switch (kind) {
            case 0:
                break;
            default:
                p98 handler = (p98) target;
                handler.d = true;
                wp0 drawable = (wp0) handler.e.get();
                if (drawable != null) {
                    drawable.t();
                    drawable.invalidateSelf();
                }
                return;
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface, boolean pendingAbort) {
        int k = kind;
        Object t = target;
        switch (k) {
            case 0: {
                Chip host = (Chip) t;
                wp0 drawable = host.m;
                // The text is set again, taken from the drawable's K or the current text depending
                // on I0, and layout plus redraw are requested so the chip measures again with the
                // loaded typeface.
                host.setText(drawable.I0 ? drawable.K : host.getText());
                host.requestLayout();
                host.invalidate();
                return;
            }
            default:
                // A load that arrives with pendingAbort set is dropped and leaves the handler
                // untouched.
                if (pendingAbort) {
                    return;
                } else {
                    p98 handler = (p98) t;
                    handler.d = true;
                    wp0 drawable = (wp0) handler.e.get();
                    if (drawable != null) {
                        drawable.t();
                        drawable.invalidateSelf();
                    }
                    return;
                }
        }
    }
}
