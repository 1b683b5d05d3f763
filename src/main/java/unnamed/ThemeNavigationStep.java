/*
 * When no route string is set and FeatureGate is off, works out a target step from the current
 * step and the navigation's route, and reports it only if it differs. theme_manager shifts steps
 * by offsets and item counts, theme_edit and theme_create use a per-step table that depends on
 * forward and advance, and any other route moves one step ahead. Every result is capped at
 * maxStep. Reporting means pushing the new step into sink and then running next.
 */
package unnamed;

import java.util.List;

/**
 * Computes the next step of the theme screens for the current route and reports it when it changes.
 */
public final class ThemeNavigationStep implements Action {

    public final String route;
    public final int step;
    public final ThemeCreationState state;
    public final NavigationRoute navigation;
    public final int maxStep;
    public final IntSink sink;
    public final Action next;
    public final List items;
    public final int itemCount;
    public final boolean forward;
    public final boolean advance;

    public ThemeNavigationStep(String route, int step, ThemeCreationState state, NavigationRoute navigation, int maxStep, IntSink sink, Action next, List items, int itemCount, boolean forward, boolean advance) {
        this.route = route;
        this.step = step;
        this.state = state;
        this.navigation = navigation;
        this.maxStep = maxStep;
        this.sink = sink;
        this.next = next;
        this.items = items;
        this.itemCount = itemCount;
        this.forward = forward;
        this.advance = advance;
    }

    @Override
    public final Object execute() {
        String route = this.route;
        // With a route string set or the gate on, nothing is computed and TRUE is still returned.
        if (route == null && !FeatureGate.isEnabled()) {
            NavigationRoute navigation = this.navigation;
            boolean navigable = NavigationUtil.isNavigable(navigation);
            int step = this.step;
            ThemeCreationState state = this.state;
            // For a navigable route at step 5, a true guard condition suppresses any change; the
            // guard action runs only in that case because of short-circuiting.
            if (!navigable || step != 5 || !((Boolean) ((Action) state.guard.condition).execute()).booleanValue()) {
                String route2 = navigation.route;
                int maxStep = this.maxStep;
                int step2;
                if ("theme_manager".equals(route2)) {
                    // Steps 0 to 2 jump ahead by three, e.g. step 1 becomes 4.
                    if (step < 3) {
                        step2 = step + 3;
                    } else {
                        int i = itemCount;
                        // Steps 3 to 5 map into the item range: the offset step-3 is capped at
                        // itemCount-1, shifted by 6 and capped at items.size()+5. Example: step 4,
                        // itemCount 3, five items gives min(1,2)+6 = 7, under the cap 10.
                        if (step < 6) {
                            List list = items;
                            if (!list.isEmpty()) {
                                int i2 = step - 3;
                                if (i2 > i - 1) {
                                    i2 = i - 1;
                                }
                                step2 = i2 + 6;
                                if (step2 > list.size() + 5) {
                                    step2 = list.size() + 5;
                                }
                            } else {
                                // With no items the step stays unchanged unless the clamp below
                                // lowers it.
                                step2 = step;
                            }
                        } else {
                            // From step 6 on, the step moves ahead by itemCount, capped at
                            // maxStep.
                            step2 = step + i;
                            if (step2 > maxStep) {
                                step2 = maxStep;
                            }
                        }
                    }
                    // Clamps into 0..maxStep, with a negative maxStep treated as 0; this also caps
                    // the step-plus-3 case.
                    step2 = MathUtil.clamp(step2, 0, maxStep >= 0 ? maxStep : 0);
                } else if ("theme_edit".equals(route2) || "theme_create".equals(route2)) {
                    boolean forward = this.forward;
                    boolean advance = this.advance;
                    // Steps without an explicit target go to step 5.
                    step2 = 5;
                    // The two tables differ only at step 1 without advance and at step 2, where
                    // forward goes to 3 and backward to 5.
                    if (forward) {
                        switch (step) {
                            case 0:
                                step2 = 1;
                                break;
                            case 1:
                                if (advance) {
                                    step2 = 2;
                                    break;
                                }
                                // falls through
                            case 2:
                                step2 = 3;
                                break;
                            case 3:
                                if (advance) {
                                    step2 = 4;
                                }
                                break;
                            case 4:
                                break;
                            case 5:
                                step2 = 6;
                                break;
                            case 6:
                                // Step 6 moves to 7 once the state is ready; otherwise the state
                                // picks the target through resolveNext.
                                if (state.isReady()) {
                                    step2 = 7;
                                    break;
                                }
                                step2 = ComposeRenderer.resolveNext(state);
                                break;
                            case 7:
                            case 8:
                                step2 = ComposeRenderer.resolveNext(state);
                                break;
                            default:
                                // Steps above 8, and negative steps, advance by one up to maxStep.
                                step2 = step + 1;
                                if (step2 > maxStep) {
                                    step2 = maxStep;
                                }
                                break;
                        }
                    } else {
                        switch (step) {
                            case 0:
                                step2 = 1;
                                break;
                            case 1:
                                if (advance) {
                                    step2 = 2;
                                }
                                break;
                            case 2:
                            case 4:
                                break;
                            case 3:
                                if (advance) {
                                    step2 = 4;
                                }
                                break;
                            case 5:
                                step2 = 6;
                                break;
                            case 6:
                                if (state.isReady()) {
                                    step2 = 7;
                                    break;
                                }
                                step2 = ComposeRenderer.resolveNext(state);
                                break;
                            case 7:
                                step2 = ComposeRenderer.resolveNext(state);
                                break;
                            case 8:
                                step2 = ComposeRenderer.resolveNext(state);
                                break;
                            default:
                                step2 = step + 1;
                                if (step2 > maxStep) {
                                    step2 = maxStep;
                                }
                                break;
                        }
                    }
                    // Fixed targets and resolveNext results are capped too, e.g. with maxStep 5,
                    // step 5 gives 6, then 5, equal to step, so nothing is reported.
                    if (step2 > maxStep) {
                        step2 = maxStep;
                    }
                } else {
                    // Any other route moves ahead by one; at maxStep itself nothing changes.
                    step2 = step + 1;
                    if (step2 > maxStep) {
                        step2 = maxStep;
                    }
                }
                // The sink receives the new step before next is executed.
                if (step2 != step) {
                    sink.accept(Integer.valueOf(step2));
                    next.execute();
                }
            }
        }
        // TRUE is returned on every path, whether or not a step was reported.
        return Boolean.TRUE;
    }
}
