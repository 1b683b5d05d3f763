/*
 * Delivers picker and activity results back into MainActivity, with the kind fixed at construction
 * choosing one branch of d. The document-picker branches try to persist a URI grant and only log a
 * failure. They then pass the uri (null when nothing was picked) to the matching callback field on
 * the activity and clear that field and pickerActive. The backup and restore branches either start
 * BackupJob or RestoreJob through xe4.n0, or show a cancelled toast and call the matching finished
 * hook. The chooser branch resolves the chosen app's package and passes a string derived from it,
 * with the pending target, to the catalog view model.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.calnovik.R;
import com.calnovik.launcher.MainActivity;

import java.util.Arrays;
import java.util.List;

public final class ActivityResultHandler implements k5, bx7 {
   /**
    * Selects the branch of d by the callback it serves: 0 themeZipExportCallback, 1 backup, 2
    * restore, 3 documentCallback, 4 documentTreeCallback, 5 the chooser, 6 themePickerCallback and
    * 7 soundbitePickerCallback. Any other value falls through to the themeZipImportCallback
    * branch.
    */
   public final int kind;
   public final MainActivity activity;

   public ActivityResultHandler(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   /**
    * Reads the activity's keepSplashScreen field on every call, so it reflects the current value
    * rather than one taken at construction.
    */
   @Override
   public boolean a() {
      return this.activity.keepSplashScreen;
   }

   @Override
   public void d(Object result) {
      MainActivity activity = this.activity;
      // The result is cast per branch: kinds 2 and 5 expect a j5 whose j field holds the returned
      // Intent, and all others expect a Uri that may be null.
      switch (this.kind) {
         case 0: {
            Uri uri = (Uri) result;
            int stable = MainActivity.stable;
            if (uri != null) {
               try {
                  // Flag 3 requests read and write (FLAG_GRANT_READ_URI_PERMISSION |
                  // FLAG_GRANT_WRITE_URI_PERMISSION). A failure is only logged, so the callback
                  // below still receives the uri.
                  activity.getContentResolver().takePersistableUriPermission(uri, 3);
               } catch (Throwable e) {
                  Log.w("ThemeZipExport", "Failed to persist permissions for " + uri, e);
               }
            }

            // The callback is called even with a null uri, and the field and pickerActive are
            // reset only after it returns.
            wr2 callback = activity.themeZipExportCallback;
            if (callback != null) {
               callback.b(uri);
            }
            activity.themeZipExportCallback = null;
            activity.pickerActive = false;
            return;
         }
         case 1: {
            Uri uri = (Uri) result;
            MainActivity target = this.activity;
            // The passphrase is taken off the activity and the field is cleared before branching,
            // so no path leaves it stored there.
            char[] passphrase = target.backupPassphrase;
            target.backupPassphrase = null;
            if (uri == null) {
               if (passphrase != null) {
                  // On cancel the characters are overwritten with '\0', so the secret does not
                  // stay in this array.
                  Arrays.fill(passphrase, '\0');
               }
               Toast.makeText(target, R.string.iisu_backup_cancelled, Toast.LENGTH_SHORT).show();
               target.onBackupFinished();
            } else if (passphrase == null) {
               Toast.makeText(target, target.getString(R.string.iisu_backup_failed, "Missing recovery passphrase"), Toast.LENGTH_LONG).show();
               target.onBackupFinished();
            } else {
               // This is the one path where the passphrase array is passed on unzeroed, going to
               // BackupJob together with the chosen uri.
               xe4.n0(kj2.V(target), null, null, new BackupJob(target, uri, passphrase, null, 0), 3);
            }
            return;
         }
         case 2: {
            j5 activityResult = (j5) result;
            int stable = MainActivity.stable;
            Intent data = activityResult.j;
            Uri uri;
            if (data != null) {
               uri = data.getData();
            } else {
               uri = null;
            }
            // -1 is the platform's RESULT_OK. Any other value discards the uri, so a non-OK result
            // takes the cancelled path even when its Intent carries data.
            if (activityResult.i != -1) {
               uri = null;
            }

            if (uri == null) {
               Toast.makeText(activity, R.string.iisu_restore_cancelled, Toast.LENGTH_SHORT).show();
               activity.onRestoreFinished();
            } else {
               Object outcome;
               try {
                  // Restore persists only read access. The outcome variable ends up holding gq8.a
                  // on success or an hr6 wrapping the caught Throwable.
                  activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                  outcome = gq8.a;
               } catch (Throwable t) {
                  outcome = new hr6(t);
               }

               // A failed grant is only logged, and the restore job still starts with the uri.
               Throwable error = ir6.a(outcome);
               if (error != null) {
                  Log.w("CoreDataRestore", "Failed to persist read permission for " + uri, error);
               }
               xe4.n0(kj2.V(activity), null, null, new RestoreJob(activity, uri, null, 5), 3);
            }
            return;
         }
         case 3: {
            Uri uri = (Uri) result;
            // No grant is persisted for this kind; the uri goes straight to documentCallback.
            MainActivityCallback callback = activity.documentCallback;
            if (callback != null) {
               callback.invoke(uri);
            }

            activity.documentCallback = null;
            activity.pickerActive = false;
            return;
         }
         case 4: {
            Uri uri = (Uri) result;
            int stable = MainActivity.stable;
            if (uri != null) {
               try {
                  // Both read and write are requested, and the lookup below then logs whether a
                  // read grant was actually persisted for this uri.
                  activity.getContentResolver().takePersistableUriPermission(uri, 3);
               } catch (Throwable e) {
                  Log.w("SafPicker", "Failed to persist permissions for " + uri, e);
               }

               List<UriPermission> persistedPermissions = activity.getContentResolver().getPersistedUriPermissions();

               boolean persistedRead = false;
               if (!persistedPermissions.isEmpty()) {
                  for (UriPermission permission : persistedPermissions) {
                     // Only an entry for this uri that also allows reading sets persistedRead, and
                     // the loop stops at the first such entry.
                     if (ye4.p(permission.getUri(), uri) && permission.isReadPermission()) {
                        persistedRead = true;
                        break;
                     }
                  }
               }
               // persistedCount is the size of the full persisted list, not only the entries for
               // this uri.
               int persistedCount = activity.getContentResolver().getPersistedUriPermissions().size();
               Log.i("SafPicker", "OpenDocumentTree returned uri=" + uri + " persistedRead=" + persistedRead + " persistedCount=" + persistedCount);
            } else {
               Log.i("SafPicker", "OpenDocumentTree returned no uri");
            }

            ks2 callback = activity.documentTreeCallback;
            if (callback != null) {
               callback.q(uri, 3);
            }

            activity.documentTreeCallback = null;
            activity.pickerActive = false;
            return;
         }
         case 5: {
            j5 activityResult = (j5) result;
            int stable = MainActivity.stable;
            // The pending target is consumed and pickerActive is cleared before the result is
            // checked, so a cancelled chooser does not leave a stale target behind.
            String pendingTarget = activity.pendingChooserTarget;
            activity.pendingChooserTarget = null;
            activity.pickerActive = false;

            // Nothing further happens unless the result is OK and a target was pending.
            if (activityResult.i == -1 && pendingTarget != null) {
               Intent data = activityResult.j;
               int sdk = Build.VERSION.SDK_INT;

               // Resolve the picked app's package: the wrapped intent first, then the result's own component,
               // then the chooser's chosen component.
               Intent chosenIntent;
               // From API 33 the wrapped intent is read through ParcelableExtras; below that it
               // uses the untyped getParcelableExtra with the EXTRA_INTENT key.
               if (sdk >= 33) {
                  if (data != null) {
                     chosenIntent = (Intent) ParcelableExtras.getIntentExtra(data);
                  } else {
                     chosenIntent = null;
                  }
               } else if (data != null) {
                  chosenIntent = (Intent) data.getParcelableExtra("android.intent.extra.INTENT");
               } else {
                  chosenIntent = null;
               }

               ComponentName component;
               String packageName;
               if (chosenIntent == null || (component = chosenIntent.getComponent()) == null
                       || (packageName = component.getPackageName()) == null) {
                  ComponentName dataComponent;
                  // Every fallback yields null when data is null, so a missing Intent ends with no
                  // package and nothing is started.
                  if (data != null && (dataComponent = data.getComponent()) != null) {
                     packageName = dataComponent.getPackageName();
                  } else {
                     packageName = null;
                  }

                  if (packageName == null) {
                     if (sdk >= 33) {
                        if (data != null) {
                           ComponentName chosenComponent = (ComponentName) ParcelableExtras.getChosenComponentExtra(data);
                           if (chosenComponent != null) {
                              packageName = chosenComponent.getPackageName();
                           } else {
                              packageName = null;
                           }
                        } else {
                           packageName = null;
                        }
                     } else if (data != null) {
                        ComponentName chosenComponent = (ComponentName) data.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT");
                        if (chosenComponent != null) {
                           packageName = chosenComponent.getPackageName();
                        } else {
                           packageName = null;
                        }
                     } else {
                        packageName = null;
                     }
                  }
               }

               if (packageName != null && !u28.T(packageName)) {
                  CatalogViewModel vm = activity.getCatalogViewModel();
                  String appName = u28.v0(packageName).toString();
                  // An empty string is treated like null, so both cases take the invalid-app
                  // branch below.
                  if (appName == null || appName.length() == 0) {
                     appName = null;
                  }

                  if (appName == null) {
                     hz7 uiState = vm.uiState;
                     Object value;
                     // The empty loop reads the value again and rebuilds the copy until uiState.i
                     // returns true. The copy carries the
                     // onboarding_library_console_picker_invalid_app message.
                     while (!uiState.i(value = uiState.getValue(),
                             CatalogUiState.copy$default((CatalogUiState) value, null, false, false, null, null, false, false, false, false,
                             false, false, false, false, null, null, null, null, null, null, null, null,
                             null, null, false, false, null, null, null, null, null, null, null, null, null,
                             null, null, null, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, false,
                             null, null, null, 0, 0, 0, 0, false, false, false, false, null, false, 0, 0,
                             null, null, null, null, null, false, false, 0, 0, null,
                             vm.context.getString(R.string.onboarding_library_console_picker_invalid_app), false,
                             -1, -1, 196607))) {
                     }
                  } else {
                     // A non-empty name starts BatchCoroutine through xe4.n0 with the view model,
                     // that name and pendingTarget.
                     xe4.n0(ye4.L(vm), null, null, new BatchCoroutine(vm, appName, pendingTarget, null), 3);
                  }
               }
            }
            return;
         }
         case 6: {
            Uri uri = (Uri) result;
            int stable = MainActivity.stable;
            if (uri != null) {
               try {
                  // Theme picks persist only read access, unlike the export branch, which asks for
                  // read and write.
                  activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
               } catch (Throwable e) {
                  Log.w("ThemePicker", "Failed to persist read permission for " + uri, e);
               }
            }

            wr2 callback = activity.themePickerCallback;
            if (callback != null) {
               callback.b(uri);
            }

            activity.themePickerCallback = null;
            activity.pickerActive = false;
            return;
         }
         case 7: {
            Uri uri = (Uri) result;
            int stable = MainActivity.stable;
            if (uri != null) {
               try {
                  // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, the same read-only grant that the
                  // theme branches request.
                  activity.getContentResolver().takePersistableUriPermission(uri, 1);
               } catch (Throwable e) {
                  Log.w("SoundbitePicker", "Failed to persist read permission for " + uri, e);
               }
            }

            wr2 callback = activity.soundbitePickerCallback;
            if (callback != null) {
               callback.b(uri);
            }

            activity.soundbitePickerCallback = null;
            activity.pickerActive = false;
            return;
         }
         default: {
            // Every kind outside 0 to 7 lands here, so an unexpected kind is handled as a theme
            // zip import.
            Uri uri = (Uri) result;
            int stable = MainActivity.stable;
            if (uri != null) {
               try {
                  activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
               } catch (Throwable t) {
                  Log.w("ThemeZipImport", "Failed to persist read permission for " + uri, t);
               }
            }
            wr2 callback = activity.themeZipImportCallback;
            if (callback != null) {
               callback.b(uri);
            }
            activity.themeZipImportCallback = null;
            activity.pickerActive = false;
            return;
         }
      }
   }
}
