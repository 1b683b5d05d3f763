/*
 * Record of one path resolution: the input path, its normalized form, the id of the matched rule
 * if any, the resolved and final paths, the source, and whether the result exists. Equality,
 * hashing and toString cover all seven fields.
 */
package unnamed;

public final class ResolutionResult {
    public final String inputPath;
    public final String normalizedPath;
    public final String matchedRuleId;
    public final String resolvedPath;
    public final String finalPath;
    public final ResolutionSource source;
    public final boolean exists;

    public ResolutionResult(String str, String str2, String str3, String str4, String str5, ResolutionSource resolutionSource, boolean z) {
        // resolvedPath and finalPath must be non-null, since getClass throws NullPointerException
        // before any field is set. equals and hashCode call methods on inputPath and
        // normalizedPath directly, so those need to be non-null there.
        str4.getClass();
        str5.getClass();
        this.inputPath = str;
        this.normalizedPath = str2;
        this.matchedRuleId = str3;
        this.resolvedPath = str4;
        this.finalPath = str5;
        this.source = resolutionSource;
        this.exists = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ResolutionResult) {
                ResolutionResult resolutionResult = (ResolutionResult) obj;
                // source is compared by reference with ==.
                if (this.inputPath.equals(resolutionResult.inputPath) && this.normalizedPath.equals(resolutionResult.normalizedPath) && ye4.p(this.matchedRuleId, resolutionResult.matchedRuleId) && ye4.p(this.resolvedPath, resolutionResult.resolvedPath) && ye4.p(this.finalPath, resolutionResult.finalPath) && this.source == resolutionResult.source && this.exists == resolutionResult.exists) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int c = HashCombiner.combineString(this.inputPath.hashCode() * 31, 31, this.normalizedPath);
        String str = this.matchedRuleId;
        // A null matchedRuleId contributes 0; exists is folded in last through Boolean.hashCode.
        int c2 = HashCombiner.combineString(HashCombiner.combineString((c + (str == null ? 0 : str.hashCode())) * 31, 31, this.resolvedPath), 31, this.finalPath);
        return Boolean.hashCode(this.exists) + ((this.source.hashCode() + c2) * 31);
    }

    public final String toString() {
        String str = this.matchedRuleId;
        ResolutionSource resolutionSource = this.source;
        StringBuilder p = HashCombiner.newBuilder("ResolutionResult(inputPath=", this.inputPath, ", normalizedPath=", this.normalizedPath, ", matchedRuleId=");
        HashCombiner.appendFields(p, str, ", resolvedPath=", this.resolvedPath, ", finalPath=");
        p.append(this.finalPath);
        p.append(", source=");
        p.append(resolutionSource);
        p.append(", exists=");
        p.append(this.exists);
        p.append(")");
        return p.toString();
    }
}
