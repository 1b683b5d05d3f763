/*
 * Shared zero-argument callback object whose invoke has an empty body.
 */
package com.calnovik.launcher.navigation

internal object NavHostNoOpA : () -> Unit {
    override fun invoke() {}
}
