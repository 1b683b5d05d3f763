/*
 * The two input modes the home screen tells apart: controller and touch.
 */
package com.calnovik.launcher.ui.home.shared

internal enum class HomeInputMode {
    Controller,
    Touch,
}
