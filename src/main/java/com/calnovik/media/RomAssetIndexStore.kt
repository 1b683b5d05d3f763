package com.calnovik.media

import kotlin.text.Regex
import kotlin.text.RegexOption

private const val ROM_ASSET_INDEX_FILE = "rom_asset_index.json"
private const val ROM_ASSET_INDEX_TAG = "RomAssetIndex"
private const val ROM_ASSET_INDEX_VERSION = 3
private const val ROM_ICON_BATCH_FLUSH_DELAY_MS = 120L

// Numbered asset file name, e.g. "hero_2.png"; group 1 is the number.
internal val INDEXED_ASSET_FILE_REGEX = Regex("_(\\d+)\\.[^.]+$", RegexOption.IGNORE_CASE)
