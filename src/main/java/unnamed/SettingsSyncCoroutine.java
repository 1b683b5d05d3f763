/*
 * One coroutine body class that runs one of four short view-model sync steps, chosen by stepIndex.
 * invoke builds a fresh instance with the same step and view model through create, then runs its
 * invokeSuspend at once. Step 0 copies the category title wobble flag into FlagHolder.EMPTY_STATE
 * when they differ. Step 1 ends home reordering when the active section is not Home. Steps 2 and 3
 * reset the app and ROM category layout modes to their defaults. Each step returns Unit without
 * suspending.
 */
package unnamed;

public final class SettingsSyncCoroutine extends CountedNode implements Invokable {

    /**
     * Selects the step: 0, 1 and 2 are distinct, and any other value runs the same code as 3.
     */
    public final int stepIndex;

    public final UiStateHolder viewModel;

    public SettingsSyncCoroutine(UiStateHolder mainViewModel, Continuation2 completion, int stepIndex) {
        super(2, completion);

        this.stepIndex = stepIndex;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        Object unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) scopeObject;
        Continuation2 completion = (Continuation2) continuationObject;

        // All branches do the same thing: a new instance bound to completion runs its step
        // synchronously, and Unit is returned. This works because invokeSuspend never suspends.
        switch (stepIndex) {
            case 0 -> {
                SettingsSyncCoroutine h = (SettingsSyncCoroutine) create(completion, scope);
                h.invokeSuspend(unit);
                return unit;
            }
            case 1 -> {
                SettingsSyncCoroutine h = (SettingsSyncCoroutine) create(completion, scope);
                h.invokeSuspend(unit);
                return unit;
            }
            case 2 -> {
                SettingsSyncCoroutine h = (SettingsSyncCoroutine) create(completion, scope);
                h.invokeSuspend(unit);
                return unit;
            }
            default -> {
                SettingsSyncCoroutine h = (SettingsSyncCoroutine) create(completion, scope);
                h.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object object) {
        // Copies viewModel and the step into a new instance tied to completion. Each run therefore
        // has its own continuation state; an index outside 0 through 2 becomes 3.
        switch (stepIndex) {
            case 0 -> {
                return new SettingsSyncCoroutine(viewModel, completion, 0);
            }
            case 1 -> {
                return new SettingsSyncCoroutine(viewModel, completion, 1);
            }
            case 2 -> {
                return new SettingsSyncCoroutine(viewModel, completion, 2);
            }
            default -> {
                return new SettingsSyncCoroutine(viewModel, completion, 3);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (stepIndex) {
            case 0 -> {
                // Rethrows a failure carried by the resumed value before any state is touched.
                ResultKt.throwOnFailure(object);
                MutableState2 initialState = FlagHolder.EMPTY_STATE;
                AnimatedState wobbleState = viewModel.categoryTitleWobbleEnabledState;
                // The wobble state must already be set on the view model; otherwise an
                // uninitialized-property error is thrown.
                if (wobbleState == null) {
                    KotlinSupport.throwUninitializedPropertyAccessException("categoryTitleWobbleEnabledState");
                    throw null;
                }
                Boolean value = (Boolean) wobbleState.getValue();
                boolean isEnabled = value.booleanValue();

                MutableState2 appState = FlagHolder.EMPTY_STATE;
                // Writes only on change. For example, wobble true with the shared flag false sets
                // the flag to true, while equal values leave it untouched.
                if (((Boolean) appState.getValue()).booleanValue() != isEnabled) {
                    appState.setValue(value);

                    if (!isEnabled) {
                        int defaultValue = CacheDefaults.value;
                    }
                }

                return Unit.INSTANCE;
            }
            case 1 -> {
                ResultKt.throwOnFailure(object);
                Object value = viewModel.getActiveSectionState().getValue();
                // Reordering is cancelled only outside the Home section, and only while it is
                // active. The flag is set to false first, then the draft placements are cleared to
                // an empty list.
                if (value != HomeSection.Home && ((Boolean) viewModel.getIsHomeReorderingState().getValue()).booleanValue()) {
                    viewModel.getIsHomeReorderingState().setValue(Boolean.FALSE);
                    viewModel.getHomeReorderDraftPlacementsState().setValue(EmptyList3.INSTANCE);
                }

                return Unit.INSTANCE;
            }
            case 2 -> {
                ResultKt.throwOnFailure(object);
                // Resets the app category layout mode to the view model's stored default.
                String str = viewModel.appCategoryLayoutModeDefault;

                viewModel.getAppCategoryLayoutModeState().setValue(str);
                return Unit.INSTANCE;
            }
            default -> {
                ResultKt.throwOnFailure(object);
                // Resets the ROM category layout mode to the view model's stored default.
                String str = viewModel.romCategoryLayoutModeDefault;
                viewModel.getRomCategoryLayoutModeState().setValue(str);

                return Unit.INSTANCE;
            }
        }
    }

}
