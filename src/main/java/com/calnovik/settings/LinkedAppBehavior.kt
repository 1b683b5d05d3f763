/*
 * Three choices for linked apps: None, OppositeDisplay, TurnOffOtherDisplay.
 */
package com.calnovik.settings

enum class LinkedAppBehavior {
    None,
    OppositeDisplay,
    TurnOffOtherDisplay,
}
