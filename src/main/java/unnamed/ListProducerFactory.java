/*
 * Creates a keyframe evaluator chosen by kind over the inherited values field. Each createProducer
 * call builds a new evaluator over that same list.
 */
package unnamed;

import java.util.List;

public final class ListProducerFactory extends ListProducer {
    public final int kind;

    public ListProducerFactory(int kind, List list) {
        super(0, list);
        this.kind = kind;
    }

    @Override // unnamed.ListProducer
    public final Producer createProducer() {
        // Kinds 0 and 2 give KeyframeValueEvaluator 0 and 2; kinds 1, 3 and 4 give
        // KeyframeTypedEvaluator 0, 1 and 2; kind 5 gives KeyframeListEvaluator; any other gives
        // KeyframeValueEvaluator 3.
        switch (this.kind) {
            case 0:
                return new KeyframeValueEvaluator(0, (List) this.values);
            case 1:
                return new KeyframeTypedEvaluator(0, (List) this.values);
            case 2:
                return new KeyframeValueEvaluator(2, (List) this.values);
            case 3:
                return new KeyframeTypedEvaluator(1, (List) this.values);
            case 4:
                return new KeyframeTypedEvaluator(2, (List) this.values);
            case 5:
                return new KeyframeListEvaluator((List) this.values);
            default:
                return new KeyframeValueEvaluator(3, (List) this.values);
        }
    }
}
