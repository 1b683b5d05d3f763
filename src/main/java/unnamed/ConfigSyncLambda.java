/*
 * Suspend-lambda object that captures five flags, a source, a target and a timestamp, along with a
 * completion. invoke uses create to build a fresh instance bound to the completion given as its
 * second argument. It then runs that copy's invokeSuspend with gq8.a and returns gq8.a.
 */
package unnamed;

public final class ConfigSyncLambda extends CountedNode implements Invokable {

    public final boolean forceFull;
    public final boolean dryRun;
    public final RetroAchievementsGameProgress source;
    public final RomItem target;
    public final boolean notifyOnly;
    public final boolean skipEmpty;
    public final boolean keepExisting;
    public final long timestamp;

    public ConfigSyncLambda(
            boolean forceFull,
            boolean dryRun,
            RetroAchievementsGameProgress source,
            RomItem target,
            boolean notifyOnly,
            boolean skipEmpty,
            boolean keepExisting,
            long timestamp,
            p91 completion
    ) {
        super(2, completion);

        this.forceFull = forceFull;
        this.dryRun = dryRun;
        this.source = source;
        this.target = target;
        this.notifyOnly = notifyOnly;
        this.skipEmpty = skipEmpty;
        this.keepExisting = keepExisting;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        nb1 scope = (nb1) p1;
        // create ignores its value argument, so the scope cast here is not stored in the copy.
        ConfigSyncLambda lambda = (ConfigSyncLambda) this.create((p91) p2, scope);
        gq8 unit = gq8.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final p91 create(p91 completion, Object value) {
        // Every captured field is copied unchanged; only the completion differs from this
        // instance.
        return new ConfigSyncLambda(
                forceFull,
                dryRun,
                source,
                target,
                notifyOnly,
                skipEmpty,
                keepExisting,
                timestamp,
                completion
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result is passed to kl2.R before the unit value is returned.
        kl2.R(result);
        return gq8.a;
    }
}
