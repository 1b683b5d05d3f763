/*
 * Lists the reasons a HomeNavScrollPlan can record in its reason field.
 */
package com.calnovik.launcher.ui.home

enum class HomeNavScrollReason {
    None,
    TargetNotVisible,
    TargetPartiallyVisibleLeading,
    TargetPartiallyVisibleTrailing,
    TargetLargerThanViewport,
    NoVisibleItems
}
