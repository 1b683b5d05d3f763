/*
 * A single action class that does one of two jobs based on functionIndex. Index 0 checks that the
 * owner's context and contextState are non-null and then returns a new ContextInstance. Any other
 * index calls owner.refresh() and returns UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderLambda extends LambdaBase implements Action {
    public final int functionIndex;
    public final ContextOwner owner;

    public ContextProviderLambda(ContextOwner owner, int functionIndex) {
        super(0);
        this.functionIndex = functionIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int functionIndex = this.functionIndex;
        ContextOwner owner = this.owner;
        switch (functionIndex) {
            case 0: {
                Context context = owner.context;
                ContextState contextState = owner.contextState;
                // Both must be set before the instance is created.
                context.getClass();
                // Calling getClass on a null field throws a NullPointerException here, before the
                // instance is built.
                contextState.getClass();
                return new ContextInstance();
            }
            // Every index other than 0 ends up here, not just 1.
            default:
                owner.refresh();
                return UnitValue.INSTANCE;
        }
    }
}
