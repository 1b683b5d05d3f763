/*
 * Suspend lambda whose index, fixed at construction, picks what invokeSuspend does with the shared
 * lh5 state. invoke builds a fresh copy through create and runs its invokeSuspend at once with
 * Unit, so each invocation works on a new instance carrying the same state and index. Most indexes
 * just set state to TRUE or FALSE; index 4 instead reads LauncherSettings from state and pushes
 * notification limits and flags into FileSource.
 */
package unnamed;

import com.calnovik.launcher.MainActivity;

public final class SetStateLambda extends CountedNode implements Invokable {
    public final int index;
    public final lh5 state;

    public SetStateLambda(lh5 state, Continuation2 completion, int index) {
        super(2, completion);
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        nb1 coroutineScope = (nb1) scope;
        Continuation2 cont = (Continuation2) completion;
        switch (index) {
            case 0:
                {
                    ((SetStateLambda) create(cont, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((SetStateLambda) create(cont, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((SetStateLambda) create(cont, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ((SetStateLambda) create(cont, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    ((SetStateLambda) create(cont, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    ((SetStateLambda) create(cont, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((SetStateLambda) create(cont, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        int index = this.index;
        lh5 state = this.state;
        switch (index) {
            case 0:
                return new SetStateLambda(state, completion, 0);
            case 1:
                return new SetStateLambda(state, completion, 1);
            case 2:
                return new SetStateLambda(state, completion, 2);
            case 3:
                return new SetStateLambda(state, completion, 3);
            case 4:
                return new SetStateLambda(state, completion, 4);
            case 5:
                return new SetStateLambda(state, completion, 5);
            default:
                return new SetStateLambda(state, completion, 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every branch first passes result to ResultUtils.checkResult, before touching state.
        switch (index) {
            case 0:
                ResultUtils.checkResult(result);
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                {
                    ResultUtils.checkResult(result);
                    lh5 state = this.state;
                    // Reading this static field makes the JVM initialize LayoutIntroComponents
                    // before state is set; the same holds for RetroAchievementUi.largeLayout in
                    // the default branch.
                    LayoutSpec spec = LayoutIntroComponents.sheetSpec;
                    state.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            case 2:
                ResultUtils.checkResult(result);
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                ResultUtils.checkResult(result);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                {
                    ResultUtils.checkResult(result);
                    FileSource source = FileSource.instance;
                    // Here state holds LauncherSettings rather than a Boolean, and it is read once
                    // for each of the three values.
                    int historyLimit = ((LauncherSettings) this.state.getValue()).getNotificationHistoryLimit;
                    boolean previews = ((LauncherSettings) this.state.getValue()).notificationPopupPreviewsEnabled;
                    boolean sound = ((LauncherSettings) this.state.getValue()).notificationPopupSoundEnabled;
                    synchronized (source) {
                        // The limit is clamped to 5 through 50, so 80 becomes 50 and 2 becomes 5;
                        // the new values are written before reload, refresh and apply run, all
                        // under the lock on FileSource.instance.
                        FileSource.historyLimit = MathUtil.clamp(historyLimit, 5, 50);
                        FileSource.previewsEnabled = previews;
                        FileSource.soundEnabled = sound;
                        FileSource.reload();
                        // With previews off, cached entries are cleared and cacheState is set to
                        // null between reload and refresh.
                        if (!previews) {
                            FileSource.cachedEntries.clear();
                            FileSource.cacheState.setValue(null);
                        }
                        FileSource.refresh();
                        FileSource.apply();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ResultUtils.checkResult(result);
                    lh5 state = this.state;
                    int page = MainActivity.currentPage;
                    state.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultUtils.checkResult(result);
                    lh5 state = this.state;
                    LayoutSpec spec = RetroAchievementUi.largeLayout;
                    state.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
        }
    }
}
