package com.calnovik.launcher.ui.home

import androidx.compose.runtime.ProduceStateScope

import java.time.ZoneId
import java.time.ZonedDateTime

import kotlinx.coroutines.delay

/**
 * Publishes the current time in the home zone, then sleeps until the next minute boundary. It
 * loops until the producing scope is cancelled.
 */
internal suspend fun ProduceStateScope<ZonedDateTime>.updateHomeDateTime(homeZoneId: ZoneId) {
    while (true) {
        val now = ZonedDateTime.now(homeZoneId)
        value = now

        // Wait until the next minute boundary, clamped to between 1 and 60 seconds.
        val delayMs = (60_000L - ((now.second * 1_000L) + (now.nano / 1_000_000L))).coerceIn(1_000L, 60_000L)
        delay(delayMs)
    }
}
