/*
 * Bundles three unrelated callbacks in one Invokable, chosen by switchId. Each constructor fixes
 * switchId: 1 for the first, 0 for the second and 2 for the third. The constructors place
 * differently typed values in the same generic fields, and each case of invoke casts them back to
 * the types its constructor received, so a field's meaning depends on switchId. Cases 0 and 1
 * treat the first argument as a ky0, while case 2 merges candidates into the captured map and
 * starts a scan. Every case returns gq8.a.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class SuspendLambdaDispatcher implements Invokable {

    /**
     * 0 routes to ConfigSettingsScreen.showScreen, 1 to ConnectedFriendsIcons.showItem, and any
     * other value to the candidate merge and scan.
     */
    public final int switchId;
    /**
     * These Object slots hold different types depending on the constructor. Changing a
     * constructor's assignments means changing the matching casts in invoke.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final String name;
    public final Object stateHolder;
    public final Object third;
    public final Object list;
    public final Object fourth;
    public final boolean enabled;
    public final int count;
    public final int total;

    public SuspendLambdaDispatcher(
            Object first,
            Object second,
            boolean flag,
            String name,
            Step stateHolder,
            ContentState third,
            ButtonShape list,
            SlotState fourth,
            boolean enabled,
            int count,
            int total
    ) {
        this.switchId = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.name = name;
        this.stateHolder = stateHolder;
        this.third = third;
        this.list = list;
        this.fourth = fourth;
        this.enabled = enabled;
        this.count = count;
        this.total = total;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.switchId) {
            case 0: {
                // These casts mirror the second constructor: third is a ConfigSpec2, list a List,
                // second a String, fourth a wr2 and stateHolder a Step.
                ConfigSpec2 spec = (ConfigSpec2) this.third;
                List list = (List) this.list;
                String name = (String) this.second;
                wr2 config = (wr2) this.fourth;
                Step step = (Step) this.stateHolder;
                String name2 = (String) this.first;
                ky0 composer = (ky0) p1;
                // The low bit is forced on before normalizing, so count 4 becomes 5 while 5 stays
                // 5.
                int flags = ConstantsHelper.normalizeFlags(this.count | 1);
                // The argument order differs from the field order: name comes before first here.
                ConfigSettingsScreen.showScreen(
                        this.name,
                        name2,
                        spec,
                        list,
                        name,
                        this.flag,
                        this.enabled,
                        config,
                        step,
                        composer,
                        flags,
                        this.total
                );
                return gq8.a;
            }
            case 1: {
                Step step2 = (Step) this.stateHolder;
                // These casts mirror the first constructor's ContentState, ButtonShape and
                // SlotState parameters.
                ContentState contentState = (ContentState) this.third;
                ButtonShape shape = (ButtonShape) this.list;
                SlotState slotState = (SlotState) this.fourth;
                ky0 composer2 = (ky0) p1;
                int flags2 = ConstantsHelper.normalizeFlags(this.count | 1);
                ConnectedFriendsIcons.showItem(
                        this.first,
                        this.second,
                        this.flag,
                        this.name,
                        step2,
                        contentState,
                        shape,
                        slotState,
                        this.enabled,
                        composer2,
                        flags2,
                        this.total
                );
                return gq8.a;
            }
            default: {
                // The map belongs to the captured state, so entries gathered by one call remain
                // for the next.
                LinkedHashMap candidatesByUrl = (LinkedHashMap) this.first;
                SuspendOwner suspendOwner = (SuspendOwner) this.second;
                RomItem targetRom = (RomItem) this.third;
                ProgressTracker progressTracker = (ProgressTracker) this.list;
                RemoteSource remoteSource = (RemoteSource) this.fourth;
                ScanConfig scanConfig = (ScanConfig) this.stateHolder;
                // p1 must be a List of ScraperVisualAssetCandidate and p2 a non-null Boolean,
                // since unboxing null throws.
                Iterable iterable = (List) p1;
                boolean bool = (Boolean) p2;
                // Keep one candidate per trimmed image URL.
                for (ScraperVisualAssetCandidate candidate : (Iterable<ScraperVisualAssetCandidate>) iterable) {
                    String trimmed = StringUtils2.trimmed(candidate.imageUrl).toString();
                    // A later candidate with the same trimmed URL replaces the earlier one but
                    // keeps its first insertion position. For example, " a.png " and "a.png" end
                    // up as one entry.
                    candidatesByUrl.put(trimmed, candidate);
                }
                Collection values = candidatesByUrl.values();
                // The scan receives the deduplicated candidates in LinkedHashMap insertion order.
                List candidates = CollectionUtils.toList((Iterable) values);
                // count and total are passed as stored, without the low-bit adjustment the other
                // cases apply.
                SuspendOwner.runScan(
                        suspendOwner,
                        targetRom,
                        progressTracker,
                        remoteSource,
                        scanConfig,
                        this.flag,
                        this.enabled,
                        this.name,
                        this.count,
                        this.total,
                        candidates,
                        bool
                );
                return gq8.a;
            }
        }
    }

    public SuspendLambdaDispatcher(
            String name,
            String first,
            ConfigSpec2 third,
            List list,
            String second,
            boolean flag,
            boolean enabled,
            wr2 fourth,
            Step stateHolder,
            int count,
            int total
    ) {
        this.switchId = 0;
        this.name = name;
        this.first = first;
        this.third = third;
        this.list = list;
        this.second = second;
        this.flag = flag;
        this.enabled = enabled;
        this.fourth = fourth;
        this.stateHolder = stateHolder;
        this.count = count;
        this.total = total;
    }

    public SuspendLambdaDispatcher(
            LinkedHashMap first,
            SuspendOwner second,
            RomItem third,
            ProgressTracker list,
            RemoteSource fourth,
            ScanConfig stateHolder,
            boolean flag,
            boolean enabled,
            String name,
            int count,
            int total
    ) {
        this.switchId = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.list = list;
        this.fourth = fourth;
        this.stateHolder = stateHolder;
        this.flag = flag;
        this.enabled = enabled;
        this.name = name;
        this.count = count;
        this.total = total;
    }
}
