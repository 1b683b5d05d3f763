/*
 * Wraps one consume call as a one-argument function. Invoking it with an InputEvent sets both
 * shared flags to true, then passes the event, the immediate flag and the options to the stored
 * consumer, and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ConsumeEventLambda extends LambdaBase implements UnaryFunction {
    public final BooleanHolder handled;
    public final BooleanHolder consumed;
    public final EventConsumer consumer;
    public final boolean immediate;
    public final ConsumeOptions options;

    public ConsumeEventLambda(BooleanHolder handled, BooleanHolder consumed, EventConsumer consumer, boolean immediate, ConsumeOptions options) {
        super(1);
        this.handled = handled;
        this.consumed = consumed;
        this.consumer = consumer;
        this.immediate = immediate;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj) {
        InputEvent event = (InputEvent) obj;
        // Calling getClass() throws NullPointerException when the event is null, before either
        // flag is set or the consumer runs.
        event.getClass();
        this.handled.value = true;
        this.consumed.value = true;
        this.consumer.consume(event, this.immediate, this.options);
        return UnitValue.INSTANCE;
    }
}
