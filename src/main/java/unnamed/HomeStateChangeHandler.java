/*
 * Serves two eight-argument callbacks from one class; mode chooses which runs, and both act on
 * host.config. Mode 0 unpacks the arguments and passes them, together with the config, to a
 * ConfigUpdateCoroutine handed to CoroutineLauncher.launch. Any other mode calls applyOptions
 * directly with a final false. Both return Unit.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class HomeStateChangeHandler implements ComposableFunction8 {
    public final int mode;
    public final HomeStateHost host;

    public HomeStateChangeHandler(HomeStateHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
        Unit unit = Unit.INSTANCE;
        HomeStateHost host = this.host;
        switch (this.mode) {
            case 0: {
                String screenState = (String) p1;
                // Unboxing into int and boolean throws NullPointerException for a null p2, p3 or
                // p8. p6 and p7 stay boxed and may be null.
                int animationDuration = (Integer) p2;
                int cellCacheSize = (Integer) p3;
                List hiddenPackages = (List) p4;
                HomeOptions options = (HomeOptions) p5;
                Boolean isSystemUiVisible = (Boolean) p6;
                Boolean isTransitionOverlayVisible = (Boolean) p7;
                boolean isLayoutVisible = (Boolean) p8;
                // Explicit null checks on the string, the list and host.config before anything is
                // launched.
                screenState.getClass();
                hiddenPackages.getClass();
                HomeConfig homeConfig = host.config;
                homeConfig.getClass();
                CoroutineLauncher.launch(SharedUtils.scopeOf(homeConfig), null, null, new ConfigUpdateCoroutine(homeConfig, screenState, animationDuration, cellCacheSize, hiddenPackages, options, isSystemUiVisible, isTransitionOverlayVisible, isLayoutVisible, null), 3);
                return unit;
            }
            default: {
                String alignmentMode = (String) p1;
                int cellSpacingPx = (Integer) p2;
                int cursorPrefetchDistance = (Integer) p3;
                // In this mode p2 to p5 are unboxed and must be non-null, while the two Float
                // sizes and p8 stay boxed and may be null.
                boolean invertActions = (Boolean) p4;
                boolean useFixedCellSize = (Boolean) p5;
                Float minCellWidthDp = (Float) p6;
                Float minCellHeightDp = (Float) p7;
                Boolean isSpanModeActive = (Boolean) p8;
                alignmentMode.getClass();
                host.config.applyOptions(alignmentMode, cellSpacingPx, cursorPrefetchDistance, invertActions, useFixedCellSize, minCellWidthDp, minCellHeightDp, isSpanModeActive, false);
                return unit;
            }
        }
    }
}
