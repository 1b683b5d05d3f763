/*
 * Resolves root/<gameId>/GameDetails.json, so game 42 maps to root/42/GameDetails.json.
 */
package com.calnovik.retroachievements

import java.io.File

private class GameDetailsFile(
	private val gameId: Long,
) : (File) -> File {
	override fun invoke(root: File): File = File(root, "$gameId/GameDetails.json")
}
