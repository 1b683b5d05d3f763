/*
 * Holds saved state for resuming DataStoreUpdater.updateData after a suspension; invokeSuspend
 * stores the result and re-enters updateData with null and this object.
 */
package unnamed;

public final class LoadContinuation extends ContinuationBase {
    public int forwardOnly;
    public final DataStoreUpdater isValid;
    public ItemsHolder preferTopic;
    public Object preferences;
    public DataStoreState searchToken;
    public Object topic;
    public Object topicRepository;
    public Object userPreferencesRepository;

    public LoadContinuation(DataStoreUpdater dataStoreUpdater, ContinuationBase continuationBase) {
        super(continuationBase);
        this.isValid = dataStoreUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.topic = obj;
        // Sets the sign bit of forwardOnly for updateData to read, keeping its lower bits.
        this.forwardOnly |= Integer.MIN_VALUE;
        return this.isValid.updateData(null, this);
    }
}
