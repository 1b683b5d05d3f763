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
    val targetVisibility: HomeNavTargetVisibility,
    val viewportStartPx: Int,
    val viewportEndPx: Int,
    val targetStartPx: Int?,
    val targetEndPx: Int?,
    val debugLine: String
)
