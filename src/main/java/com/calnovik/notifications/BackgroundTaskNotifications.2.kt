package com.calnovik.notifications

private const val CHANNEL_ID = "calnovik_background_tasks"

private const val COMPLETED_NOTIFICATION_ID_BASE = 0x434F0000

private const val INTERRUPTED_NOTIFICATION_ID_BASE = 0x494E0000

/**
 * Same string as CHANNEL_ID; notification channels and shared preferences are separate namespaces,
 * so the two do not clash.
 */
private const val PREFS_NAME = "calnovik_background_tasks"

private const val PREF_ACTIVE_TASK_KEYS = "active_task_keys"

private const val PREF_TASK_PREFIX = "task:"

private const val MAX_ACTIVE_TASKS = 3
