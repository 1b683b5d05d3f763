/*
 * Lists the five asset source kinds: derived file, raw file, URL, package icon and resource.
 */
package unnamed;

public enum AssetSource {
    DerivedFile,
    RawFile,
    Url,
    PackageIcon,
    Resource
}
