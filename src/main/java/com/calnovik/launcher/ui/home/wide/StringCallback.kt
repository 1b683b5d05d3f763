/*
 * Supplies a string callback that discards whatever text it gets.
 */
package com.calnovik.launcher.ui.home.wide

internal fun stringCallback(): (String) -> Unit = {}
