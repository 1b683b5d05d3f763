/*
 * Adapts a ConditionalCallbacks pair to a two-argument ks2 over a String and a RomItem: mode 0
 * evaluates the predicate, any other mode runs the action.
 */
package unnamed;

public final class ConditionalActionHandler implements ks2 {
    public final int mode;

    public final ConditionalCallbacks callbacks;

    public ConditionalActionHandler(ConditionalCallbacks conditionalCallbacks, int i) {
        this.mode = i;
        this.callbacks = conditionalCallbacks;
    }

    @Override // unnamed.ks2
    public final Object q(Object obj, Object obj2) {
        int i = this.mode;
        ConditionalCallbacks conditionalCallbacks = this.callbacks;
        String str = (String) obj;
        RomItem romItem = (RomItem) obj2;
        switch (i) {
            case 0:
                // Null arguments throw NullPointerException here, before any callback runs.
                str.getClass();
                romItem.getClass();
                ks2 function2 = conditionalCallbacks.predicate;
                // A missing predicate yields false.
                return Boolean.valueOf(function2 != null && ((Boolean) function2.q(str, romItem)).booleanValue());
            default:
                str.getClass();
                romItem.getClass();
                ks2 function22 = conditionalCallbacks.action;
                if (function22 != null) {
                    function22.q(str, romItem);
                }
                // The action's result is dropped and gq8.a returned, even when no action is set.
                return gq8.a;
        }
    }
}
