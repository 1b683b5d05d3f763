/*
 * Writes one boolean, enabled, into a preference editor as a suspendable task, with caseIndex
 * choosing which key or helper receives it. invoke is the entry point: it calls create to build a
 * fresh instance bound to the given editor and parent continuation, then runs that instance's
 * invokeSuspend at once. create copies caseIndex and enabled, so the new instance takes the same
 * branch. invokeSuspend rethrows a failed resume value before writing anything. Indexes 0 to 28
 * have their own branches, and any other index falls to the default, whose key is y1.
 */
package unnamed;

public final class PreferenceWriteContinuation extends OperationNode implements Invokable {
    /**
     * Branch selector read by invoke, create and invokeSuspend. Any value outside 0 to 28 acts as
     * the default branch, and create turns it into 29, which lands in the default again.
     */
    public final int caseIndex;
    /**
     * The value every branch writes; create passes it unchanged to the instance it builds.
     */
    public final boolean enabled;
    /**
     * Editor set by create from invoke's first argument. It is null on an instance built by the
     * constructor alone, and invokeSuspend casts and dereferences it, so it must be set before
     * invokeSuspend runs.
     */
    public Object preferences;

    /**
     * An instance built here carries only the branch and the value; the editor arrives through
     * create.
     */
    public PreferenceWriteContinuation(int caseIndex, Continuation continuation, boolean enabled) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.enabled = enabled;
    }

    /**
     * Arguments come as editor first and continuation second, and are passed to create in swapped
     * order to fit its (continuation, value) signature. Each call builds a new instance, so the
     * receiver itself is never run and can serve any number of calls.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            // Cases 0 to 23 discard what invokeSuspend returns and return Unit themselves.
            case 0:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            // Cases 24 to 28 return invokeSuspend's value directly. Every branch of invokeSuspend
            // returns Unit or throws, so callers get the same Unit as in the cases above.
            case 24:
                return ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            // Unknown indexes follow the same create-then-run sequence; create gives the new
            // instance index 29.
            default:
                ((PreferenceWriteContinuation) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the instance that actually runs: the same caseIndex (0 to 28, anything else becomes
     * 29), the same enabled, the given parent continuation, and obj stored as the editor. Example:
     * an instance with caseIndex 5 and enabled true yields a new caseIndex 5 instance that writes
     * true under t3.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.caseIndex) {
            // Each numbered case keeps its own index, so the copy takes the same branch in
            // invokeSuspend as its source.
            case 0:
                PreferenceWriteContinuation preferenceWriteContinuation = new PreferenceWriteContinuation(0, continuation, this.enabled);
                preferenceWriteContinuation.preferences = obj;
                return preferenceWriteContinuation;
            case 1:
                PreferenceWriteContinuation preferenceWriteContinuation1 = new PreferenceWriteContinuation(1, continuation, this.enabled);
                preferenceWriteContinuation1.preferences = obj;
                return preferenceWriteContinuation1;
            case 2:
                PreferenceWriteContinuation preferenceWriteContinuation2 = new PreferenceWriteContinuation(2, continuation, this.enabled);
                preferenceWriteContinuation2.preferences = obj;
                return preferenceWriteContinuation2;
            case 3:
                PreferenceWriteContinuation preferenceWriteContinuation3 = new PreferenceWriteContinuation(3, continuation, this.enabled);
                preferenceWriteContinuation3.preferences = obj;
                return preferenceWriteContinuation3;
            case 4:
                PreferenceWriteContinuation preferenceWriteContinuation4 = new PreferenceWriteContinuation(4, continuation, this.enabled);
                preferenceWriteContinuation4.preferences = obj;
                return preferenceWriteContinuation4;
            case 5:
                PreferenceWriteContinuation preferenceWriteContinuation5 = new PreferenceWriteContinuation(5, continuation, this.enabled);
                preferenceWriteContinuation5.preferences = obj;
                return preferenceWriteContinuation5;
            case 6:
                PreferenceWriteContinuation preferenceWriteContinuation6 = new PreferenceWriteContinuation(6, continuation, this.enabled);
                preferenceWriteContinuation6.preferences = obj;
                return preferenceWriteContinuation6;
            case 7:
                PreferenceWriteContinuation preferenceWriteContinuation7 = new PreferenceWriteContinuation(7, continuation, this.enabled);
                preferenceWriteContinuation7.preferences = obj;
                return preferenceWriteContinuation7;
            case 8:
                PreferenceWriteContinuation preferenceWriteContinuation8 = new PreferenceWriteContinuation(8, continuation, this.enabled);
                preferenceWriteContinuation8.preferences = obj;
                return preferenceWriteContinuation8;
            case 9:
                PreferenceWriteContinuation preferenceWriteContinuation9 = new PreferenceWriteContinuation(9, continuation, this.enabled);
                preferenceWriteContinuation9.preferences = obj;
                return preferenceWriteContinuation9;
            case 10:
                PreferenceWriteContinuation preferenceWriteContinuation10 = new PreferenceWriteContinuation(10, continuation, this.enabled);
                preferenceWriteContinuation10.preferences = obj;
                return preferenceWriteContinuation10;
            case 11:
                PreferenceWriteContinuation preferenceWriteContinuation11 = new PreferenceWriteContinuation(11, continuation, this.enabled);
                preferenceWriteContinuation11.preferences = obj;
                return preferenceWriteContinuation11;
            case 12:
                PreferenceWriteContinuation preferenceWriteContinuation12 = new PreferenceWriteContinuation(12, continuation, this.enabled);
                preferenceWriteContinuation12.preferences = obj;
                return preferenceWriteContinuation12;
            case 13:
                PreferenceWriteContinuation preferenceWriteContinuation13 = new PreferenceWriteContinuation(13, continuation, this.enabled);
                preferenceWriteContinuation13.preferences = obj;
                return preferenceWriteContinuation13;
            case 14:
                PreferenceWriteContinuation preferenceWriteContinuation14 = new PreferenceWriteContinuation(14, continuation, this.enabled);
                preferenceWriteContinuation14.preferences = obj;
                return preferenceWriteContinuation14;
            case 15:
                PreferenceWriteContinuation preferenceWriteContinuation15 = new PreferenceWriteContinuation(15, continuation, this.enabled);
                preferenceWriteContinuation15.preferences = obj;
                return preferenceWriteContinuation15;
            case 16:
                PreferenceWriteContinuation preferenceWriteContinuation16 = new PreferenceWriteContinuation(16, continuation, this.enabled);
                preferenceWriteContinuation16.preferences = obj;
                return preferenceWriteContinuation16;
            case 17:
                PreferenceWriteContinuation preferenceWriteContinuation17 = new PreferenceWriteContinuation(17, continuation, this.enabled);
                preferenceWriteContinuation17.preferences = obj;
                return preferenceWriteContinuation17;
            case 18:
                PreferenceWriteContinuation preferenceWriteContinuation18 = new PreferenceWriteContinuation(18, continuation, this.enabled);
                preferenceWriteContinuation18.preferences = obj;
                return preferenceWriteContinuation18;
            case 19:
                PreferenceWriteContinuation preferenceWriteContinuation19 = new PreferenceWriteContinuation(19, continuation, this.enabled);
                preferenceWriteContinuation19.preferences = obj;
                return preferenceWriteContinuation19;
            case 20:
                PreferenceWriteContinuation preferenceWriteContinuation20 = new PreferenceWriteContinuation(20, continuation, this.enabled);
                preferenceWriteContinuation20.preferences = obj;
                return preferenceWriteContinuation20;
            case 21:
                PreferenceWriteContinuation preferenceWriteContinuation21 = new PreferenceWriteContinuation(21, continuation, this.enabled);
                preferenceWriteContinuation21.preferences = obj;
                return preferenceWriteContinuation21;
            case 22:
                PreferenceWriteContinuation preferenceWriteContinuation22 = new PreferenceWriteContinuation(22, continuation, this.enabled);
                preferenceWriteContinuation22.preferences = obj;
                return preferenceWriteContinuation22;
            case 23:
                PreferenceWriteContinuation preferenceWriteContinuation23 = new PreferenceWriteContinuation(23, continuation, this.enabled);
                preferenceWriteContinuation23.preferences = obj;
                return preferenceWriteContinuation23;
            case 24:
                PreferenceWriteContinuation preferenceWriteContinuation24 = new PreferenceWriteContinuation(24, continuation, this.enabled);
                preferenceWriteContinuation24.preferences = obj;
                return preferenceWriteContinuation24;
            case 25:
                PreferenceWriteContinuation preferenceWriteContinuation25 = new PreferenceWriteContinuation(25, continuation, this.enabled);
                preferenceWriteContinuation25.preferences = obj;
                return preferenceWriteContinuation25;
            case 26:
                PreferenceWriteContinuation preferenceWriteContinuation26 = new PreferenceWriteContinuation(26, continuation, this.enabled);
                preferenceWriteContinuation26.preferences = obj;
                return preferenceWriteContinuation26;
            case 27:
                PreferenceWriteContinuation preferenceWriteContinuation27 = new PreferenceWriteContinuation(27, continuation, this.enabled);
                preferenceWriteContinuation27.preferences = obj;
                return preferenceWriteContinuation27;
            case 28:
                PreferenceWriteContinuation preferenceWriteContinuation28 = new PreferenceWriteContinuation(28, continuation, this.enabled);
                preferenceWriteContinuation28.preferences = obj;
                return preferenceWriteContinuation28;
            // Any other index, including a negative one, produces index 29, so later create calls
            // on the copy stay in the default branch.
            default:
                PreferenceWriteContinuation preferenceWriteContinuation29 = new PreferenceWriteContinuation(29, continuation, this.enabled);
                preferenceWriteContinuation29.preferences = obj;
                return preferenceWriteContinuation29;
        }
    }

    /**
     * Runs on the fresh instance from create. Every branch calls throwOnFailure before touching
     * the editor, so a failed resume value throws and nothing is written. Every branch that does
     * not throw returns Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // A failure result passed in is rethrown here, ahead of the write.
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.O1, this.enabled);
                return Unit.INSTANCE;
            case 1:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.t4, this.enabled);
                return Unit.INSTANCE;
            case 2:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.K1, this.enabled);
                return Unit.INSTANCE;
            case 3:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.U1, this.enabled);
                return Unit.INSTANCE;
            case 4:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.w4, this.enabled);
                return Unit.INSTANCE;
            case 5:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.t3, this.enabled);
                return Unit.INSTANCE;
            case 6:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.o4, this.enabled);
                return Unit.INSTANCE;
            case 7:
                KotlinResults.throwOnFailure(obj);
                // Case 7 writes through the setFlags helper rather than a single key, with enabled
                // in the fourth of five value slots and the rest null. Cases 9 and 15 call the
                // same helper with enabled in other slots, and the final number differs with the
                // slot in each of the three calls.
                PreferenceKeys.setFlags((PreferenceEditor) this.preferences, null, null, null, this.enabled, null, 23);
                return Unit.INSTANCE;
            case 8:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.g3, this.enabled);
                return Unit.INSTANCE;
            case 9:
                KotlinResults.throwOnFailure(obj);
                // Case 9 puts enabled in the third slot and passes 27 as the final argument.
                PreferenceKeys.setFlags((PreferenceEditor) this.preferences, null, null, this.enabled, null, null, 27);
                return Unit.INSTANCE;
            case 10:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.V2, this.enabled);
                return Unit.INSTANCE;
            case 11:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.U2, this.enabled);
                return Unit.INSTANCE;
            case 12:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.T2, this.enabled);
                return Unit.INSTANCE;
            case 13:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.h3, this.enabled);
                return Unit.INSTANCE;
            case 14:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.f3, this.enabled);
                return Unit.INSTANCE;
            case 15:
                KotlinResults.throwOnFailure(obj);
                // Case 15 puts enabled in the first slot and passes 30 as the final argument.
                PreferenceKeys.setFlags((PreferenceEditor) this.preferences, this.enabled, null, null, null, null, 30);
                return Unit.INSTANCE;
            case 16:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.v4, this.enabled);
                return Unit.INSTANCE;
            case 17:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.E1, this.enabled);
                return Unit.INSTANCE;
            case 18:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.w3, this.enabled);
                return Unit.INSTANCE;
            case 19:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.w1, this.enabled);
                return Unit.INSTANCE;
            case 20:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.x1, this.enabled);
                return Unit.INSTANCE;
            case 21:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.W2, this.enabled);
                return Unit.INSTANCE;
            case 22:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.q2, this.enabled);
                return Unit.INSTANCE;
            case 23:
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.r2, this.enabled);
                return Unit.INSTANCE;
            case 24:
                // Cases 24 to 28 read the key first and call set only when the stored value
                // differs from enabled.
                KotlinResults.throwOnFailure(obj);
                PreferenceKey key = PreferenceKeys.n2;
                PreferenceEditor editor = (PreferenceEditor) this.preferences;
                // areEqual compares the stored value with enabled boxed as a Boolean. A stored
                // false with enabled true leads to a write; a match skips set altogether; a null
                // read counts as different and also writes.
                if (!Intrinsics.areEqual(editor.get(key), this.enabled)) {
                    editor.set(key, this.enabled);
                }
                return Unit.INSTANCE;
            case 25:
                KotlinResults.throwOnFailure(obj);
                PreferenceKey key2 = PreferenceKeys.m2;
                PreferenceEditor editor2 = (PreferenceEditor) this.preferences;
                // Same read, compare and write as case 24, applied to key m2.
                if (!Intrinsics.areEqual(editor2.get(key2), this.enabled)) {
                    editor2.set(key2, this.enabled);
                }
                return Unit.INSTANCE;
            case 26:
                KotlinResults.throwOnFailure(obj);
                PreferenceKey key3 = PreferenceKeys.p2;
                PreferenceEditor editor3 = (PreferenceEditor) this.preferences;
                // Same conditional write for key p2; example: enabled false with false already
                // stored writes nothing.
                if (!Intrinsics.areEqual(editor3.get(key3), this.enabled)) {
                    editor3.set(key3, this.enabled);
                }
                return Unit.INSTANCE;
            case 27:
                KotlinResults.throwOnFailure(obj);
                PreferenceKey key4 = PreferenceKeys.o2;
                PreferenceEditor editor4 = (PreferenceEditor) this.preferences;
                // Same conditional write for key o2.
                if (!Intrinsics.areEqual(editor4.get(key4), this.enabled)) {
                    editor4.set(key4, this.enabled);
                }
                return Unit.INSTANCE;
            case 28:
                KotlinResults.throwOnFailure(obj);
                PreferenceKey key5 = PreferenceKeys.l2;
                PreferenceEditor editor5 = (PreferenceEditor) this.preferences;
                // Same conditional write for key l2, the last of the five comparing branches.
                if (!Intrinsics.areEqual(editor5.get(key5), this.enabled)) {
                    editor5.set(key5, this.enabled);
                }
                return Unit.INSTANCE;
            default:
                // The default branch, reached for 29 and for any index outside 0 to 28, writes y1
                // without comparing.
                KotlinResults.throwOnFailure(obj);
                ((PreferenceEditor) this.preferences).set(PreferenceKeys.y1, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
