/*
 * Wraps another track selection and forwards every call to it, except that the track group, and
 * every format looked up in it, come from a group held by this wrapper. Indexes are still computed
 * by the delegate and are only then used as indexes into this group's formats. Two wrappers are
 * equal when both delegate and group are equal.
 */
package unnamed;

public final class ForwardingTrackSelection implements MediaTrackSelection {

    public final MediaTrackSelection delegate;
    /**
     * Stands in for the delegate's group: getTrackGroup, getFormat and getSelectedFormat all read
     * from this.
     */
    public final ValueHolder trackGroup;

    public ForwardingTrackSelection(MediaTrackSelection delegate, ValueHolder trackGroup) {
        this.delegate = delegate;
        this.trackGroup = trackGroup;
    }

    @Override
    public final void setPlaybackSpeed(float speed) {
        delegate.setPlaybackSpeed(speed);
    }

    @Override
    public final int length() {
        return delegate.length();
    }

    @Override
    public final ValueHolder getTrackGroup() {
        return trackGroup;
    }

    @Override
    public final int getIndexInTrackGroup(int index) {
        return delegate.getIndexInTrackGroup(index);
    }

    @Override
    public final FormatWrapper getFormat(int index) {
        // The delegate translates the index, but the format comes from this wrapper's group, so
        // the root index must be within trackGroup.formats or the array access throws.
        int rootIndex = delegate.getRootIndex(index);
        return trackGroup.formats[rootIndex];
    }

    @Override
    public final int getRootIndex(int index) {
        return delegate.getRootIndex(index);
    }

    @Override
    public final int getSelectedIndex() {
        return delegate.getSelectedIndex();
    }

    @Override
    public final FormatWrapper getSelectedFormat() {
        // The selected index is used as an array index directly, unlike getFormat, which goes
        // through getRootIndex.
        int selectedIndex = delegate.getSelectedIndex();
        return trackGroup.formats[selectedIndex];
    }

    @Override
    public final void setAllowAdaptive(boolean allowAdaptive) {
        delegate.setAllowAdaptive(allowAdaptive);
    }

    @Override
    public final void onPlaybackStarted() {
        delegate.onPlaybackStarted();
    }

    @Override
    public final void enable() {
        delegate.enable();
    }

    @Override
    public final void disable() {
        delegate.disable();
    }

    @Override
    public final void onPlaybackStopped() {
        delegate.onPlaybackStopped();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ForwardingTrackSelection)) {
            return false;
        } else {
            ForwardingTrackSelection otherSelection = (ForwardingTrackSelection) other;
            // Calls equals on this object's own fields, so a null delegate or group here throws
            // NullPointerException.
            return ((delegate.equals(otherSelection.delegate)) && trackGroup.equals(otherSelection.trackGroup));
        }
    }

    @Override
    public final int hashCode() {
        // Consistent with equals; for example, a delegate hash of 0 and a group hash of 1 give
        // (527 + 1) * 31 = 16368.
        return delegate.hashCode() + ((527 + trackGroup.hashCode()) * 31);
    }
}
