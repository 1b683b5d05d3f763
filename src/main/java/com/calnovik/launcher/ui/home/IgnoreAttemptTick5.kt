/*
 * Holds a do-nothing callback for Long values.
 */
package com.calnovik.launcher.ui.home

/**
 * Each call discards its argument.
 */
private val ignoreAttemptTick5: (Long) -> Unit = {}
