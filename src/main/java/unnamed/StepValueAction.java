/*
 * Handles the minus and plus buttons for four ROM browser layout settings. actionId picks the
 * setting and direction: ids 0, 2, 4 and 6 step down, ids 1, 3 and 5 and every other id step up;
 * value is the setting's current value. invoke moves one step, clamps only on the side it moves
 * toward, and calls the callback only when the result differs from value.
 */
package unnamed;

public final class StepValueAction implements Action {
    public final int actionId;
    public final int value;
    public final PlatformContextMenuCallbacks callbacks;

    public StepValueAction(int value, PlatformContextMenuCallbacks callbacks, int actionId) {
        this.actionId = actionId;
        this.value = value;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            // Lower bound 2: from 2, minus yields 1, clamped to 2, so no call; from 0 it yields
            // -1, clamped to 2, which differs and is sent.
            case 0: {
                int next = this.value - 1;
                if (next < 2) {
                    next = 2;
                }
                if (next != this.value) {
                    this.callbacks.onSetRomBrowserCompactRows.invoke(next);
                }
                break;
            }
            // Upper bound 6: from 6, plus clamps 7 back to 6 and sends nothing.
            case 1: {
                int next = this.value + 1;
                if (next > 6) {
                    next = 6;
                }
                if (next != this.value) {
                    this.callbacks.onSetRomBrowserCompactRows.invoke(next);
                }
                break;
            }
            // Horizontal icon size level here and vertical neighbors in cases 4 and 5 both use the
            // range 1 to 3.
            case 2: {
                int next = this.value - 1;
                if (next < 1) {
                    next = 1;
                }
                if (next != this.value) {
                    this.callbacks.onSetRomBrowserHorizontalIconSizeLevel.invoke(next);
                }
                break;
            }
            case 3: {
                int next = this.value + 1;
                if (next > 3) {
                    next = 3;
                }
                if (next != this.value) {
                    this.callbacks.onSetRomBrowserHorizontalIconSizeLevel.invoke(next);
                }
                break;
            }
            case 4: {
                int next = this.value - 1;
                if (next < 1) {
                    next = 1;
                }
                if (next != this.value) {
                    this.callbacks.onSetRomBrowserVerticalNeighbors.invoke(next);
                }
                break;
            }
            case 5: {
                int next = this.value + 1;
                if (next > 3) {
                    next = 3;
                }
                if (next != this.value) {
                    this.callbacks.onSetRomBrowserVerticalNeighbors.invoke(next);
                }
                break;
            }
            // Ids 6 and 7 step the XMB icon size level within 1 to 20.
            case 6: {
                int next = this.value - 1;
                if (next < 1) {
                    next = 1;
                }
                if (next != this.value) {
                    this.callbacks.onSetRomBrowserXmbIconSizeLevel.invoke(next);
                }
                break;
            }
            // Every id not matched above lands here and steps the XMB level up.
            default: {
                int next = this.value + 1;
                if (next > 20) {
                    next = 20;
                }
                if (next != this.value) {
                    this.callbacks.onSetRomBrowserXmbIconSizeLevel.invoke(next);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
