/*
 * A (Long) -> Unit that ignores its argument and does nothing.
 */
package com.calnovik.launcher.ui.home

internal object BootstrapNoOpLongLambda : (Long) -> Unit { override fun invoke(@Suppress("UNUSED_PARAMETER") value: Long) {} }
