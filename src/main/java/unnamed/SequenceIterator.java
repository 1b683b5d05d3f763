/*
 * Lazy iterator for three sequence kinds, chosen by constructor. Mode 0 keeps items whose
 * predicate result equals sendWhen. Mode 2 yields items only while the predicate holds. Mode 1
 * flattens each outer item into an inner iterator. state caches the look-ahead so repeated hasNext
 * calls consume nothing, and next resets it to force a new look-ahead.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator implements Iterator, Spawnable {
	public final int mode;
	public Object buffered;
	public final Iterator iterator;
	/**
	 * In modes 0 and 2, -1 means not yet looked ahead, 1 means buffered holds the next item, and 0
	 * means finished. In mode 1, 0 means recheck, 1 means the inner iterator in buffered has more,
	 * and 2 means finished.
	 */
	public int state;
	public final BaseSequence iterators;

	public SequenceIterator(final FilterSequence iterators) {
		super();
		this.mode = 0;
		this.iterators = iterators;
		this.iterator = iterators.sequence.iterator();
		this.state = -1;
	}

	public void computeNextFiltered() {
		final FilterSequence filterSequence = (FilterSequence) this.iterators;
		while (true) {
			final Iterator iterator = this.iterator;
			if (!iterator.hasNext()) {
				break;
			}
			final Object o = iterator.next();
			if (((Boolean) filterSequence.predicate.invoke(o)).booleanValue() == filterSequence.sendWhen) {
				this.buffered = o;
				this.state = 1;
				return;
			}
		}
		this.state = 0;
	}

	/**
	 * The first false predicate ends the sequence for good. Example: items 1, 2, 5, 3 with
	 * predicate x < 4 yield 1 and 2, and 3 is never reached.
	 */
	public void computeNextMapped() {
		final Iterator iterator = this.iterator;
		if (iterator.hasNext()) {
			final Object o = iterator.next();
			if ((Boolean) ((MappedSequence) this.iterators).predicate.invoke(o)) {
				this.state = 1;
				this.buffered = o;
				return;
			}
		}
		this.state = 0;
	}

	/**
	 * Empty inner iterators are skipped. Once the outer iterator runs out, state becomes 2 and the
	 * last inner iterator is dropped.
	 */
	public boolean advanceNested() {
		final Iterator current = (Iterator) this.buffered;
		if (current != null && current.hasNext()) {
			this.state = 1;
			return true;
		}
		while (true) {
			final Iterator iterator = this.iterator;
			if (!iterator.hasNext()) {
				break;
			}
			final Object o = iterator.next();
			final FlatMapSequence source = (FlatMapSequence) this.iterators;
			final Iterator iterator2 = (Iterator) source.iteratorFactory.invoke(source.transformer.invoke(o));
			if (iterator2.hasNext()) {
				this.buffered = iterator2;
				this.state = 1;
				return true;
			}
		}
		this.state = 2;
		this.buffered = null;
		return false;
	}

	@Override
	public boolean hasNext() {
		final int mode = this.mode;
		final int n = 2;
		final int n2 = 1;
		boolean b = true;
		final boolean b2 = true;
		switch (mode) {
			default:
				if (this.state == -1) {
					this.computeNextMapped();
				}
				if (this.state == 1) {
					b = b2;
				}
				else {
					b = false;
				}
				return b;
			case 1:
				final int state = this.state;
				if (state != n2) {
					if (state == n) {
						b = false;
					}
					else {
						b = this.advanceNested();
					}
				}
				else {
					b = true;
				}
				return b;
			case 0:
				if (this.state == -1) {
					this.computeNextFiltered();
				}
				if (this.state == n2) {
					b = true;
				}
				else {
					b = false;
				}
				return b;
		}
	}

	@Override
	public Object next() {
		final int mode = this.mode;
		Object next = null;
		final int n = 2;
		final int n2 = 0;
		final int n3 = -1;
		final int n4 = 1;
		switch (mode) {
			default:
				if (this.state == n3) {
					this.computeNextMapped();
				}
				if (this.state == n2) {
					ProviderFactory.throwNoSuchElement();
					return null;
				}
				// The item is handed out and the buffer cleared, and state -1 makes the following
				// call look ahead again.
				next = this.buffered;
				this.buffered = null;
				this.state = n3;
				return next;
			case 1:
				final int state = this.state;
				if (state != n) {
					// State 0 forces advanceNested before reading. Setting state back to 0 makes
					// the next call check the inner iterator again.
					if (state != n2 || this.advanceNested()) {
						this.state = n2;
						next = ((Iterator) this.buffered).next();
					}
					else {
						ProviderFactory.throwNoSuchElement();
					}
				}
				else {
					ProviderFactory.throwNoSuchElement();
				}
				return next;
			case 0:
				if (this.state == n3) {
					this.computeNextFiltered();
				}
				if (this.state == n2) {
					ProviderFactory.throwNoSuchElement();
					return null;
				}
				next = this.buffered;
				this.buffered = null;
				this.state = n3;
				return next;
		}
	}

	@Override
	public void remove() {
		switch (this.mode) {
			default: {
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			}
			case 1: {
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			}
			case 0: {
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			}
		}
	}

	/**
	 * state keeps its default 0, so the first call in mode 1 runs advanceNested.
	 */
	public SequenceIterator(final FlatMapSequence iterators) {
		super();
		this.mode = 1;
		this.iterators = iterators;
		this.iterator = iterators.sequence.iterator();
	}

	public SequenceIterator(final MappedSequence iterators) {
		super();
		this.mode = 2;
		this.iterators = iterators;
		this.iterator = iterators.sequence.iterator();
		this.state = -1;
	}
}
