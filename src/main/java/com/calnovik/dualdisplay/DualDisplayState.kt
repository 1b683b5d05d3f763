/*
 * Records which displays exist and which screen each view is routed to.
 */
package com.calnovik.dualdisplay

/**
 * Current displays and where the browser and the detail view are routed; displays held
 * exclusively by another app are listed in [exclusiveDisplayIds].
 */
data class DualDisplayState(
    val displays: List<DisplayDescriptor> = emptyList(),
    val primaryDisplay: DisplayDescriptor? = null,
    val secondaryDisplay: DisplayDescriptor? = null,
    val exclusiveDisplayIds: Set<Int> = emptySet(),
    val browserDisplayId: Int? = null,
    val detailDisplayId: Int? = null,
) {
    /**
     * True as soon as any display is held exclusively; an empty set means no exclusive hold.
     */
    val isExclusiveMode: Boolean
        get() = exclusiveDisplayIds.isNotEmpty()
}
