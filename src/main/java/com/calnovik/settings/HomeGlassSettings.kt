/*
 * Snaps a requested glass blur radius in dp onto the 2..16 range in steps of 2.
 */
package com.calnovik.settings

object HomeGlassSettings {
    const val MIN_BLUR_RADIUS_DP = 2
    const val MAX_BLUR_RADIUS_DP = 16
    const val STEP_BLUR_RADIUS_DP = 2
    const val DEFAULT_BLUR_RADIUS_DP = 8

    fun normalizeBlurRadiusDp(value: Int): Int {
        val clamped = value.coerceIn(MIN_BLUR_RADIUS_DP, MAX_BLUR_RADIUS_DP)
        // Floors the offset from the minimum to a whole step. For 7, (7-2)/2=2.5 truncates to 2,
        // giving lowerStep 6 and upperStep 8, and the tie returns 8. For 16, upperStep 18 passes
        // the maximum, so 16 is returned.
        val lowerStep = MIN_BLUR_RADIUS_DP +
            (((clamped - MIN_BLUR_RADIUS_DP).toFloat() / STEP_BLUR_RADIUS_DP.toFloat()).toInt() * STEP_BLUR_RADIUS_DP)
        val upperStep = lowerStep + STEP_BLUR_RADIUS_DP
        if (upperStep > MAX_BLUR_RADIUS_DP) {
            return lowerStep
        }

        val lowerDistance = clamped - lowerStep
        val upperDistance = upperStep - clamped
        // Ties round up to the next step.
        return if (upperDistance <= lowerDistance) upperStep else lowerStep
    }
}
