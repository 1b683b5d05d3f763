package com.calnovik.launcher.ui.home

/**
 * Direction in which a grabbed Quick Access shortcut is moved with the D-pad.
 */
internal enum class QuickAccessReorderDirection { Left, Right, Up, Down }
