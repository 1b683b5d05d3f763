/*
 * Same grouping by tens, used as a key: 30 and 37 give 3.
 */
package com.calnovik.launcher.ui.home

private val DecadeIndexKey: (Int) -> Int = { it / 10 }
