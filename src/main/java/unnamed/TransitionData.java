/*
 * Immutable bundle of optional fade, slide, size-change and scale transitions plus a hold flag and
 * an effects map. A mask-driven constructor fills in defaults, and equality is by value.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final FadeTransition fade;
    public final SlideTransition slide;
    public final ChangeSizeTransition changeSize;
    public final ScaleTransition scale;
    public final boolean hold;
    public final Map effectsMap;

    // Bits in mask leave the matching argument at its default value.
    public TransitionData(FadeTransition fadeTransition, SlideTransition slideTransition, ChangeSizeTransition changeSizeTransition, ScaleTransition scaleTransition, LinkedHashMap linkedHashMap, int mask) {
        // Bits 1, 2, 4 and 8 null out fade, slide, changeSize and scale. hold has no argument of
        // its own and is true unless bit 32 is set, and bit 64 swaps the map for
        // EmptyMapHolder.instance. Example: mask 96 (32 + 64) keeps the four transitions, sets
        // hold to false and uses the empty map.
        this((mask & 1) != 0 ? null : fadeTransition, (mask & 2) != 0 ? null : slideTransition, (mask & 4) != 0 ? null : changeSizeTransition, (mask & 8) != 0 ? null : scaleTransition, (mask & 32) == 0, (mask & 64) != 0 ? EmptyMapHolder.instance : linkedHashMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionData)) {
            return false;
        }
        TransitionData transitionData = (TransitionData) obj;
        return Equality.areEqual(this.fade, transitionData.fade) && Equality.areEqual(this.slide, transitionData.slide) && Equality.areEqual(this.changeSize, transitionData.changeSize) && Equality.areEqual(this.scale, transitionData.scale) && this.hold == transitionData.hold && Equality.areEqual(this.effectsMap, transitionData.effectsMap);
    }

    @Override
    public final int hashCode() {
        FadeTransition fadeTransition = this.fade;
        int hashCode = (fadeTransition == null ? 0 : fadeTransition.hashCode()) * 31;
        SlideTransition slideTransition = this.slide;
        int hashCode2 = (hashCode + (slideTransition == null ? 0 : slideTransition.hashCode())) * 31;
        ChangeSizeTransition changeSizeTransition = this.changeSize;
        int hashCode3 = (hashCode2 + (changeSizeTransition == null ? 0 : changeSizeTransition.hashCode())) * 31;
        ScaleTransition scaleTransition = this.scale;
        // 961 is 31 * 31, so after scale the running hash skips one slot, as if a field hashing to
        // 0 stood there; that matches the fixed veil=null in toString. hold then follows, and
        // effectsMap is added last, so it must be non-null here.
        return this.effectsMap.hashCode() + DataClassHashing.addBoolean((hashCode3 + (scaleTransition != null ? scaleTransition.hashCode() : 0)) * 961, 31, this.hold);
    }

    @Override
    public final String toString() {
        // veil is printed as a fixed null because the class has no field for it.
        return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ", scale=" + this.scale + ", veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ')';
    }

    /**
     * No null checks are done: the four transitions may be null, but hashCode calls
     * effectsMap.hashCode() directly.
     */
    public TransitionData(FadeTransition fadeTransition, SlideTransition slideTransition, ChangeSizeTransition changeSizeTransition, ScaleTransition scaleTransition, boolean hold, Map effectsMap) {
        this.fade = fadeTransition;
        this.slide = slideTransition;
        this.changeSize = changeSizeTransition;
        this.scale = scaleTransition;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }
}
