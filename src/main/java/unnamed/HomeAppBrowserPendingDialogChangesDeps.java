/*
 * Bundles the runtime state, browser state and three layout callbacks used when applying pending
 * app-browser dialog changes. It provides value-style equality, hashing and a readable text form.
 * Equality compares runtimeState by reference and the other four fields with null-tolerant equals.
 * The hash combines the fields in declaration order.
 */
package unnamed;

public final class HomeAppBrowserPendingDialogChangesDeps {
    public final HomeRuntimeState runtimeState;
    public final BrowserState browserState;
    public final UnitCallback onUpdateAppBrowserLayoutMode;
    public final UnitCallback onUpdateAppBrowserListLayout;
    public final UnitCallback onSetAppBrowserViewportConfig;

    public HomeAppBrowserPendingDialogChangesDeps(HomeRuntimeState runtimeState, BrowserState browserState, UnitCallback onUpdateAppBrowserLayoutMode, UnitCallback onUpdateAppBrowserListLayout, UnitCallback onSetAppBrowserViewportConfig) {
        // Null checks for the browser state and the three callbacks. runtimeState is not checked
        // here, but hashCode calls its hashCode directly.
        browserState.getClass();
        onUpdateAppBrowserLayoutMode.getClass();
        onUpdateAppBrowserListLayout.getClass();
        onSetAppBrowserViewportConfig.getClass();
        this.runtimeState = runtimeState;
        this.browserState = browserState;
        this.onUpdateAppBrowserLayoutMode = onUpdateAppBrowserLayoutMode;
        this.onUpdateAppBrowserListLayout = onUpdateAppBrowserListLayout;
        this.onSetAppBrowserViewportConfig = onSetAppBrowserViewportConfig;
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof HomeAppBrowserPendingDialogChangesDeps)) {
            return false;
        }
        // Reference comparison: two holders whose runtime states are distinct objects are unequal
        // even if those objects compare equal.
        if(this.runtimeState != ((HomeAppBrowserPendingDialogChangesDeps)object0).runtimeState) {
            return false;
        }
        if(!ObjectEquality.areEqual(this.browserState, ((HomeAppBrowserPendingDialogChangesDeps)object0).browserState) || !ObjectEquality.areEqual(this.onUpdateAppBrowserLayoutMode, ((HomeAppBrowserPendingDialogChangesDeps)object0).onUpdateAppBrowserLayoutMode) || !ObjectEquality.areEqual(this.onUpdateAppBrowserListLayout, ((HomeAppBrowserPendingDialogChangesDeps)object0).onUpdateAppBrowserListLayout) || !ObjectEquality.areEqual(this.onSetAppBrowserViewportConfig, ((HomeAppBrowserPendingDialogChangesDeps)object0).onSetAppBrowserViewportConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 (0x1F) and adds the next field's hash:
        // runtimeState, then browserState, then the layout-mode, list-layout and viewport
        // callbacks. Holders equal under equals share a runtimeState object, so their hashes
        // match.
        int result = CommonUtils.hashCombineCallback(CommonUtils.hashCombineCallback(FloatHashing.combineHash(this.browserState, this.runtimeState.hashCode() * 0x1F, 0x1F), this.onUpdateAppBrowserLayoutMode, 0x1F), this.onUpdateAppBrowserListLayout, 0x1F);
        return this.onSetAppBrowserViewportConfig.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "HomeAppBrowserPendingDialogChangesDeps(runtimeState=" + this.runtimeState + ", browserState=" + this.browserState + ", onUpdateAppBrowserLayoutMode=" + this.onUpdateAppBrowserLayoutMode + ", onUpdateAppBrowserListLayout=" + this.onUpdateAppBrowserListLayout + ", onSetAppBrowserViewportConfig=" + this.onSetAppBrowserViewportConfig + ")";
    }
}
