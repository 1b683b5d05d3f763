package com.calnovik.media

/**
 * Index file name; the version constant below marks its format.
 */
private const val APP_ASSET_INDEX_FILE = "app_asset_index.json"
private const val APP_ASSET_INDEX_TAG = "AppAssetIndex"
private const val APP_ICON_BATCH_FLUSH_DELAY_MS = 120L

private const val APP_ASSET_INDEX_VERSION = 1
