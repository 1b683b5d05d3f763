package com.calnovik.retroachievements

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

private const val TAG = "RetroHashWorker"
private const val RETRO_HASH_WORK_NAME = "retro_hash_job_processor"

/**
 * KEEP makes repeated calls a no-op while a job under this name is pending or running, so only one
 * processor runs at a time. The application context avoids holding an activity.
 */
fun enqueueRetroHashWork(context: Context) {
    WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
        RETRO_HASH_WORK_NAME,
        ExistingWorkPolicy.KEEP,
        OneTimeWorkRequest.Builder(RetroHashWorker::class.java).build(),
    )
}
