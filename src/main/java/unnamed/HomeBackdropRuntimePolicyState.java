/*
 * Immutable snapshot of the home backdrop's runtime policy: a performance policy, four flags, a
 * preset name and an animated glass performance config. The constructor rejects a null preset name
 * or config. equals compares all seven fields, hashCode folds them in declaration order with
 * factor 31, and toString lists every field by name. Because a new instance is needed to change
 * any value, two snapshots can be compared with equals to tell whether the policy changed.
 */
package unnamed;

public final class HomeBackdropRuntimePolicyState {
    public final HomePerformancePolicy performancePolicy;
    public final boolean homeMotionStressActive;
    public final boolean settledHomeMotionActive;
    public final boolean shouldForceHomeGlassInvalidateOnPreDraw;
    public final boolean shouldPlayHomeThemeVideo;
    public final String homeGlassPerformancePresetName;
    public final HomeGlassPerformanceConfig animatedHomeGlassPerformanceConfig;

    public HomeBackdropRuntimePolicyState(HomePerformancePolicy policy, boolean z, boolean z2, boolean z3, boolean z4, String str, HomeGlassPerformanceConfig config) {
        // getClass() serves as a null check, throwing NullPointerException for a null name or
        // config before any field is set; the policy is not checked here, and a null policy makes
        // equals and hashCode throw later.
        str.getClass();
        config.getClass();
        this.performancePolicy = policy;
        this.homeMotionStressActive = z;
        this.settledHomeMotionActive = z2;
        this.shouldForceHomeGlassInvalidateOnPreDraw = z3;
        this.shouldPlayHomeThemeVideo = z4;
        this.homeGlassPerformancePresetName = str;
        this.animatedHomeGlassPerformanceConfig = config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HomeBackdropRuntimePolicyState) {
                HomeBackdropRuntimePolicyState homeBackdropRuntimePolicyState = (HomeBackdropRuntimePolicyState) obj;
                // The policy is compared with its own equals and is dereferenced, while the name
                // and config go through ObjectEquality.equal; all seven must match for true.
                if (this.performancePolicy.equals(homeBackdropRuntimePolicyState.performancePolicy) && this.homeMotionStressActive == homeBackdropRuntimePolicyState.homeMotionStressActive && this.settledHomeMotionActive == homeBackdropRuntimePolicyState.settledHomeMotionActive && this.shouldForceHomeGlassInvalidateOnPreDraw == homeBackdropRuntimePolicyState.shouldForceHomeGlassInvalidateOnPreDraw && this.shouldPlayHomeThemeVideo == homeBackdropRuntimePolicyState.shouldPlayHomeThemeVideo && ObjectEquality.equal(this.homeGlassPerformancePresetName, homeBackdropRuntimePolicyState.homeGlassPerformancePresetName) && ObjectEquality.equal(this.animatedHomeGlassPerformanceConfig, homeBackdropRuntimePolicyState.animatedHomeGlassPerformanceConfig)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each Updater helper takes the running hash, the factor 31 and the next field, in
        // declaration order from policy to preset name; the config hash is added at the end
        // without a factor.
        return this.animatedHomeGlassPerformanceConfig.hashCode() + Updater.hashString(Updater.hashBoolean(Updater.hashBoolean(Updater.hashBoolean(Updater.hashBoolean(this.performancePolicy.hashCode() * 31, 31, this.homeMotionStressActive), 31, this.settledHomeMotionActive), 31, this.shouldForceHomeGlassInvalidateOnPreDraw), 31, this.shouldPlayHomeThemeVideo), 31, this.homeGlassPerformancePresetName);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeBackdropRuntimePolicyState(performancePolicy=");
        sb.append(this.performancePolicy);
        sb.append(", homeMotionStressActive=");
        sb.append(this.homeMotionStressActive);
        sb.append(", settledHomeMotionActive=");
        sb.append(this.settledHomeMotionActive);
        sb.append(", shouldForceHomeGlassInvalidateOnPreDraw=");
        sb.append(this.shouldForceHomeGlassInvalidateOnPreDraw);
        sb.append(", shouldPlayHomeThemeVideo=");
        sb.append(this.shouldPlayHomeThemeVideo);
        sb.append(", homeGlassPerformancePresetName=");
        sb.append(this.homeGlassPerformancePresetName);
        sb.append(", animatedHomeGlassPerformanceConfig=");
        return sb.append(this.animatedHomeGlassPerformanceConfig).append(")").toString();
    }
}
