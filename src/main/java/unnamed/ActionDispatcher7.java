/*
 * Resolves a menu event to a game progress record and passes it to whatever callback is currently
 * stored in the shared mutable holder. The record is looked up in the map by the event's stable
 * id. A missing record is ignored without error, and the method always returns the unit result.
 */
package unnamed;

import java.util.Map;

public final class ActionDispatcher7 implements UnaryCallback {
    public final int kind;
    public final Map games;
    public final MutableValueHolder callbackState;

    public ActionDispatcher7(Map map, MutableValueHolder mutableState, int i) {
        this.kind = i;
        this.games = map;
        this.callbackState = mutableState;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        MutableValueHolder mutableState = this.callbackState;
        Map map = this.games;
        MenuEvent menuEvent = (MenuEvent) obj;
        // Every kind other than 0 goes to the default branch, which performs the same lookup and
        // dispatch as case 0.
        switch (i) {
            case 0:
                menuEvent.getClass();
                // The callback is read from the holder at event time, not at construction, so a
                // callback stored later is used for later events.
                RetroAchievementsGameProgress retroAchievementsGameProgress = (RetroAchievementsGameProgress) map.get(menuEvent.stableId);
                if (retroAchievementsGameProgress != null) {
                    ((UnaryCallback) mutableState.getValue()).invoke(retroAchievementsGameProgress);
                    break;
                }
                break;
            default:
                menuEvent.getClass();
                RetroAchievementsGameProgress retroAchievementsGameProgress2 = (RetroAchievementsGameProgress) map.get(menuEvent.stableId);
                if (retroAchievementsGameProgress2 != null) {
                    ((UnaryCallback) mutableState.getValue()).invoke(retroAchievementsGameProgress2);
                    break;
                }
                break;
        }
        return unit;
    }
}
