/*
 * Its fields hold the local state of ThemeSaveTask.resolveThemeRequest across a suspension.
 * invokeSuspend records the resumed result, sets the sign bit of stateFlags, and calls back in
 * with null and zero arguments, passing itself as the continuation.
 */
package unnamed;

import java.util.List;

public final class ResolveThemeContinuation extends ContinuationBase {
    public String themeName;
    public ContextProvider contextProvider;
    public List themes;
    public ThemeMediaSelection selection;
    public List savedResults;
    public List pendingResults;
    public int pageCount;
    public int themeIndex;
    public boolean hasDetails;
    public Object result;
    public int stateFlags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return ThemeSaveTask.resolveThemeRequest(null, null, null, 0, 0, null, null, false, this);
    }

    public ResolveThemeContinuation(Continuation2 cont) {
        super(cont);
    }
}
