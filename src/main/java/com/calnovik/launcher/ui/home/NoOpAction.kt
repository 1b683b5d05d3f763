/*
 * Shared stateless callback that does nothing when invoked, for places where an action is
 * required.
 */
package com.calnovik.launcher.ui.home

internal object NoOpAction : () -> Unit {
  override fun invoke() = Unit
}
