/*
 * Holds a fixed set of arguments and, when invoked with a composer and a boxed changed-flags
 * integer, forwards them to one of two composable calls chosen by caseId. Case ids 0 through 4
 * cast the stored arguments to the tooltip types and call RetroAchievementUi.AchievementTooltip,
 * and every other id casts them to the pager types and calls LocalKey.show. The constructor taking
 * pager arguments fixes caseId at 5, so its instances take the LocalKey.show branch. The other
 * constructor takes the id from its caller. Both branches return gq8.a.
 */
package unnamed;

public final class ChainedBiAction implements Invokable {
    /**
     * Selects the branch in invoke: 0 to 4 for the tooltip call, and any other value for
     * LocalKey.show.
     */
    public final int caseId;
    public final Object arg1;
    public final Object arg4;
    public final Object arg3;
    public final Object arg2;
    public final long longArg;
    public final boolean flag;
    /**
     * arg1 to arg5 are untyped slots that each branch casts to its own types, so the case id must
     * match the constructor's argument types or invoke throws ClassCastException.
     */
    public final Object arg5;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The trailing int is not stored, and the case id is set to 5 whatever the caller passes.
     */
    public ChainedBiAction(int changedFlags, int defaultFlags, sd4 pagerState, boolean flag, long longArg, wr2 pageContent, Invokable firstContent, Invokable secondContent, wr2 content, int unused) {
        this.caseId = 5;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.arg1 = pagerState;
        this.flag = flag;
        this.longArg = longArg;
        this.arg2 = pageContent;
        this.arg3 = firstContent;
        this.arg4 = secondContent;
        this.arg5 = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        return switch (this.caseId) {
            case 0, 1, 2, 3, 4 -> {
                ResultFailure failure = (ResultFailure) this.arg1;
                GameDetails gameDetails = (GameDetails) this.arg2;
                Rect2 screenBounds = (Rect2) this.arg3;
                Rect2 tooltipBounds = (Rect2) this.arg4;
                Step onToggle = (Step) this.arg5;
                ky0 composer = (ky0) composerObj;
                ((Integer) changedObj).intValue();
                // changedFlags get bit 0 set before updateFlags, so 6 becomes 7 and 7 stays 7;
                // defaultFlags pass through unchanged.
                RetroAchievementUi.AchievementTooltip(
                    failure,
                    gameDetails,
                    screenBounds,
                    tooltipBounds,
                    this.longArg,
                    this.flag,
                    onToggle,
                    composer,
                    ConstantsHelper.updateFlags(this.changedFlags | 1),
                    this.defaultFlags
                );
                yield gq8.a;
            }

            default -> {
                sd4 pagerState = (sd4) this.arg1;
                wr2 pageContent = (wr2) this.arg2;
                Invokable firstContent = (Invokable) this.arg3;
                Invokable secondContent = (Invokable) this.arg4;
                wr2 content = (wr2) this.arg5;
                ky0 composer4 = (ky0) composerObj;
                ((Integer) changedObj).getClass();
                // changedFlags and defaultFlags go through unchanged as the leading arguments, and
                // the final flags argument is updateFlags(7), independent of the value passed to
                // invoke.
                LocalKey.show(
                    this.changedFlags,
                    this.defaultFlags,
                    pagerState,
                    this.flag,
                    this.longArg,
                    pageContent,
                    firstContent,
                    secondContent,
                    content,
                    composer4,
                    ConstantsHelper.updateFlags(7)
                );
                yield gq8.a;
            }
        };
    }

    /**
     * caseId comes from the caller; only 0 to 4 select the tooltip branch that these argument
     * types match.
     */
    public ChainedBiAction(ResultFailure failure, GameDetails gameDetails, Rect2 screenBounds, Rect2 tooltipBounds, long longArg, boolean flag, Step onToggle, int changedFlags, int defaultFlags, int caseId) {
        this.caseId = caseId;
        this.arg1 = failure;
        this.arg2 = gameDetails;
        this.arg3 = screenBounds;
        this.arg4 = tooltipBounds;
        this.longArg = longArg;
        this.flag = flag;
        this.arg5 = onToggle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
