/*
 * Builds an ArtifactSpec from options, a group index and a callback.
 */
package unnamed;

public interface ItemsBinderFactory extends ArtifactSpec {
    ArtifactSpec create(Options options, int groupIndex, BinderCallback callback);
}
