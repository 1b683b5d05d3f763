/*
 * Function2 that draws either ContentBuilder.actionRow or ConnectedFriendsIcons.actionButton from
 * the stored label, count, enabled and onClick, chosen by kind.
 */
package unnamed;

public final class FriendActionLambda implements Function2 {
    public final Action onClick;
    public final String label;
    public final int count;
    public final boolean enabled;
    public final int kind;
    /**
     * This constructor always sets kind to 0, the actionRow path. The four-argument constructor
     * below sets kind 1.
     */
    public FriendActionLambda(String label, int count, boolean enabled, Action onClick, int kind) {
        this.kind = 0;
        this.label = label;
        this.count = count;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {

            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // The actionRow path passes flags built from the constant 1. The actionButton path
                // ORs 1 into count and passes that instead, so a count of 4 gives 5.
                int flags = ConstantsHelper.updateChangedFlags(1);
                ContentBuilder.actionRow(this.label, this.count, this.enabled, this.onClick, composer, flags);
                return unit;
            }

            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ConnectedFriendsIcons.actionButton(ConstantsHelper.updateChangedFlags(this.count | 1), composer, this.onClick, this.label, this.enabled);
                return unit;
            }

        }
    }


    public FriendActionLambda(String label, Action onClick, boolean enabled, int count) {
        kind = 1;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.count = count;
        
    }
}
