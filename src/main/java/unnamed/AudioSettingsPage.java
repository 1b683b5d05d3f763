/*
 * Routes a two-argument q callback to one ActionHandler, and the kind fixed at construction
 * decides how the arguments are read. Kind 0 reads them as a Game and a Boolean and forwards the
 * game's tab id, id and flag. Every other kind, through the identical cases 1 to 6 and the
 * default, reads two Strings and forwards them with a null Boolean. All paths return gq8.a.
 */
package unnamed;

public final class AudioSettingsPage implements ks2 {
    public final int kind;
    public final ActionHandler target;

    public AudioSettingsPage(ActionHandler target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object q(Object input, Object payload) {
        int kind = this.kind;
        gq8 unit = gq8.a;
        ActionHandler dispatcher = this.target;
        switch(kind) {
            case 0:
                Game game = (Game)input;
                ((Boolean)payload).booleanValue();
                String module = game.getTabId();
                // Only a tab id of at least one character is forwarded; with an empty one the call
                // returns without dispatching.
                if (module.length() > 0) {
                    dispatcher.handle(module, game.getId(), (Boolean)payload);
                }

                return unit;
            case 1:
                String key = (String)input;
                String value = (String)payload;
                dispatcher.handle(key, value, (Boolean)null);
                return unit;
            case 2:
                key = (String)input;
                value = (String)payload;
                dispatcher.handle(key, value, (Boolean)null);
                return unit;
            case 3:
                key = (String)input;
                value = (String)payload;
                dispatcher.handle(key, value, (Boolean)null);
                return unit;
            case 4:
                key = (String)input;
                value = (String)payload;
                dispatcher.handle(key, value, (Boolean)null);
                return unit;
            case 5:
                key = (String)input;
                value = (String)payload;
                dispatcher.handle(key, value, (Boolean)null);
                return unit;
            case 6:
                key = (String)input;
                value = (String)payload;
                dispatcher.handle(key, value, (Boolean)null);
                return unit;
            default:
                key = (String)input;
                value = (String)payload;
                dispatcher.handle(key, value, (Boolean)null);
                return unit;
        }
    }
}
