/*
 * The presence values a friend can show; Unknown is the default when no status was read.
 */
package com.calnovik.discord

/**
 * Online status of a Discord user.
 */
enum class DiscordPresenceStatus {
    Online,
    Idle,
    Dnd,
    Offline,
    Unknown,
}
