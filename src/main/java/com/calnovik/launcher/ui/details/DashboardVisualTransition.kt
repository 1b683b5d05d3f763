package com.calnovik.launcher.ui.details

/**
 * Equality and hashing use only the key, so two transitions with different payloads still compare
 * equal.
 */
internal class DashboardVisualTransition(
    val key: String,
    val payload: DashboardVisualPayload,
) {
    // Transitions are identified by their key alone; the payload is ignored.
    override fun equals(other: Any?): Boolean =
        other is DashboardVisualTransition && other.key == key

    override fun hashCode(): Int = key.hashCode()
}
