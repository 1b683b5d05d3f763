/*
 * A Timeout that never expires: throwIfReached does nothing, and deadline and timeout ignore their
 * arguments and return this instance.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ImmediateTimeSource extends Timeout {
	@Override
	public final void throwIfReached() {
	}

	@Override
	public final Timeout deadline(long deadlineNanoTime) {
		return this;
	}

	@Override
	public final Timeout timeout(long timeout) {
		TimeUnit.MILLISECONDS.getClass();
		return this;
	}
}
