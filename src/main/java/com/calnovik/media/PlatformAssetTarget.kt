/*
 * Names the three custom platform images that setPlatformCustomAsset can write.
 */
package com.calnovik.media

enum class PlatformAssetTarget {
    Title,
    Icon,
    Background
}
