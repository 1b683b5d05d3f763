/*
 * Predicate that is true only when a string exactly equals the stored package name.
 */
package com.calnovik.settings

private class PackageNameMatcher(private val packageName: String) : (String) -> Boolean {
    override fun invoke(value: String): Boolean = value == packageName
}
