/*
 * An Action that flips one display flag of a HomeWidgetConfig through ActionController.update,
 * passing the request's key, page and layout unchanged.
 */
package unnamed;

public final class ControllerAction implements Action {
    public final int actionType;
    public final ActionController controller;
    public final HomeWidgetConfig request;

    public ControllerAction(ActionController controller, HomeWidgetConfig request, int actionType) {
        this.actionType = actionType;
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        int actionType = this.actionType;
        Unit unit = Unit.INSTANCE;
        HomeWidgetConfig request = this.request;
        // Type 0 flips showPlaytime into the fifth argument. Any other type flips showGames into
        // the sixth. The fourth argument and the flag slot not being changed are passed as null.
        // Both branches return Unit.
        switch (actionType) {
            case 0: {
                String key = request.key;
                Integer page = request.page;
                Integer layout = request.layout;
                Boolean newPlaytime = !request.showPlaytime;
                controller.update(key, page, layout, null, newPlaytime, null);
                return unit;
            }
            default: {
                String key2 = request.key;
                Integer page2 = request.page;
                Integer layout2 = request.layout;
                Boolean newShowGames = !request.showGames;
                controller.update(key2, page2, layout2, null, null, newShowGames);
                return unit;
            }
        }
    }
}
