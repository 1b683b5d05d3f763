package com.calnovik.launcher.ui.home

/**
 * Plan para mantener navegable el foco.
 */
data class HomeNavScrollPlan(
    val shouldScroll: Boolean,
    val api: HomeNavScrollApi,
    val op: HomeNavScrollOp,
    val scrollIndex: Int?,
    val scrollOffset: Int,
    val scrollDeltaPx: Float,
    val axis: GridScrollAxis,
    /** Sentido lógico en la lista. */
    val direction: HomeNavScrollDirection?,
    val reason: HomeNavScrollReason,
    val visibility: HomeNavTargetVisibility,
    val viewportStart: Int,
    val viewportEnd: Int,
    val targetStart: Int?,
    val targetEnd: Int?,
    val logLine: String
)
