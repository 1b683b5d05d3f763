/*
 * Back-navigation action for a multi-step theme flow. evaluate derives a target step from the
 * current step, the route name, the tablet and landscape flags, a threshold and an upper bound.
 * When the target differs from the current step, it sends the target to listener and then runs
 * completion. It does nothing when a theme name is set or FeatureGate is enabled, and returns
 * Boolean.TRUE in every case.
 */
package unnamed;

public final class ThemeSelectionStep implements Action {
    public final String themeName;
    public final int step;
    public final ThemeCreationState themeState;
    public final NavigationRoute request;
    public final IntSink listener;
    public final Action completion;
    public final int threshold;
    public final int upperBound;
    public final boolean isTablet;
    public final boolean isLandscape;

    public ThemeSelectionStep(String themeName, int step, ThemeCreationState themeState, NavigationRoute request, IntSink listener, Action completion, int threshold, int upperBound, boolean isTablet, boolean isLandscape) {
        this.themeName = themeName;
        this.step = step;
        this.themeState = themeState;
        this.request = request;
        this.listener = listener;
        this.completion = completion;
        this.threshold = threshold;
        this.upperBound = upperBound;
        this.isTablet = isTablet;
        this.isLandscape = isLandscape;
    }

    @Override
    public final Object evaluate() {
        if (this.themeName == null && !FeatureGate.isEnabled()) {
            NavigationRoute navigationRoute = this.request;
            int i = this.step;
            // On a special route at step 5 nothing moves while the theme state holds.
            if (!NavigationUtil.isSpecial(navigationRoute) || i != 5 || !((Boolean) ((Action) this.themeState.stateHolder.value).evaluate()).booleanValue()) {
                String name = navigationRoute.name;
                // Default: go back one step, never below zero.
                int previous = i - 1 >= 0 ? i - 1 : 0;
                int next;
                if (name == null) {
                    next = previous;
                } else {
                    boolean tablet = this.isTablet;
                    boolean land = this.isLandscape;
                    // The hash switch only narrows the candidates: each case confirms the name
                    // with equals, and any other name, including a hash collision, falls back to
                    // the previous step.
                    switch (name.hashCode()) {
                        case -936328142:
                        case 548792000:
                            // Example for the create and edit routes: on a tablet in landscape,
                            // step 5 goes to 4 and step 3 goes to 2; in portrait they go to 3 and
                            // 1.
                            if (!name.equals("theme_create") && !name.equals("theme_edit")) {
                                next = previous;
                            } else if (tablet) {
                                switch (i) {
                                    case 2:
                                        next = 1;
                                        break;
                                    case 3:
                                        next = land ? 2 : 1;
                                        break;
                                    case 4:
                                        next = 3;
                                        break;
                                    case 5:
                                        next = land ? 4 : 3;
                                        break;
                                    case 7:
                                    case 8:
                                        next = 6;
                                        break;
                                    case 9:
                                        next = 7;
                                        break;
                                    // Steps 0, 1, 6 and anything above 9 simply step back, so 6
                                    // becomes 5 and 0 stays 0.
                                    default:
                                        next = previous;
                                        break;
                                }
                            } else {
                                // The phone layout jumps further back: step 3 returns to 0, and
                                // step 5 goes to 2 in landscape or 1 in portrait. As on tablets, 7
                                // and 8 map to 6 and 9 maps to 7.
                                switch (i) {
                                    case 2:
                                        next = 1;
                                        break;
                                    case 3:
                                        next = 0;
                                        break;
                                    case 4:
                                        next = 3;
                                        break;
                                    case 5:
                                        next = land ? 2 : 1;
                                        break;
                                    case 7:
                                    case 8:
                                        next = 6;
                                        break;
                                    case 9:
                                        next = 7;
                                        break;
                                    default:
                                        next = previous;
                                        break;
                                }
                            }
                            break;
                        case 845304631:
                            if (!name.equals("theme_manager")) {
                                next = previous;
                                break;
                            } else if (3 <= i && i < 6) {
                                int offset = i - 3;
                                next = offset <= 2 ? offset : 2;
                            } else if (i >= 6) {
                                int extra = i - 6;
                                if (extra < this.threshold) {
                                    int capped;
                                    if (extra <= 2) {
                                        capped = extra;
                                    } else {
                                        capped = 2;
                                    }
                                    next = capped + 3;
                                } else {
                                    next = i - this.threshold;
                                }
                            } else {
                                // Steps below 3 keep their value before clamping, so they navigate
                                // only if the clamp moves them.
                                next = i;
                            }
                            // Only the manager route passes through MathUtil.clamp, with bounds 0
                            // and upperBound raised to at least 0.
                            next = MathUtil.clamp(next, 0, this.upperBound < 0 ? 0 : this.upperBound);
                            break;
                        default:
                            next = previous;
                            break;
                    }
                }
                // Nothing fires when the target equals the current step, so evaluating at such a
                // step only returns TRUE.
                if (next != i) {
                    this.listener.accept(Integer.valueOf(next));
                    this.completion.evaluate();
                }
            }
        }
        return Boolean.TRUE;
    }
}
