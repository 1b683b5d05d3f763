/*
 * Factory for a cy4, built from a Context and WorkerParameters.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

public interface i29 {
    cy4 create(Context context, WorkerParameters workerParameters);
}
