/*
 * Two constants choose between the default package media and a custom folder.
 */
package com.calnovik.settings

enum class AssetRootMode { DefaultPackageMedia, CustomFolder }
