/*
 * Turns each download progress value for an update package into user-visible feedback and shared
 * state. While the download is still running, it posts a progress notification. It then writes the
 * progress into the repository's state flow with a compare-and-set retry loop. If a background
 * task with id "update_install:apk" exists, it mirrors the outcome into that task. Finally it
 * reports the result to the repository and may launch the installer. Status 16 takes the failure
 * path throughout.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

public final class ApkUpdateCollector implements ContinuationFunction {
    public ApkUpdateCollector(UpdateRepository host, UpdateAvailability update, boolean launchInstaller) {
        this.host = host;
        this.update = update;
        this.launchInstaller = launchInstaller;
    }

    @Override
    public final Object invoke(Object input, Continuation2 $completion) {
        DownloadProgress progress = (DownloadProgress) input;
        UpdateRepository repository = this.host;
        Context context = repository.context;
        MutableStateFlow state = repository.state;
        // True once the download has ended either way, by completing or with status 16; the
        // notification below is posted only while neither holds.
        boolean isLaunchingInstaller = progress.isComplete() || (progress.status == 16);
        UpdateAvailability update = this.update;
        if (!isLaunchingInstaller) {
            FileSource notificationManager = FileSource.INSTANCE;
            String notificationSource = context.getString(R.string.apk_update_notification_source);
            String localizedTitle = CommonUtils.getStringResource(R.string.apk_download_started_title, context, notificationSource);

            String localizedProgressMessage =
                    context.getString(R.string.apk_download_progress_message, update.name, Integer.valueOf(progress.percent()));
            Float progressFraction = null;
            // An unknown or zero total leaves the fraction null and sets the indeterminate
            // argument to true, so there is no division by zero; for example, 25 of 100 bytes
            // gives 0.25.
            if (progress.totalBytes > 0) {
                progressFraction = (float) progress.downloadedBytes / progress.totalBytes;
            }
            notificationManager.postActiveNotification("apk_update_download", new LauncherActiveNotificationSpec(
                    notificationSource,
                    localizedTitle,
                    localizedProgressMessage,
                    NotificationIcon.Download,
                    progressFraction,
                    progress.totalBytes <= 0,
                    1920
            ));
        }

        // Retry loop: if another writer changes the state between getValue and compareAndSet, the
        // copy is rebuilt from the fresh value, so no concurrent update is lost.
        while (true) {
            Object currentState = state.getValue();
            SupporterState screenState = (SupporterState) currentState;
            // This is the negation of the ended check above, so the stored downloading flag turns
            // false as soon as the download completes or fails.
            boolean isDownloadingState = !progress.isComplete() && progress.status != 16;
            Object newState = SupporterState.copyWith(screenState, false, null, progress, isDownloadingState, null, false, null, false, null, null,
                    null, null, null, 32743
            );
            if (state.compareAndSet(currentState, newState)) {
                break;
            }
        }

        BackgroundTaskQueue taskQueue = BackgroundTaskQueue.INSTANCE;
        // Task updates happen only when that task was queued; otherwise only the notification and
        // the state change take effect.
        if (taskQueue.hasTask("update_install:apk")) {
            String failedTitle;
            // The branch order matters: failure is checked before completion, and completion with
            // an installer launch comes before plain completion, so each progress value updates
            // the task in exactly one way.
            if (progress.status == 16) {
                failedTitle = context.getString(R.string.apk_download_failed_title);

                String failedMessage =
                        CommonUtils.getStringResource(R.string.settings_updates_task_installer_download_failed_message, context, failedTitle);

                String actionLabel = context.getString(R.string.apk_download_failed_title);

                String actionMessage = CommonUtils.getStringResource(
                        R.string.settings_updates_task_open_updates_retry_installer_download,
                        context,
                        actionLabel
                );
                String contentLabel = context.getString(R.string.settings_updates_subpage_check_iisu);
                // The failure carries a notification built by the repository that points to the
                // updates check screen, so the user can retry from there.
                taskQueue.failTask(
                        "update_install:apk",
                        failedTitle,
                        failedMessage,
                        repository.buildOpenUpdatesNotification(
                                actionLabel,
                                actionMessage,
                                "updates_check_iisu",
                                contentLabel
                        )
                );
            } else if (progress.isComplete() && launchInstaller) {
                failedTitle = context.getString(R.string.settings_updates_task_launching_iisu_installer_title);
                String failedMessage = context.getString(
                        R.string.settings_updates_task_installer_finished_downloading_message,
                        update.name
                );
                // With an installer launch pending, the task is updated rather than completed,
                // passing true in the fifth argument where the in-progress branch passes the
                // indeterminate flag.
                taskQueue.updateTask("update_install:apk", new CacheRequest2(
                        failedTitle,
                        failedMessage,
                        null,
                        null,
                        true,
                        null,
                        null,
                        false,
                        false,
                        1004
                ));
            } else if (progress.isComplete()) {
                failedTitle = context.getString(R.string.settings_updates_task_installer_ready_title);
                String failedMessage = context.getString(R.string.settings_updates_task_installer_ready_message);
                // Without a launch, the task is closed with a ready message. Here completeTask is
                // called statically, not through taskQueue.
                BackgroundTaskQueue.completeTask("update_install:apk", failedTitle, failedMessage);
            } else {
                String progressTitle = context.getString(R.string.apk_download_started_title);
                String progressMessage = context.getString(
                        R.string.apk_download_progress_message,
                        update.name,
                        Integer.valueOf(progress.percent())
                );
                // Byte counts are clamped to the int range for the task progress
                long downloaded = progress.downloadedBytes <= 2147483647L ? progress.downloadedBytes : 2147483647L;
                Integer downloadedBytes = Integer.valueOf((int) downloaded);
                Integer totalBytes = null;
                if (progress.totalBytes > 0L) {
                    // A total of zero or less leaves totalBytes null, and the indeterminate
                    // argument is then true; 3,000,000,000 bytes would become 2147483647.
                    long total = progress.totalBytes > 2147483647L ? 2147483647L : progress.totalBytes;
                    totalBytes = Integer.valueOf((int) total);
                }
                taskQueue.updateTask("update_install:apk", new CacheRequest2(
                        progressTitle,
                        progressMessage,
                        downloadedBytes,
                        totalBytes,
                        progress.totalBytes <= 0L,
                        null,
                        null,
                        false,
                        false,
                        992
                ));
            }
        }

        // Success is reported before the installer launch, so the repository already knows the
        // result when the installer starts.
        if (progress.isComplete()) {
            repository.notifyDownloadResult(update, true, null);
            if (launchInstaller) {
                repository.launchInstaller(update);
            }
        }

        // The failure is reported with a short message. Then the state's progress is cleared to
        // null, downloading is set to false and the same message is stored.
        if (progress.status == 16) {
            repository.notifyDownloadResult(update, false,
                    context.getString(R.string.settings_updates_download_failed_short_message)
            );
            while (true) {
                Object currentState = state.getValue();
                SupporterState screenState = (SupporterState) currentState;
                Object newState = SupporterState.copyWith(screenState, false, null, null, false,
                        context.getString(R.string.settings_updates_download_failed_short_message),
                        false, null, false, null, null, null, null, null, 32735
                );
                if (state.compareAndSet(currentState, newState)) {
                    break;
                }
            }
        }
        // The return value carries no data; the effects above are the result.
        return Unit.INSTANCE;
    }

    public final UpdateRepository host;
    public final UpdateAvailability update;
    public final boolean launchInstaller;
}
