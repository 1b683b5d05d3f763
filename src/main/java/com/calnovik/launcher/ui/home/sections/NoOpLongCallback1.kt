/*
 * A private callback that takes a Long and ignores it.
 */
package com.calnovik.launcher.ui.home.sections

private object NoOpLongCallback1 : (Long) -> Unit {
    override fun invoke(p1: Long) {}
}
