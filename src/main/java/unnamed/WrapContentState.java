/*
 * ListProducer subclass that passes 4 and the owner to its superclass and adds dirty and measured
 * flags, a pixel padding, a last count, and start and end slot buffers.
 */
package unnamed;

public final class WrapContentState extends ListProducer {
    public boolean isDirty;
    public boolean isMeasured;
    public int paddingPx;
    public int lastCount;
    /**
     * The start buffer is sized by ValueUtils.DEFAULT_CAPACITY and the end buffer by 4.
     */
    public final SlotBuffer startSlots = new SlotBuffer(ValueUtils.DEFAULT_CAPACITY);
    public final SlotBuffer endSlots = new SlotBuffer(4);

    public WrapContentState(ProducerOwner owner) {
        super(4, owner);
    }
}
