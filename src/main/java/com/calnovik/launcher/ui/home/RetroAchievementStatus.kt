/*
 * Lists the three states the achievement badge can show.
 */
package com.calnovik.launcher.ui.home

enum class RetroAchievementStatus {
    Loading,
    Available,
    Unavailable
}
