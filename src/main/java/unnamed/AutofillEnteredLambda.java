/*
 * Invoked with four numeric bounds, it tells the platform AutofillManager that the host's view has
 * been entered at that rectangle. The virtualId passed at construction identifies the virtual
 * child, and the host supplies both the manager and the target view.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

public final class AutofillEnteredLambda extends LambdaBase implements Function4 {
    public final AutofillHost host;
    public final int virtualId;

    public AutofillEnteredLambda(AutofillHost autofillHost, int virtualId) {
        super(4);
        this.host = autofillHost;
        this.virtualId = virtualId;
    }

    @Override
    public final Object renderItem(Object obj, Object obj2, Object obj3, Object obj4) {
        // The four arguments map to Rect's constructor order: left, top, right, bottom. Each one
        // must be a Number, or the cast throws.
        int iIntValue = ((Number) obj).intValue();
        int iIntValue2 = ((Number) obj2).intValue();
        int iIntValue3 = ((Number) obj3).intValue();
        int iIntValue4 = ((Number) obj4).intValue();
        AutofillHost autofillHost = this.host;
        AutofillManagerHolder autofillManagerHolder = autofillHost.managerHolder;
        TargetView targetView = autofillHost.targetView;
        Rect rect = new Rect(iIntValue, iIntValue2, iIntValue3, iIntValue4);
        AutofillManager autofillManager = (AutofillManager) autofillManagerHolder.manager;
        autofillManager.notifyViewEntered(targetView, this.virtualId, rect);
        // Unit is returned because the notification has no result to give back.
        return Unit.INSTANCE;
    }
}
