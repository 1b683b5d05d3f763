/*
 * Shared zero-argument callback object whose invoke has an empty body.
 */
package com.calnovik.launcher.navigation

internal object NavHostNoOpC : () -> Unit {
    override fun invoke() {}
}
