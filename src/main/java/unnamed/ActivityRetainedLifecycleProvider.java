/*
 * Supplies a RetainedLifecycle to callers through one getter.
 */
package unnamed;

public interface ActivityRetainedLifecycleProvider {
  RetainedLifecycle getActivityRetainedLifecycle();
}
