/*
 * Lists Home locations for dual displays; isPrimaryHome is true only for PrimaryHome.
 */
package com.calnovik.settings

enum class DualDisplayHomeLocation(
    val isPrimaryHome: Boolean,
) {
    PrimaryHome(isPrimaryHome = true),
    ThorExternal(isPrimaryHome = false),
}
