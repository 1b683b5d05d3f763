/*
 * A singleton supplier that returns the drawable resource id of the combined media card image.
 */
package com.calnovik.launcher.ui.details

import androidx.annotation.DrawableRes
import com.calnovik.R

internal object MediaCardPainter : () -> Int {

    @DrawableRes
    override fun invoke(): Int = R.drawable.media_card_combined
}
