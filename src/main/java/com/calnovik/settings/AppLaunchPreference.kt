/*
 * Three constants, Ask, Internal and External, make up the launch preference.
 */
package com.calnovik.settings

enum class AppLaunchPreference { Ask, Internal, External }
