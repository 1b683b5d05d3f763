/*
 * A suspend predicate that returns its Boolean argument unchanged, so it matches only true.
 */
package com.calnovik.launcher.ui.home

internal object VisibleValueIdentity : suspend (Boolean) -> Boolean { override suspend fun invoke(value: Boolean): Boolean = value }
