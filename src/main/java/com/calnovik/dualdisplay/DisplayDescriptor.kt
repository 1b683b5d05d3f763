/*
 * Immutable snapshot of one display's identity, role flags, pixel size, density and refresh rate.
 */
package com.calnovik.dualdisplay

data class DisplayDescriptor(
    val id: Int,
    val name: String,
    val isPrimary: Boolean,
    val isExternal: Boolean,
    val width: Int,
    val height: Int,
    val densityDpi: Int,
    val refreshRate: Float,
)
