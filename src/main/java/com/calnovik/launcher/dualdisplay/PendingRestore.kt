/*
 * Records a launched package together with its start time in milliseconds.
 */
package com.calnovik.launcher.dualdisplay

data class PendingRestore(val launchedPkg: String, val startedAtMs: Long)
