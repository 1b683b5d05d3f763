/*
 * Three-argument suspend function that returns a Float from LauncherSettings. An explicit override
 * wins; otherwise variant 0 reads primaryFloat and any other variant reads secondaryFloat.
 * invoke() never computes on the template instance: it builds a fresh instance bound to the
 * continuation, stores the receiver and override in it, and runs invokeSuspend with gq8.a.
 */
package unnamed;

public final class ResolvedFloatSuspend extends CountedNode implements ComposableFunction3 {
    public final int variant;
    public LauncherSettings receiver;
    public Float overrideValue;

    /**
     * Used for the template instance, which has no continuation.
     */
    public ResolvedFloatSuspend(int variant) {
        super(3, null);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object receiver, Object overrideValue, Object continuation) {
        switch (this.variant) {
            case 0: {
                LauncherSettings settings = (LauncherSettings)receiver;
                Float value = (Float)overrideValue;
                Continuation2 cont = (Continuation2)continuation;
                ResolvedFloatSuspend created = new ResolvedFloatSuspend(3, cont, 0);
                created.receiver = settings;
                created.overrideValue = value;
                // Example: an override of null with primaryFloat 0.75 resolves to 0.75, while an
                // override of 2.0 resolves to 2.0 whatever the settings hold.
                return created.invokeSuspend(gq8.a);
            }
            default: {
                LauncherSettings settings = (LauncherSettings)receiver;
                Float value = (Float)overrideValue;
                Continuation2 cont = (Continuation2)continuation;
                ResolvedFloatSuspend created = new ResolvedFloatSuspend(3, cont, 1);
                created.receiver = settings;
                created.overrideValue = value;
                return created.invokeSuspend(gq8.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        float value;
        switch (this.variant) {
            case 0: {
                LauncherSettings settings = this.receiver;
                Float overrideValue = this.overrideValue;
                kl2.R(result);
                // A non-null override is unboxed and used. settings is read only when the override
                // is null, so settings may be null otherwise.
                if (overrideValue != null) {
                    value = overrideValue;
                } else {
                    value = settings.primaryFloat;
                }

                return new Float(value);
            }
            default: {
                LauncherSettings settings = this.receiver;
                Float overrideValue = this.overrideValue;
                kl2.R(result);
                if (overrideValue != null) {
                    value = overrideValue;
                } else {
                    value = settings.secondaryFloat;
                }

                return new Float(value);
            }
        }
    }

    /**
     * invoke passes 0 or 1 here, so the new instance reads the same field as the template's
     * branch.
     */
    public ResolvedFloatSuspend(int arity, Continuation2 continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }
}
