/*
 * Acts as one Action whose classId selects what it does with the shared deps object. Cases 0 and 1
 * read a ColorScheme2 from runtime state. Case 2 applies an empty ROM search. Cases 3 and 4 change
 * category grid density and then bump category focus. Cases 5 through 7 read Boolean flags.
 */
package unnamed;

public final class StateSupplier2 implements Action {
    public final HomePlatformMenuHostCallbackAssemblyDeps $onBumpCategoryFocus;
    public final int classId;

    public StateSupplier2(HomePlatformMenuHostCallbackAssemblyDeps homePlatformMenuHostCallbackAssemblyDeps, int classId) {
        this.classId = classId;
        this.$onBumpCategoryFocus = homePlatformMenuHostCallbackAssemblyDeps;
    }

    @Override
    public final Object invoke() {
        Object scheme;
        Object flag;
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                scheme = (ColorScheme2) this.$onBumpCategoryFocus.runtimeState.colorSchemeState().getValue();
                return scheme;
            case 1:
                AnimatedState animatedState = this.$onBumpCategoryFocus.runtimeState.romBrowserIconBorderStyleState;
                // This state can be unset. The helper then throws naming the property, so the
                // following throw null never runs.
                if (animatedState != null) {
                    scheme = (ColorScheme2) animatedState.getValue();
                    return scheme;
                }
                Intrinsics.throwUninitializedPropertyAccessException("romBrowserIconBorderStyleState");
                throw null;
            case 2:
                // Passing an empty string applies a search with no query text.
                this.$onBumpCategoryFocus.onApplyRomSearch.invoke("");
                return unit;
            case 3:
                // Density changes first, so the focus bump sees the new grid.
                this.$onBumpCategoryFocus.onIncreaseCategoryGridDensity.invoke();
                this.$onBumpCategoryFocus.bumpRomCategoryFocus.invoke();
                return unit;
            case 4:
                this.$onBumpCategoryFocus.onDecreaseCategoryGridDensity.invoke();
                this.$onBumpCategoryFocus.bumpRomCategoryFocus.invoke();
                return unit;
            case 5:
                flag = (Boolean) this.$onBumpCategoryFocus.runtimeState.flagState().getValue();
                // getClass() throws NullPointerException when the state holds null, so callers
                // never receive a null Boolean.
                flag.getClass();
                return flag;
            case 6:
                AnimatedState animatedState2 = this.$onBumpCategoryFocus.runtimeState.persistentNavBarOnPlatformsState;
                if (animatedState2 != null) {
                    flag = (Boolean) animatedState2.getValue();
                    flag.getClass();
                    return flag;
                }
                Intrinsics.throwUninitializedPropertyAccessException("persistentNavBarOnPlatformsState");
                throw null;
            // Any classId other than 0 through 6 lands here.
            default:
                AnimatedState animatedState3 = this.$onBumpCategoryFocus.runtimeState.persistentNavBarOnGamesState;
                if (animatedState3 != null) {
                    flag = (Boolean) animatedState3.getValue();
                    flag.getClass();
                    return flag;
                }
                Intrinsics.throwUninitializedPropertyAccessException("persistentNavBarOnGamesState");
                throw null;
        }
    }
}
