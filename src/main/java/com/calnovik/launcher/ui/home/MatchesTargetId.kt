/*
 * Builds suspend predicates that compare an id to a fixed target.
 */
package com.calnovik.launcher.ui.home

/**
 * A null id never equals the non-null target.
 */
private fun matchesTargetId(targetId: String): suspend (String?) -> Boolean = { id -> id == targetId }
