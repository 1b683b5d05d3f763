/*
 * Suspend block in three variants, picked by mode, that each store the held ProgressEvent2 under
 * its own PreferenceKeys key in a ConfigSource. invoke builds a fresh instance through create,
 * binding the ConfigSource as scope, then runs its invokeSuspend at once and returns Unit. create
 * must run before invokeSuspend, because invokeSuspend reads the scope that create sets.
 */
package unnamed;

public final class SettingsSyncCoroutine extends CountedNode implements Invokable {
    /**
     * Holds the ConfigSource that create binds; invokeSuspend casts it back.
     */
    public Object scope;
    public final int mode;
    public final ProgressEvent2 value;

    public SettingsSyncCoroutine(ProgressEvent2 progressEvent2, Continuation2 continuation2, int mode) {
        super(2, continuation2);
        this.mode = mode;
        this.value = progressEvent2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ConfigSource configSource = (ConfigSource) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (mode) {
            case 0:
                ((SettingsSyncCoroutine) this.create(continuation, configSource)).invokeSuspend(unit);
                return unit;
            case 1:
                ((SettingsSyncCoroutine) this.create(continuation, configSource)).invokeSuspend(unit);
                return unit;
            default:
                ((SettingsSyncCoroutine) this.create(continuation, configSource)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object scope) {
        switch (this.mode) {
            case 0:
                {
                    // The new instance keeps this one's value and mode, so each mode's write
                    // survives the copy.
                    SettingsSyncCoroutine coroutine = new SettingsSyncCoroutine(this.value, continuation, 0);
                    coroutine.scope = scope;
                    return coroutine;
                }
            case 1:
                {
                    SettingsSyncCoroutine coroutine = new SettingsSyncCoroutine(this.value, continuation, 1);
                    coroutine.scope = scope;
                    return coroutine;
                }
            default:
                {
                    SettingsSyncCoroutine coroutine = new SettingsSyncCoroutine(this.value, continuation, 2);
                    coroutine.scope = scope;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        ProgressEvent2 off = ProgressEvent2.Off;
        ProgressEvent2 selected = null;
        Unit unit = Unit.INSTANCE;
        ProgressEvent2 none = ProgressEvent2.B;
        ProgressEvent2 progressEvent2 = this.value;
        ConfigSource configSource = (ConfigSource) this.scope;
        switch (mode) {
            case 0:
                // Rethrows if the resumed value carries a failure, before any preference is
                // written.
                ResultKt.throwOnFailure(obj);
                // Mode 0 writes the value as it is, along with B.
                PreferenceKeys.put(configSource, PreferenceKeys.KEY_A, progressEvent2, none);
                return unit;
            case 1:
                {
                    ResultKt.throwOnFailure(obj);
                    CacheIdentity key = PreferenceKeys.KEY_B;
                    // A value of B, or a null value, leaves selected null, so Off is written
                    // instead; any other value is written unchanged.
                    if (progressEvent2 != none) {
                        selected = progressEvent2;
                    }
                    PreferenceKeys.put(configSource, key, selected != null ? selected : off, ProgressEvent2.X);
                    return unit;
                }
            default:
                {
                    ResultKt.throwOnFailure(obj);
                    CacheIdentity key = PreferenceKeys.KEY_C;
                    if (progressEvent2 != none) {
                        selected = progressEvent2;
                    }
                    // Same rule as mode 1, but for KEY_C and together with Y.
                    PreferenceKeys.put(configSource, key, selected != null ? selected : off, ProgressEvent2.Y);
                    return unit;
                }
        }
    }
}
