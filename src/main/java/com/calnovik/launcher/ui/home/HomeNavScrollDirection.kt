/*
 * Names the direction, forward or backward, of a home navigation scroll.
 */
package com.calnovik.launcher.ui.home

enum class HomeNavScrollDirection {
    Forward,
    Backward,
}
