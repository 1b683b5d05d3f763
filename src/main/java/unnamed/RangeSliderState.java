/*
 * Holds the start and end of a range as two flows that both begin at null. Each flow is exposed
 * through a wrapper for observers, and the Float setters write new values.
 */
package unnamed;

public final class RangeSliderState {

    public final SettableFlow startValue = ObjectEquality.mutableFlowOf(null);
    public final StateFlowWrapper startValueFlow = new StateFlowWrapper(startValue);

    public final SettableFlow endValue = ObjectEquality.mutableFlowOf(null);
    public final StateFlowWrapper endValueFlow = new StateFlowWrapper(endValue);

    public StateFlowWrapper getStartValueFlow() {
        return startValueFlow;
    }

    public StateFlowWrapper getEndValueFlow() {
        return endValueFlow;
    }

    public void setStartValue(Float value) {
        startValue.set(value);
    }

    public void setEndValue(Float value) {
        endValue.set(value);
    }

}
