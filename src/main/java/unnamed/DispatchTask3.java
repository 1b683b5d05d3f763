/*
 * Wraps a deferred call so that invoking it hands the stored ScraperSource to the owner's
 * onConfigureScraperSource callback and returns UnitValue.INSTANCE. The constructor captures
 * callbacks, request and mode, and invoke reads them on every run, so one instance can be invoked
 * repeatedly with the same request.
 */
package unnamed;

public final class DispatchTask3 implements Action {
    /**
     * The value passed unchanged to the callback on every invoke.
     */
    public final ScraperSource request;
    public final PlatformContextMenuCallbacks owner;
    /**
     * Selects a switch case, but every case from 0 through 10 and the default makes the same call,
     * so any int, negative or large, gives the same behavior.
     */
    public final int mode;

    public DispatchTask3(PlatformContextMenuCallbacks callbacks, ScraperSource request, int mode) {
        this.mode = mode;
        this.owner = callbacks;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Nothing is checked at construction, so a null owner or a null callback field
                // only fails here, when invoke runs.
                this.owner.onConfigureScraperSource.invoke(this.request);
                return UnitValue.INSTANCE;
            case 1:
                this.owner.onConfigureScraperSource.invoke(this.request);
                return UnitValue.INSTANCE;
            case 2:
                this.owner.onConfigureScraperSource.invoke(this.request);
                return UnitValue.INSTANCE;
            case 3:
                this.owner.onConfigureScraperSource.invoke(this.request);
                return UnitValue.INSTANCE;
            case 4:
                this.owner.onConfigureScraperSource.invoke(this.request);
                return UnitValue.INSTANCE;
            case 5:
                this.owner.onConfigureScraperSource.invoke(this.request);
                return UnitValue.INSTANCE;
            case 6:
                this.owner.onConfigureScraperSource.invoke(this.request);
                return UnitValue.INSTANCE;
            case 7:
                this.owner.onConfigureScraperSource.invoke(this.request);
                return UnitValue.INSTANCE;
            case 8:
                this.owner.onConfigureScraperSource.invoke(this.request);
                return UnitValue.INSTANCE;
            case 9:
                this.owner.onConfigureScraperSource.invoke(this.request);
                return UnitValue.INSTANCE;
            case 10:
                this.owner.onConfigureScraperSource.invoke(this.request);
                return UnitValue.INSTANCE;
            default:
                this.owner.onConfigureScraperSource.invoke(this.request);
                return UnitValue.INSTANCE;
        }
    }
}
