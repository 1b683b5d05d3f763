/*
 * Immutable value holding one render model, two warmup gates and a visibility flag. equals,
 * hashCode and toString all cover the same four fields, so two states built from equal parts
 * compare equal and hash alike.
 */
package unnamed;

public final class HomeScaffoldSectionRenderState {
    public final boolean homeSceneVisibleOrTransitioning;
    public final AppsBrowserEntryWarmupGate romsBrowserEntryWarmupGate;
    public final HomeSectionTransitionRenderModel renderModel;
    public final AppsBrowserEntryWarmupGate appsBrowserEntryWarmupGate;

    public HomeScaffoldSectionRenderState(HomeSectionTransitionRenderModel renderModel, AppsBrowserEntryWarmupGate appsBrowserEntryWarmupGate, AppsBrowserEntryWarmupGate romsBrowserEntryWarmupGate, boolean homeSceneVisibleOrTransitioning) {
        this.renderModel = renderModel;
        this.appsBrowserEntryWarmupGate = appsBrowserEntryWarmupGate;
        this.romsBrowserEntryWarmupGate = romsBrowserEntryWarmupGate;
        this.homeSceneVisibleOrTransitioning = homeSceneVisibleOrTransitioning;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference returns true at once; otherwise the other object must be of this class
        // and match field by field.
        if (this != obj) {
            if (obj instanceof HomeScaffoldSectionRenderState) {
                HomeScaffoldSectionRenderState homeScaffoldSectionRenderState = (HomeScaffoldSectionRenderState) obj;
                // renderModel is compared with its own equals, so it must be non-null on this
                // side; the two gates go through CommonUtils.areEqual instead.
                if (this.renderModel.equals(homeScaffoldSectionRenderState.renderModel) && CommonUtils.areEqual(this.appsBrowserEntryWarmupGate, homeScaffoldSectionRenderState.appsBrowserEntryWarmupGate) && CommonUtils.areEqual(this.romsBrowserEntryWarmupGate, homeScaffoldSectionRenderState.romsBrowserEntryWarmupGate) && this.homeSceneVisibleOrTransitioning == homeScaffoldSectionRenderState.homeSceneVisibleOrTransitioning) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order renderModel, apps gate, roms gate,
        // flag. It calls hashCode on each object field directly, so all three must be non-null
        // here. A new field must be added to equals, hashCode and toString together.
        return Boolean.hashCode(this.homeSceneVisibleOrTransitioning) + ((this.romsBrowserEntryWarmupGate.hashCode() + ((this.appsBrowserEntryWarmupGate.hashCode() + (this.renderModel.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "HomeScaffoldSectionRenderState(renderModel=" + this.renderModel + ", appsBrowserEntryWarmupGate=" + this.appsBrowserEntryWarmupGate + ", romsBrowserEntryWarmupGate=" + this.romsBrowserEntryWarmupGate + ", homeSceneVisibleOrTransitioning=" + this.homeSceneVisibleOrTransitioning + ')';
    }
}
