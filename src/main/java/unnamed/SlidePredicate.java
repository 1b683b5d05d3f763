/*
 * Tests a browser asset against a frame scheduler, with kind choosing the test: an unhandled
 * gameplay slide, a selectable asset, or an asset whose flag is TRUE. Each branch null-checks the
 * asset first and returns a boolean.
 */
package unnamed;

public final class SlidePredicate implements UnitCallback {
    public final int kind;
    public final FrameScheduler viewModel;

    public SlidePredicate(FrameScheduler viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        FrameScheduler scheduler = this.viewModel;

        BrowserAssetKey asset;
        switch (kind) {
            case 0:
                asset = (BrowserAssetKey) obj;

                asset.getClass();
                boolean matched = true;
                // True only for a GameplaySlide asset that the scheduler has not yet handled.
                return asset.kind != ItemType.GameplaySlide || scheduler.isHandled(asset) ? false : matched;

            case 1:
                asset = (BrowserAssetKey) obj;
                asset.getClass();
                return scheduler.isSelectable(asset, true);

            default:
                asset = (BrowserAssetKey) obj;

                asset.getClass();
                // areEqual against Boolean.TRUE makes a null flag count as false.
                return Intrinsics.areEqual(scheduler.flagFor(asset), Boolean.TRUE);
        }
    }
}
