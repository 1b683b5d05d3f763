/*
 * Names the two IGDB credential fields: client id and client secret.
 */
package com.calnovik.launcher.ui.home.shared

internal enum class IgdbField {
    ClientId,
    ClientSecret
}
