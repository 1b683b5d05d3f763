/*
 * Names four directions: left, right, up and down.
 */
package com.calnovik.launcher.ui.home

internal enum class ReorderDirection { Left, Right, Up, Down }
