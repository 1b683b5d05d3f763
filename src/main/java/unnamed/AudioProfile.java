/*
 * Describes an audio output capability as a format code, a maximum channel count and an optional
 * set of channel masks, with value equality over all three. Default depends on the platform SDK
 * level. Below 33 it is format 2 with a fixed count of 10 and no masks. Otherwise it gathers the
 * masks for 1 to 10 channels and derives the count from them.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class AudioProfile {
    public static final AudioProfile Default;

    public final int format;
    public final int maxChannelCount;
    public final FrozenSet channelMasks;

    /**
     * Copies the masks into a FrozenSet, then counts the set bits in each mask; a set holding
     * masks with 2 and 6 bits gives maxChannelCount 6, and an empty set gives 0.
     */
    public AudioProfile(int i, Set set) {
        this.format = i;
        FrozenSet copyOf = FrozenSet.copyOf(set);
        this.channelMasks = copyOf;
        Iterator it = copyOf.elementIterator();
        int i2 = 0;
        // the mask with the most set bits gives the channel count
        while (it.hasNext()) {
            i2 = Math.max(i2, Integer.bitCount(((Integer) it.next()).intValue()));
        }
        this.maxChannelCount = i2;
    }

    /**
     * Masks stay null here; hashCode maps null masks to 0 and toString prints null.
     */
    public AudioProfile(int i, int i2) {
        this.format = i;
        this.maxChannelCount = i2;
        this.channelMasks = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProfile)) {
            return false;
        }
        AudioProfile audioProfile = (AudioProfile) obj;
        return this.format == audioProfile.format && this.maxChannelCount == audioProfile.maxChannelCount && PlatformUtils.valuesEqual(this.channelMasks, audioProfile.channelMasks);
    }

    @Override
    public final int hashCode() {
        int i = ((this.format * 31) + this.maxChannelCount) * 31;
        FrozenSet frozenSet = this.channelMasks;
        return i + (frozenSet == null ? 0 : frozenSet.hashCode());
    }

    @Override
    public final String toString() {
        return "AudioProfile[format=" + this.format + ", maxChannelCount=" + this.maxChannelCount + ", channelMasks=" + this.channelMasks + "]";
    }

    static {
        AudioProfile audioProfile;
        if (PlatformUtils.sdkInt < 33) {
            audioProfile = new AudioProfile(2, 10);
        } else {
            FrozenSetBuilder setBuilder = new FrozenSetBuilder();
            for (int i = 1; i <= 10; i++) {
                setBuilder.add(PlatformUtils.channelMask(i));
            }
            audioProfile = new AudioProfile(2, setBuilder.build());
        }
        Default = audioProfile;
    }
}
