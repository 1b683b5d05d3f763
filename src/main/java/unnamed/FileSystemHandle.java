/*
 * A closeable handle that exposes a source, a buffered source, a sink, a file-system reference and
 * a settings object.
 */
package unnamed;

public interface FileSystemHandle extends AutoCloseable {
    DataChannel getSource();

    SourceBuffer getBufferedSource();

    FileSystemRef getFileSystem();

    ScreenFactory getSettings();

    DataChannel getSink();
}
