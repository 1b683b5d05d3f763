package unnamed;

import android.net.Uri;
import android.widget.Toast;

import com.calnovik.R;
import com.calnovik.launcher.MainActivity;

import java.util.Arrays;
import java.util.LinkedHashSet;

public final class MainActivityCallback implements ValueFunction {
   public final int caseIndex;
   public final MainActivity activity;

   public MainActivityCallback(MainActivity activity, int caseIndex) {
      this.caseIndex = caseIndex;
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      int caseIndex = this.caseIndex;
      UnitResult unit = UnitResult.INSTANCE;
      MainActivity activity = this.activity;
      switch (caseIndex) {
         case 0: {
            int index = (Integer) value;
            int stability = MainActivity.STABILITY;
            activity.applySelection(index);
            WindowPolicy.onSelectionChanged(index);
            activity.saveSelection(index);
            return unit;
         }
         case 1: {
            Invokable content = (Invokable) value;
            int stability = MainActivity.STABILITY;
            content.getClass();
            activity.showDialog(null, content);
            return unit;
         }
         case 2: {
            Invokable content = (Invokable) value;
            int stability = MainActivity.STABILITY;
            content.getClass();
            activity.showDialog(null, content);
            return unit;
         }
         case 3: {
            int index = (Integer) value;
            int stability = MainActivity.STABILITY;
            CoroutineLauncher.launch(ScreenUtils.lifecycleScope(activity), null, null, new MainActivityPreSwapTask(activity, index, null, 0), 3);
            return unit;
         }
         case 4: {
            Invokable content = (Invokable) value;
            int stability = MainActivity.STABILITY;
            content.getClass();
            activity.showDialog(null, content);
            return unit;
         }
         case 5: {
            Invokable content = (Invokable) value;
            int stability = MainActivity.STABILITY;
            content.getClass();
            activity.showDialog(null, content);
            return unit;
         }
         case 6: {
            int index = (Integer) value;
            int stability = MainActivity.STABILITY;
            CoroutineLauncher.launch(ScreenUtils.lifecycleScope(activity), null, null, new MainActivityPreSwapTask(activity, index, null, 1), 3);
            return unit;
         }
         case 7: {
            String key = (String) value;
            int stability = MainActivity.STABILITY;
            key.getClass();
            activity.pendingRequest = Pairs.of(key, Boolean.FALSE);
            activity.showDialog(null, new ActionLambda2(3, activity, key));
            return unit;
         }
         case 8: {
            String key = (String) value;
            int stability = MainActivity.STABILITY;
            key.getClass();
            activity.pendingRequest = Pairs.of(key, Boolean.TRUE);
            activity.showDialog(null, new ActionLambda2(3, activity, key));
            return unit;
         }
         case 9: {
            char[] password = (char[]) value;
            if (password == null) {
               int stability = MainActivity.STABILITY;
               Toast.makeText(activity, R.string.iisu_backup_cancelled, 0).show();
               activity.onBackupFinished();
            } else {
               char[] previous = activity.backupPassword;
               if (previous != null) {
                  Arrays.fill(previous, 0, previous.length, '\u0000');
               }

               activity.backupPassword = password;

               Object outcome;
               try {
                  RegistryLauncher launcher = activity.backupLauncher;
                  LinkedHashSet registered = RecoveryJob.REGISTERED;
                  launcher.launch(BackupRequests.create());
                  outcome = unit;
               } catch (Throwable e) {
                  outcome = new ResultFailure(e);
               }

               Throwable error = ResultWrapper.exceptionOf(outcome);
               if (error != null) {
                  char[] current = activity.backupPassword;
                  if (current != null) {
                     Arrays.fill(current, 0, current.length, '\u0000');
                  }

                  activity.backupPassword = null;
                  String message = error.getMessage();
                  Toast.makeText(activity,
                        activity.getString(R.string.iisu_backup_failed,
                        message == null ? error.getClass().getSimpleName() : message), 1).show();
                  activity.onBackupFinished();
               }
            }

            return unit;
         }
         case 10: {
            Uri uri = (Uri) value;
            int stability = MainActivity.STABILITY;
            if (uri == null) {
               Toast.makeText(activity, R.string.settings_general_export_logs_canceled, 0).show();
            } else {
               ActivityScope scope = ScreenUtils.lifecycleScope(activity);
               DispatcherHandle defaultDispatcher = DispatcherProvider.defaultDispatcher;
               CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new LogExportTask(activity, uri, null, 0), 2);
            }

            return unit;
         }
         default: {
            String key = (String) value;
            int stability = MainActivity.STABILITY;
            key.getClass();
            return key + "{" + activity.describe(key) + "}";
         }
      }
   }
}
