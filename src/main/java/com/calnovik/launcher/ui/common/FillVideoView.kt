package com.calnovik.launcher.ui.common

import android.content.Context
import android.widget.VideoView

/**
 * A VideoView that takes the whole space its parent gives it instead of keeping the video's aspect
 * ratio; the player's scaling mode crops the picture to fit.
 */
class FillVideoView(context: Context) : VideoView(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec),
        )
    }
}
