/*
 * Prepares its ScraperModeState with ScraperModeHelper.prepare, then passes that same state to the
 * callback and returns the unit value. All three branches run identical steps, so kind never
 * changes the outcome.
 */
package unnamed;

public final class ItemDispatcher implements Action {

    public final int kind;
    public final ScraperModeState item;
    public final ArgAction callback;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Preparation happens before the callback receives the state.
                ScraperModeHelper.prepare(item);
                callback.invoke(item);
                return VoidResult.INSTANCE;
            }
            case 1: {
                ScraperModeHelper.prepare(item);
                callback.invoke(item);
                return VoidResult.INSTANCE;
            }
            default: {
                ScraperModeHelper.prepare(item);
                callback.invoke(item);
                return VoidResult.INSTANCE;
            }
        }
    }

    public ItemDispatcher(ScraperModeState item, ArgAction callback, int kind) {
        this.kind = kind;
        this.item = item;
        this.callback = callback;
    }
}
