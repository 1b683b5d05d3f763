/*
 * Presents the first endIndex chars of a CharSequence through java.text.CharacterIterator. The
 * begin index is fixed at 0, and position is the only mutable state. Every move method keeps
 * position within 0..endIndex and reports the ends with the interface's DONE character (65535).
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    /**
     * Exclusive end of the range. It is not checked against text.length(), so it must not exceed
     * it or charAt throws.
     */
    public final int endIndex;
    public final CharSequence text;
    public int position = 0;

    public CharSequenceIterator(CharSequence text, int endIndex) {
        this.text = text;
        this.endIndex = endIndex;
    }

    @Override // java.text.CharacterIterator
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override // java.text.CharacterIterator
    public final char current() {
        int i = this.position;
        return i == this.endIndex ? (char) 65535 : this.text.charAt(i);
    }

    @Override // java.text.CharacterIterator
    public final char first() {
        this.position = 0;
        return current();
    }

    @Override // java.text.CharacterIterator
    public final int getBeginIndex() {
        return 0;
    }

    @Override // java.text.CharacterIterator
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override // java.text.CharacterIterator
    public final int getIndex() {
        return this.position;
    }

    @Override // java.text.CharacterIterator
    public final char last() {
        int i = this.endIndex;
        if (i == 0) {
            this.position = i;
            return (char) 65535;
        }
        this.position = i - 1;
        return this.text.charAt(i - 1);
    }

    @Override // java.text.CharacterIterator
    public final char next() {
        // Position never passes endIndex. With text "abc" and endIndex 3, next from 2 moves to 3
        // and returns DONE, and any further call stays at 3.
        int i = this.position + 1;
        this.position = i;
        int end = this.endIndex;
        if (i >= end) {
            this.position = end;
            return (char) 65535;
        }
        return this.text.charAt(i);
    }

    @Override // java.text.CharacterIterator
    public final char previous() {
        int i = this.position;
        // At 0 this returns DONE and leaves position unchanged.
        if (i <= 0) {
            return (char) 65535;
        }
        this.position = i - 1;
        return this.text.charAt(i - 1);
    }

    @Override // java.text.CharacterIterator
    public final char setIndex(int i) {
        if (i <= this.endIndex && i >= 0) {
            this.position = i;
            return current();
        }
        CoroutineLog.fail("invalid position");
        return (char) 0;
    }
}
