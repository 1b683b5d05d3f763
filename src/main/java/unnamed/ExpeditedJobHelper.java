/*
 * Marks a JobInfo builder's job as expedited with one static call.
 */
package unnamed;

import android.app.job.JobInfo;

public abstract class ExpeditedJobHelper {

	public static void applyExpedited(JobInfo.Builder builder) {
		builder.setExpedited(true);
	}
}
