/*
 * Value object holding a source id, a path-segments string and a query-parameter map, with
 * equality, hashing and text all built from the three fields.
 */
package unnamed;

import java.util.Map;

public final class CollectionEndpoint {
    public final Map queryParams;
    public final String pathSegments;
    public final String sourceId;

    public CollectionEndpoint(String sourceId, String pathSegments, Map queryParams) {
        this.sourceId = sourceId;
        this.pathSegments = pathSegments;
        this.queryParams = queryParams;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectionEndpoint)) {
            return false;
        }
        CollectionEndpoint collectionEndpoint = (CollectionEndpoint) obj;
        // Each field is compared with Intrinsics.p, so two endpoints are equal only when all three
        // pairs pass.
        return Intrinsics.p(this.sourceId, collectionEndpoint.sourceId) && Intrinsics.p(this.pathSegments, collectionEndpoint.pathSegments) && Intrinsics.p(this.queryParams, collectionEndpoint.queryParams);
    }

    public final int hashCode() {
        // sourceId and queryParams are dereferenced directly, so hashCode throws on a null in
        // either; pathSegments is passed to HashCombiner.c together with the scaled sourceId hash.
        return this.queryParams.hashCode() + HashCombiner.c(this.sourceId.hashCode() * 31, 31, this.pathSegments);
    }

    public final String toString() {
        return HashCombiner.p("CollectionEndpoint(sourceId=", this.sourceId, ", pathSegments=", this.pathSegments, ", queryParams=").append(this.queryParams).append(")")
                .toString();
    }
}
