/*
 * ActionCallback that holds a map, a two-argument function, an Android Context, a long and five
 * callbacks. Each get builds a new ActiveTasksAction from these values and returns
 * HomeLayoutKt.collectToList's result for it. The provider itself keeps no result between calls.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;

public final class LazyContextProvider implements ActionCallback {
    public final long delayInBackground;
    public final Context delayType;
    public final Function2 deviceDirectory$delegate;
    public final LinkedHashMap deviceDirectory$delegate$1;
    public final UnitCallback lambda$createAsync$1;
    public final UnitCallback lambda$createAsync$2;
    public final UnitCallback lambda$createAsync$3;
    public final UnitCallback lambda$createAsync$4;
    public final ActionCallback storageDirectory;

    /**
     * Every argument is stored as given, with no null checks.
     */
    public LazyContextProvider(LinkedHashMap linkedHashMap, Function2 function2, Context context, long j, UnitCallback unitCallback, UnitCallback unitCallback2, UnitCallback unitCallback3, UnitCallback unitCallback4, ActionCallback actionCallback) {
        this.deviceDirectory$delegate$1 = linkedHashMap;
        this.deviceDirectory$delegate = function2;
        this.delayType = context;
        this.delayInBackground = j;
        this.lambda$createAsync$1 = unitCallback;
        this.lambda$createAsync$2 = unitCallback2;
        this.lambda$createAsync$3 = unitCallback3;
        this.lambda$createAsync$4 = unitCallback4;
        this.storageDirectory = actionCallback;
    }

    @Override
    public final Object get() {
        // Fields are passed in the order the ActiveTasksAction constructor takes them: map first,
        // then function, context, long, the four UnitCallbacks and the ActionCallback last.
        return HomeLayoutKt.collectToList(new ActiveTasksAction(this.deviceDirectory$delegate$1, this.deviceDirectory$delegate, this.delayType, this.delayInBackground, this.lambda$createAsync$1, this.lambda$createAsync$2, this.lambda$createAsync$3, this.lambda$createAsync$4, this.storageDirectory));
    }
}
