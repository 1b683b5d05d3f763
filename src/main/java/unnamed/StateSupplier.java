/*
 * Zero-argument action that reads a SectionTransition on every call. Even classIds from 0 to 8
 * return the raw value of its stateHolder; every other value, including negatives and anything
 * above 8, calls currentValue(). The result therefore depends only on the classId given at
 * construction and the transition's state at call time.
 */
package unnamed;

public final class StateSupplier implements Action {
    public final int classId;
    public final SectionTransition transition;

    public StateSupplier(SectionTransition sectionTransition, int i) {
        this.classId = i;
        this.transition = sectionTransition;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        SectionTransition sectionTransition = this.transition;
        switch (i) {
            case 0:
                return sectionTransition.stateHolder.getValue();
            case 1:
                return sectionTransition.currentValue();
            case 2:
                return sectionTransition.stateHolder.getValue();
            case 3:
                return sectionTransition.currentValue();
            case 4:
                return sectionTransition.stateHolder.getValue();
            case 5:
                return sectionTransition.currentValue();
            case 6:
                return sectionTransition.stateHolder.getValue();
            case 7:
                return sectionTransition.currentValue();
            case 8:
                return sectionTransition.stateHolder.getValue();
            default:
                return sectionTransition.currentValue();
        }
    }
}
