/*
 * Answers one availability question about a game for a checker object, chosen by the label (0 to
 * 3). invoke builds a fresh instance bound to the given continuation through create, then runs
 * invokeSuspend with the unit value. invokeSuspend reads the game's flags from the checker and
 * returns either a list of missing files or a boxed Boolean. The receiver passed to invoke is not
 * kept.
 */
package unnamed;

import java.util.List;

public final class AvailabilityCheck extends CountedNode implements Invokable {

    /**
     * Mode: 0 lists missing files, 1 lists missing core files, 2 checks the core, files and media
     * flags, and any other value also checks meta.
     */
    public final int label;
    public final SuspendOwner checker;
    public final RomItem game;

    public AvailabilityCheck(SuspendOwner checker, RomItem game, Continuation2 completion, int mode) {
        super(2, completion);
        label = mode;
        this.checker = checker;
        this.game = game;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // All four branches do the same thing, because the mode reaches the new instance through
        // create.
        return this.label != 0 ? (label != 1 ? (label != 2 ? ((AvailabilityCheck) this.create((Continuation2) continuation, receiver)).invokeSuspend(UnitResult.INSTANCE) : ((AvailabilityCheck) this.create((Continuation2) continuation, receiver)).invokeSuspend(UnitResult.INSTANCE)) : ((AvailabilityCheck) this.create((Continuation2) continuation, receiver)).invokeSuspend(UnitResult.INSTANCE)) : ((AvailabilityCheck) this.create((Continuation2) continuation, receiver)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        // Copies checker, game and mode onto a new instance with the new completion; any label
        // other than 0, 1 or 2, negatives included, becomes 3, which invokeSuspend handles in its
        // default branch anyway.
        return this.label != 0 ? (label != 1 ? (label != 2 ? new AvailabilityCheck(
                checker, game, completion, 3) : new AvailabilityCheck(checker, game, completion, 2)) : new AvailabilityCheck(checker, game, completion, 1)) : new AvailabilityCheck(checker, game, completion, 0);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List empty = EmptyLists.EMPTY;
        boolean available = false;
        SuspendOwner owner = checker;
        switch (label) {
            case 0:
                // Rethrows if the resumed result carries a failure, before any state is read.
                ResultUtils.throwOnFailure(result);
                // Missing files are reported only when hasFiles is clear; otherwise the shared
                // empty list comes back.
                return !SuspendOwner.stateOf(owner, game).flags.hasFiles ? ListUtils.copyOf(SuspendOwner.missingFiles(owner)) : empty;
            case 1:
                ResultUtils.throwOnFailure(result);
                return !SuspendOwner.stateOf(owner, game).flags.hasCore ? ListUtils.copyOf(SuspendOwner.missingCoreFiles(owner)) : empty;
            case 2: {
                ResultUtils.throwOnFailure(result);
                AvailabilityFlags flags = SuspendOwner.stateOf(owner, game).flags;
                // Returns a boxed Boolean: true only when all three flags are set, otherwise the
                // preset false.
                return flags.hasCore && flags.hasFiles && flags.hasMedia ? true : available;
            }
            default: {
                ResultUtils.throwOnFailure(result);
                AvailabilityFlags flags = SuspendOwner.stateOf(owner, game).flags;
                return flags.hasCore && flags.hasFiles && flags.hasMedia && flags.hasMeta ? true : available;
            }
        }
    }
}
