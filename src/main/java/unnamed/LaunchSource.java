/*
 * Kinds of item a launch can come from, six constants.
 */
package unnamed;

public enum LaunchSource {
    Rom,
    Console,
    App,
    Collection,
    Folder,
    Other,
}
