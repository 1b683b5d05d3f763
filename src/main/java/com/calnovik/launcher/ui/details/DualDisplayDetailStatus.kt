/*
 * Holds an immutable status snapshot; every field has a default, so DualDisplayDetailStatus()
 * needs no arguments.
 */
package com.calnovik.launcher.ui.details

/**
 * No range check is made: batteryLevel and notificationsCount accept any Int, including negatives.
 */
data class DualDisplayDetailStatus(
    val wifiOn: Boolean = true,
    val bluetoothOn: Boolean = false,
    val notificationsCount: Int = 0,
    val batteryLevel: Int = 100,
    val isCharging: Boolean = false
)
