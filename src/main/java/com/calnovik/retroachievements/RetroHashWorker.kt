/*
 * Asks RetroHashService to start its job processing from a background worker and turns the result
 * of that start attempt into a WorkManager result. enqueueRetroHashWork queues the worker under
 * one fixed unique name. doWork sends the start intent. A temporary refusal is retried and a
 * permission refusal ends the work as failed.
 */
package com.calnovik.retroachievements

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

private const val TAG = "RetroHashWorker"
private const val RETRO_HASH_WORK_NAME = "retro_hash_job_processor"

fun enqueueRetroHashWork(context: Context) {
    WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
        RETRO_HASH_WORK_NAME,
        ExistingWorkPolicy.KEEP,
        OneTimeWorkRequest.Builder(RetroHashWorker::class.java).build(),
    )
}

/**
 * Hands the hash job files waiting on disk to [RetroHashService]; when the system refuses to
 * start the service right now the work is retried later.
 */
class RetroHashWorker(
    context: Context,
    params: WorkerParameters,
) : Worker(context, params) {

    override fun doWork(): Result {
        val intent = Intent(applicationContext, RetroHashService::class.java)
            .setAction(RetroHashService.ACTION_START_JOB)
        return try {
            applicationContext.startService(intent)
            Result.success()
        } catch (error: IllegalStateException) {
            Log.w(TAG, "Unable to start RetroHashService now, retrying later", error)
            Result.retry()
        } catch (error: SecurityException) {
            Log.e(TAG, "Not allowed to start RetroHashService", error)
            // Failure is final for this request, but a later enqueueRetroHashWork call can
            // schedule a fresh one.
            Result.failure()
        }
    }
}
