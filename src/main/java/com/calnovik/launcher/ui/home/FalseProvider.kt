/*
 * A shared provider that always answers false.
 */
package com.calnovik.launcher.ui.home

private val FalseProvider: () -> Boolean = { false }
