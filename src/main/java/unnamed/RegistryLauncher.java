/*
 * Starts an activity-result request for one key: it looks up the request code registered for the
 * key in registry.b, records the key in registry.d, then delegates to registry.c. Both variant
 * branches run the same steps. A key with no registered code is reported through Failures.fail
 * with a message naming the contract and input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RegistryLauncher extends ValueUtils {
    public final int variant;
    public final t5 registry;
    public final String key;
    public final ComposeHelpersKt contract;

    /**
     * variant only picks the switch branch, and both branches behave alike.
     */
    public RegistryLauncher(t5 registry, String key, ComposeHelpersKt contract, int variant) {
        super();
        this.variant = variant;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input) {
        switch (this.variant) {
            case 0: {
                LinkedHashMap keyToRequestCode = this.registry.b;
                ArrayList launchedKeys = this.registry.d;
                Object requestCode = keyToRequestCode.get(this.key);
                if (requestCode != null) {
                    int intValue = ((Number) requestCode).intValue();
                    // The key is recorded before the launch call; if c throws, it is removed again
                    // and the exception is rethrown, so a failed launch is not left marked as
                    // launched.
                    launchedKeys.add(this.key);
                    try {
                        this.registry.c(intValue, this.contract, input);
                    } catch (Exception e) {
                        launchedKeys.remove(this.key);
                        throw e;
                    }
                } else {
                    Failures.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", this.contract,
                            " and input ", input,
                            ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                return;
            }
            default: {
                LinkedHashMap keyToRequestCode = this.registry.b;
                ArrayList launchedKeys = this.registry.d;
                Object requestCode = keyToRequestCode.get(this.key);
                if (requestCode != null) {
                    int intValue = ((Number) requestCode).intValue();
                    // Same record, launch and roll-back order as the first branch.
                    launchedKeys.add(this.key);
                    try {
                        this.registry.c(intValue, this.contract, input);
                    } catch (Exception e) {
                        launchedKeys.remove(this.key);
                        throw e;
                    }
                } else {
                    Failures.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", this.contract,
                            " and input ", input,
                            ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                return;
            }
        }
    }
}
