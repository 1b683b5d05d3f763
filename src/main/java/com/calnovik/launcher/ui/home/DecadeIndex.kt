/*
 * Groups a number by tens through integer division: 23 gives 2.
 */
package com.calnovik.launcher.ui.home

private val DecadeIndex: (Int) -> Int = { it / 10 }
