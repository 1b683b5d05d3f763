/*
 * A supplier that reads from the UI state only when invoked: classId 0 returns the wrapped active
 * channel id, and any other value returns sdkVersion.
 */
package unnamed;

public final class SourceValueSupplier implements Action {
    public final int classId;
    public final DiscordUiState source;


    public SourceValueSupplier(DiscordUiState source, int sourceClass) {
        this.classId = sourceClass;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return HomeComposeUtils.wrapChannelId(this.source.activeChannelId);
            default:
                return this.source.sdkVersion;
        }
    }
}
