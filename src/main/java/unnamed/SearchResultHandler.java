/*
 * Receives eleven untyped arguments and casts each one to its expected type. It then launches a
 * SettingsUpdateCoroutine carrying all of them in the HomeConfig's scope and returns Unit.
 */
package unnamed;

import java.util.List;

public final class SearchResultHandler implements ElevenArgFunction {
    public final HomeConfigOwner owner;

    public SearchResultHandler(HomeConfigOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Integer first, Integer second, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11) {
        String packageName = (String) obj;
        int position = first;
        int count = second;
        List assets = (List) obj4;
        ContentKind kind = (ContentKind) obj5;
        String note = (String) obj6;
        Long timestamp = (Long) obj7;
        Integer page = (Integer) obj8;
        UpdatePolicy overshotLimit = (UpdatePolicy) obj9;
        FilterSpec filterSpec = (FilterSpec) obj10;
        // Unboxing throws NullPointerException if obj11 is null. The same applies to first and
        // second when they are assigned to position and count.
        boolean isBefore = (Boolean) obj11;
        // Only packageName and assets are null-checked before the launch; the other arguments are
        // passed through without checks.
        packageName.getClass();
        assets.getClass();
        HomeConfig homeConfig = this.owner.config;
        homeConfig.getClass();
        CoroutineLauncher.launch(CoreHelpers.scopeOf(homeConfig), null, null, new SettingsUpdateCoroutine(homeConfig, packageName, position, count, assets, kind, note, timestamp, page, overshotLimit, filterSpec, isBefore, null), 3);
        return Unit.INSTANCE;
    }
}
