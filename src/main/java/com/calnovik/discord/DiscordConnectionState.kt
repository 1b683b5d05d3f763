/*
 * The stages the launcher's Discord session can report, from switched off to failed.
 */
package com.calnovik.discord

/**
 * Where the Discord session stands.
 */
enum class DiscordConnectionState {
    Disabled,
    SdkUnavailable,
    NotConfigured,
    Authorizing,
    Connecting,
    Connected,
    Disconnected,
    Error,
}
