/*
 * Under Robolectric every setter of ThorSettingsController is expected to return false and
 * getBrightness to return 0. An exception from any of these calls fails the test.
 */
package com.calnovik.system

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On a device without the Thor vendor service the controls report failure instead of throwing. */
@RunWith(RobolectricTestRunner::class)
class ThorSettingsControllerTest {
    @Test
    fun withoutVendorServiceCallsFailQuietly() {
        assertFalse(ThorSettingsController.setBrightness(displayId = 0, value = 300))
        assertFalse(ThorSettingsController.setBrightnessBoth(value = 120))
        assertFalse(ThorSettingsController.displayOptional(mode = 5))
        assertEquals(0, ThorSettingsController.getBrightness(displayId = 1))
    }
}
