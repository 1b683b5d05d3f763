/*
 * Registers android.media.MediaDataSource as a model type whose config is a FetcherFactory built
 * with 9.
 */
package unnamed;

import android.media.MediaDataSource;

public final class MediaDataSourceFactory implements ModelItem {
	@Override
	public ItemConfig getConfig() { return new FetcherFactory(9); }
	@Override
	public ClassType type() { return ClassTypes.of(MediaDataSource.class); }
}
