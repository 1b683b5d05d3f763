/*
 * Sets the enabled flag of a list of preference keys inside a PreferenceEditor. invoke makes a
 * fresh copy through create with the editor as scope, runs its invokeSuspend at once and returns
 * Unit. Branch 0 rewrites the encoded enabledFlags map and, when disabling, also marks each key in
 * disabledHistory. Branch 1 hands the keys as a set to PreferenceKeys.applyFlags.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SetKeysSuspendLambda extends CountedNode implements BinaryFunction {
    public final int branch;
    public final List keys;
    /**
     * Set only by create. invokeSuspend reads the editor from here, so it needs an instance made
     * by create.
     */
    public Object scope;
    public final boolean enabled;

    public SetKeysSuspendLambda(int branch, Continuation2 continuation, List keys, boolean enabled) {
        super(2, continuation);
        this.branch = branch;
        this.keys = keys;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object editor, Object continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.branch) {
            case 0:
                ((SetKeysSuspendLambda) create((Continuation2) continuation,
                        (PreferenceEditor) editor)).invokeSuspend(unit);
                return unit;
            default:
                ((SetKeysSuspendLambda) create((Continuation2) continuation,
                        (PreferenceEditor) editor)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object scope) {
        switch (this.branch) {
            case 0:
                SetKeysSuspendLambda lambda = new SetKeysSuspendLambda(0, continuation, this.keys, this.enabled);
                lambda.scope = scope;
                return lambda;
            default:
                SetKeysSuspendLambda other = new SetKeysSuspendLambda(1, continuation, this.keys, this.enabled);
                other.scope = scope;
                return other;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.branch) {
            case 0:
                ResultUtils.checkResult(result);
                PreferenceEditor preferenceEditor = (PreferenceEditor) this.scope;
                Map stringMap = PreferenceKeys.parseFlagMap((String) preferenceEditor.get(PreferenceKeys.enabledFlags));
                // Copied into a LinkedHashMap so it can be changed: keys already present keep
                // their place, and new keys are appended.
                LinkedHashMap mutableMap = new LinkedHashMap(stringMap);
                Iterator it = this.keys.iterator();
                while (it.hasNext()) {
                    mutableMap.put((String) it.next(), Boolean.valueOf(this.enabled));
                }
                preferenceEditor.set(PreferenceKeys.enabledFlags, PreferenceKeys.encodeFlagMap(mutableMap));
                // Only a disable is recorded here. For keys [a, b] with enabled false,
                // enabledFlags gets a=false and b=false, and disabledHistory gets a=true and
                // b=true. Enabling leaves disabledHistory untouched.
                if (!this.enabled) {
                    Map stringMap2 = PreferenceKeys.parseFlagMap((String) preferenceEditor.get(PreferenceKeys.disabledHistory));
                    LinkedHashMap mutableMap2 = new LinkedHashMap(stringMap2);
                    for (Object key : this.keys) {
                        mutableMap2.put((String) key, Boolean.TRUE);
                    }
                    preferenceEditor.set(PreferenceKeys.disabledHistory, PreferenceKeys.encodeFlagMap(mutableMap2));
                }
                return unit;
            default:
                ResultUtils.checkResult(result);
                // Converting to a set drops duplicate keys; the last argument is the negation of
                // enabled.
                PreferenceKeys.applyFlags((PreferenceEditor) this.scope,
                        ListUtils2.toSet(this.keys), this.enabled, !this.enabled);
                return unit;
        }
    }
}
