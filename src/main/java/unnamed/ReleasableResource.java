/*
 * Contract for a resource that is set up, queried, torn down and given a SurfaceConfig callback.
 */
package unnamed;

public interface ReleasableResource {
    void initialize() throws ResourceException;

    boolean isInitialized();

    void release();

    void setCallback(SurfaceConfig config);
}
