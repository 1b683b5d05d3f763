/*
 * Names whether a home navigation scroll is animated or applied instantly.
 */
package com.calnovik.launcher.ui.home

enum class HomeNavScrollApi {
    Animate,
    Instant,
}
