/*
 * Coroutine body capturing six values that does no work beyond checking its resumed result: invoke
 * builds a fresh copy bound to the given continuation, resumes it with unit and returns unit.
 */
package unnamed;

public final class ScopedRequestLambda
extends CountedNode
implements Invokable {
    public final boolean hasPrimaryAction;
    public final boolean hasSecondaryAction;
    public final boolean isLocked;
    public final boolean isVisible;
    public final HomeSection dataSource;
    public final boolean isReversed;

    public ScopedRequestLambda(boolean bl, boolean bl2, boolean bl3, boolean bl4, HomeSection homeSection, boolean bl5, Continuation2 continuation2) {
        super(2, continuation2);
        this.hasPrimaryAction = bl;
        this.hasSecondaryAction = bl2;
        this.isLocked = bl3;
        this.isVisible = bl4;
        this.dataSource = homeSection;
        this.isReversed = bl5;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        TaskScope scope = (TaskScope) object;
        // create copies every captured field into a new instance tied to the passed continuation;
        // the scope argument is not stored.
        ScopedRequestLambda lambda = (ScopedRequestLambda) this.create((Continuation2) object2, scope);
        VoidResult unit = VoidResult.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object object) {
        HomeSection homeSection = this.dataSource;
        boolean bl = this.isReversed;
        return new ScopedRequestLambda(this.hasPrimaryAction, this.hasSecondaryAction, this.isLocked, this.isVisible, homeSection, bl, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows when the resumed value is a failure; otherwise completes at once with unit.
        ResultChecks.throwOnFailure(object);
        return VoidResult.INSTANCE;
    }
}
