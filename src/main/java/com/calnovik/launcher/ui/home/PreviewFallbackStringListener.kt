/*
 * Accepts a string argument and discards it without any effect.
 */
package com.calnovik.launcher.ui.home

private val PreviewFallbackStringListener: (String) -> Unit = {}
