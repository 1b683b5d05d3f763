package com.calnovik.esde

private const val TAG = "EsDeSyncService"
/**
 * Number of entries processed between cooperative yields during a sync.
 */
private const val ESDE_SYNC_YIELD_BATCH = 64
