/*
 * Action that runs one of eleven menu operations on a target app, chosen by actionId. Id 0 hands
 * the target's id to the dispatcher, and ids 4 and 5 hide the slide or icon image. Every other id
 * shows an image of a given ImageType through slideSink or iconSink.
 */
package unnamed;

public final class PanelNavigationAction implements Action {
    public final int actionId;
    public final AppMenuCallbacks navigator;
    public final AppInfo2 target;

    public PanelNavigationAction(AppMenuCallbacks navigator, AppInfo2 target, int actionId) {
        this.actionId = actionId;
        this.navigator = navigator;
        this.target = target;
    }

    @Override
    public final Object run() {
        int actionId = this.actionId;
        // These locals are shared by paired cases: ids 2 and 3 use Soundbite, 6 and 7 use Icon,
        // and 9 and default use Title. The first id of each pair goes to slideSink and the second
        // to iconSink.
        ImageType soundbite = ImageType.Soundbite;
        ImageType icon = ImageType.Icon;
        ImageType title = ImageType.Title;
        Unit unit = Unit.INSTANCE;
        AppInfo2 target = this.target;
        AppMenuCallbacks navigator = this.navigator;
        switch (actionId) {
            case 0:
                {
                    // Only the target's id is passed, with null and Alignment.None as the
                    // remaining arguments.
                    navigator.dispatcher.handle(target.id, null, Alignment.None);
                    return unit;
                }
            case 1:
                {
                    navigator.slideSink.show(target, ImageType.GameplaySlide);
                    return unit;
                }
            case 2:
                {
                    navigator.slideSink.show(target, soundbite);
                    return unit;
                }
            case 3:
                {
                    navigator.iconSink.show(target, soundbite);
                    return unit;
                }
            case 4:
                {
                    navigator.slideRemover.hide(target);
                    return unit;
                }
            case 5:
                {
                    navigator.iconRemover.hide(target);
                    return unit;
                }
            case 6:
                {
                    navigator.slideSink.show(target, icon);
                    return unit;
                }
            case 7:
                {
                    navigator.iconSink.show(target, icon);
                    return unit;
                }
            case 8:
                {
                    navigator.slideSink.show(target, ImageType.Background);
                    return unit;
                }
            case 9:
                {
                    navigator.slideSink.show(target, title);
                    return unit;
                }
            // Handles id 10 and any unlisted id, negative ones included, showing the Title image
            // through iconSink.
            default:
                {
                    navigator.iconSink.show(target, title);
                    return unit;
                }
        }
    }
}
