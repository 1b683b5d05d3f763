package com.calnovik.update

/**
 * Log tag, private to this file so it does not clash with other files' TAG constants.
 */
private const val TAG = "UpdateManager"
