/*
 * Steps a VolumeController's volume by 5. It reads the current value from model.volumeState(),
 * adds or subtracts 5, and passes the result with the Setter to VolumeController.setVolume,
 * returning gq8.a.
 */
package unnamed;

public final class VolumeStepAction implements Action {
    public final int direction;
    public final VolumeController owner;
    public final Setter action;

    public VolumeStepAction(VolumeController volumeController, Setter setter, int direction) {
        this.direction = direction;
        this.owner = volumeController;
        this.action = setter;
    }

    @Override
    public final Object invoke() {
        int i = this.direction;
        gq8 unit = gq8.a;
        Setter setter = this.action;
        VolumeController volumeController = this.owner;
        switch (i) {
            // Direction 0 lowers the volume, 40 to 35; any other value raises it, 40 to 45.
            case 0:
                VolumeController.setVolume(volumeController, setter, ((Number) volumeController.model.volumeState().getValue()).floatValue() - 5.0f);
                return unit;
            default:
                VolumeController.setVolume(volumeController, setter, ((Number) volumeController.model.volumeState().getValue()).floatValue() + 5.0f);
                return unit;
        }
    }
}
