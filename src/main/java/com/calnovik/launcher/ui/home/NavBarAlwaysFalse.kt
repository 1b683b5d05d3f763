/*
 * Shared stateless predicate whose invoke returns false on every call.
 */
package com.calnovik.launcher.ui.home

internal object NavBarAlwaysFalse : () -> Boolean {
  override fun invoke(): Boolean = false
}
