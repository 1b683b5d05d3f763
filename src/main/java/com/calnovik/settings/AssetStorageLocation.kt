/*
 * Two constants, Internal and External, select where assets are stored.
 */
package com.calnovik.settings

enum class AssetStorageLocation { Internal, External }
