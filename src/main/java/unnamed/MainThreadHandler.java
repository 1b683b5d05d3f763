/*
 * Static setup that sets IDLE_STATE to 0, reads si.a and builds a main-looper Handler with a yx
 * callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class MainThreadHandler {

	public static final int IDLE_STATE;

	static {
		IDLE_STATE = 0;
		LinearInterpolator interpolator = si.a;
		new Handler(Looper.getMainLooper(), new yx());
	}
}
