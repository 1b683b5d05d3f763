/*
 * Action that turns a ScraperTaskCoordinator on or off when invoked, depending on the mode fixed
 * at construction.
 */
package unnamed;

public final class BooleanSetterAction implements Action {
    public final int mode;
    public final ScraperTaskCoordinator target;

    public BooleanSetterAction(ScraperTaskCoordinator scraperTaskCoordinator, int mode) {
        this.mode = mode;
        this.target = scraperTaskCoordinator;
    }

    @Override
    public final Object invoke() {
        // Mode 0 enables the coordinator; every other mode, including negative values, disables
        // it.
        switch (mode) {
            case 0:
                target.setEnabled(true);
                break;
            default:
                target.setEnabled(false);
        }
        
        return UnitValue.INSTANCE;
    }
}
