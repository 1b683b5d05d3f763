package com.calnovik.launcher.dualdisplay

/** Home/detail placement across displays. */
data class Placement(
    val homeOn: DisplaySide,
    val detailOn: DisplaySide,
)
