/*
 * Wraps a lookup-and-forward step as a Callback: apply takes a Long id, resolves it against the
 * held LayoutController through HomeLayoutKt.findItemById and hands any match to the target
 * Callback. The variant chosen at construction selects a switch branch, and every branch does the
 * same work.
 */
package unnamed;

public final class ForwardingLookup implements Callback {

	public final int variant;

	public final LayoutController source;

	public final Callback target;

	public ForwardingLookup(LayoutController source, Callback target, int variant) {
		this.variant = variant;
		this.source = source;
		this.target = target;
	}

	@Override
	public Object apply(Object param){
		int variant = this.variant;
		UnitValue unit = UnitValue.INSTANCE;
		Callback target = this.target;
		LayoutController source = this.source;
		// The argument must be a Long; a null throws NullPointerException on unboxing and any
		// other type throws ClassCastException.
		long id = (Long) param;
		// every variant forwards the looked-up item the same way
		switch(variant) {
			case 0:
				MenuEvent item = HomeLayoutKt.findItemById(source, id);
				// An id with no match is skipped silently, and the target's return value is
				// dropped, so the caller gets UnitValue.INSTANCE either way.
				if (item != null) {
					target.apply(item);
				}

				return unit;
			// Covers every variant outside 0 to 6.
			default:
				MenuEvent event = HomeLayoutKt.findItemById(source, id);
				if (event != null) {
					target.apply(event);
				}

				return unit;
			case 1:
				MenuEvent midevent = HomeLayoutKt.findItemById(source, id);
				if (midevent != null) {
					target.apply(midevent);
				}

				return unit;
			case 2:
				MenuEvent maxevent = HomeLayoutKt.findItemById(source, id);
				if (maxevent != null) {
					target.apply(maxevent);
				}

				return unit;
			case 3:
				MenuEvent itemevent = HomeLayoutKt.findItemById(source, id);
				if (itemevent != null) {
					target.apply(itemevent);
				}

				return unit;
			case 4:
				MenuEvent widgetevent = HomeLayoutKt.findItemById(source, id);
				if (widgetevent != null) {
					target.apply(widgetevent);
				}

				return unit;
			case 5:
				MenuEvent appevent = HomeLayoutKt.findItemById(source, id);
				if (appevent != null) {
					target.apply(appevent);
				}

				return unit;
			case 6:
				MenuEvent containerevent = HomeLayoutKt.findItemById(source, id);
				if (containerevent != null) {
					target.apply(containerevent);
				}

				return unit;
		}
	}

}
