/*
 * A no-argument callback that does nothing when invoked.
 */
package com.calnovik.launcher.ui.home

internal object NoOpUnitLambda : () -> Unit { override fun invoke() {} }
