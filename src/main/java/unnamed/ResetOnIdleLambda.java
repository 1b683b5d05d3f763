/*
 * Coroutine block that clears a held value to null and a flag to false when a watched
 * ActivityState flag is off. Variant 0 watches primaryActive, and any other variant watches
 * secondaryActive. q makes a fresh copy bound to the given continuation through w, runs its body
 * at once and returns the unit value.
 */
package unnamed;

public final class ResetOnIdleLambda extends m58 implements ks2 {
    public final int variant;
    public final ActivityState activity;
    public final lh5 valueState;
    public final lh5 flagState;

    public ResetOnIdleLambda(ActivityState activityState, lh5 valueState, lh5 flagState, p91 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.activity = activityState;
        this.valueState = valueState;
        this.flagState = flagState;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        int i = this.variant;
        gq8 unit = gq8.a;
        nb1 scope = (nb1) obj;
        p91 continuation = (p91) obj2;
        switch (i) {
            case 0:
                ResetOnIdleLambda resetOnIdleLambda = (ResetOnIdleLambda) w(continuation, scope);
                resetOnIdleLambda.z(unit);
                break;
            default:
                ((ResetOnIdleLambda) w(continuation, scope)).z(unit);
                break;
        }
        return unit;
    }

    @Override
    public final p91 w(p91 continuation, Object obj) {
        // Copies keep the same activity and state holders. Any variant other than 0 is copied as
        // 1, so variant 7 behaves like 1.
        switch (this.variant) {
            case 0:
                return new ResetOnIdleLambda(this.activity, this.valueState, this.flagState, continuation, 0);
            default:
                return new ResetOnIdleLambda(this.activity, this.valueState, this.flagState, continuation, 1);
        }
    }

    @Override
    public final Object z(Object obj) {
        gq8 unit = gq8.a;
        kl2.R(obj);
        // Clears the held value and the flag once the watched activity flag is off.
        switch (this.variant) {
            case 0:
                // With primaryActive true nothing changes. With it false, valueState becomes null
                // and then flagState becomes false.
                if (!this.activity.primaryActive) {
                    this.valueState.setValue(null);
                    this.flagState.setValue(Boolean.FALSE);
                }
                break;
            default:
                if (!this.activity.secondaryActive) {
                    this.valueState.setValue(null);
                    this.flagState.setValue(Boolean.FALSE);
                    break;
                }
                break;
        }
        return unit;
    }
}
