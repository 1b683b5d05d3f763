/*
 * An action taking no arguments that returns immediately without effects.
 */
package com.calnovik.launcher.ui.home

private val PreviewFallbackNoOpAction16: () -> Unit = {}
