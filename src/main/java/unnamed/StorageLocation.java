package unnamed;

/**
 * Where game data is kept: on the device, or on a RomM server.
 */
public enum StorageLocation {
    Local,
    Romm
}
