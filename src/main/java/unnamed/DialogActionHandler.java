/*
 * Inspects the captured result when handled: a CompletedResult or FailedResult ends the call with
 * no effect, and any other value, null included, is passed to Failures.noBranchMatched.
 */
package unnamed;

public final class DialogActionHandler implements ActionHandler {
    public final ValuePairProvider $result;
    public final DialogOwner $vmReporter;

    public DialogActionHandler(DialogOwner dialogOwner, ValuePairProvider valuePairProvider) {
        this.$vmReporter = dialogOwner;
        this.$result = valuePairProvider;
    }

    @Override
    public final void handle() {
        ValuePairProvider valuePairProvider = this.$result;
        if (valuePairProvider instanceof CompletedResult) {
            return;
        }
        if (valuePairProvider instanceof FailedResult) {
            return;
        }
        Failures.noBranchMatched();
    }
}
