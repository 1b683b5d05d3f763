/*
 * Ties a ResourceHandle's lifetime to playback callbacks: onRelease fetches one from the wr2
 * provider, and onStop disposes it and clears the field.
 */
package unnamed;

public final class ResourceOwner implements PlaybackCallbacks {
    public ResourceHandle resource;
    public final wr2 provider;

    public ResourceOwner(wr2 provider) {
        this.provider = provider;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        ResourceHandle resourceHandle = this.resource;
        if (resourceHandle != null) {
            resourceHandle.dispose();
        }
        // Cleared even when already null, so repeated onStop calls do nothing more.
        this.resource = null;
    }

    @Override
    public final void onRelease() {
        this.resource = (ResourceHandle) this.provider.b(ye4.e);
    }
}
