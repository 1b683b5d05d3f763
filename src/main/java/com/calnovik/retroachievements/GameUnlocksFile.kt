/*
 * Resolves root/<gameId>/UserProgress_<sanitized>.json, so game 7 with sanitized "abc" maps to
 * root/7/UserProgress_abc.json.
 */
package com.calnovik.retroachievements

import java.io.File

private class GameUnlocksFile(
	private val gameId: Long,
	private val sanitized: String,
) : (File) -> File {
	override fun invoke(root: File): File =
		File(root, "$gameId/UserProgress_$sanitized.json")
}
