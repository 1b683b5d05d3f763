/*
 * The two ways a browser lays out items: as a grid or as a list.
 */
package com.calnovik.launcher.state

enum class BrowserLayoutMode {
    Grid,
    List
}
