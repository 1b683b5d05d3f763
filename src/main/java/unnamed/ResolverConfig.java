/*
 * Value holding a list of rules and a flag, with equals, hashCode and toString covering both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResolverConfig {
    public final List rules;
    public final boolean isInitialized;

    public ResolverConfig(List rules, boolean isInitialized) {
        rules.getClass();
        this.rules = rules;
        this.isInitialized = isInitialized;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResolverConfig)) {
            return false;
        }
        ResolverConfig resolverConfig = (ResolverConfig) other;
        if (!Intrinsics.areEqual(this.rules, resolverConfig.rules)) {
            return false;
        }
        return this.isInitialized == resolverConfig.isInitialized;
    }

    public final int hashCode() {
        // The rules hash is multiplied by 31 and Boolean.hashCode of the flag is added, which is
        // 1231 for true and 1237 for false; lists with equal elements therefore hash alike.
        return Boolean.hashCode(this.isInitialized) + (this.rules.hashCode() * 31);
    }

    public final String toString() {
        return "ResolverConfig(rules=" + this.rules + ", diagnosticsEnabled=" + this.isInitialized + ")";
    }
}
