/*
 * Collects media item settings in mutable public fields and turns them into a PlaybackItem in
 * build(); a MediaItemConfig is made only when uri is set, and required fields are checked for
 * null along the way.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Builder for {@link PlaybackItem} instances.
 */
public final class MediaItemBuilder {
  public String id;
  public Uri uri;
  public String mimeType;
  public GlFramePacer loaderFactory;
  public BuilderState builderState;
  public List streamKeys;
  public DrmSettings drmConfiguration;
  public long startPositionMs;
  public PlaybackMetadata defaultMetadata;
  public ControllerCallback controllerConfig;
  public ClippingSettings clippingConfiguration;

  public final PlaybackItem build() {
    // builderState must be non-null even when uri is null; getClass() throws NullPointerException
    // otherwise.
    builderState.getClass();
    MediaItemConfig mediaItemConfig;
    // Without a uri the item gets a null config, and mimeType, streamKeys, drmConfiguration and
    // startPositionMs are not used.
    if (uri != null) {
      builderState.getClass();
      mediaItemConfig =
          new MediaItemConfig(
              uri,
              mimeType,
              null,
              streamKeys,
              drmConfiguration,
              startPositionMs);
    } else {
      mediaItemConfig = null;
    }
    // A null id becomes the empty string.
    String itemId = id == null ? "" : id;
    // loaderFactory and controllerConfig are both required; each getClass() call throws on null
    // before wrapping.
    loaderFactory.getClass();
    LoaderFactoryHolder loaderFactoryHolder = new LoaderFactoryHolder(loaderFactory);
    controllerConfig.getClass();
    ControllerConfigHolder controllerConfigHolder = new ControllerConfigHolder(controllerConfig);
    // A null defaultMetadata falls back to PlaybackMetadata.DEFAULT, while clippingConfiguration
    // passes through even when null.
    return new PlaybackItem(
        itemId,
        loaderFactoryHolder,
        mediaItemConfig,
        controllerConfigHolder,
        defaultMetadata == null ? PlaybackMetadata.DEFAULT : defaultMetadata,
        clippingConfiguration);
  }
}
