/*
 * When driven by Files.walkFileTree, deletes every file as it is visited and every directory after
 * its contents have been visited, which removes a whole tree bottom-up. deleteIfExists lets
 * entries that are already gone pass without an error, and both callbacks return CONTINUE so the
 * walk goes on.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

public final class RecursiveDeleter extends SimpleFileVisitor {
    @Override // java.nio.file.SimpleFileVisitor, java.nio.file.FileVisitor
    public final FileVisitResult postVisitDirectory(Object obj, IOException iOException) throws IOException {
        Path path = (Path) obj;
        path.getClass();
        Files.deleteIfExists(path);
        return FileVisitResult.CONTINUE;
    }

    @Override // java.nio.file.SimpleFileVisitor, java.nio.file.FileVisitor
    public final FileVisitResult visitFile(Object obj, BasicFileAttributes basicFileAttributes) throws IOException {
        Path path = (Path) obj;
        path.getClass();
        basicFileAttributes.getClass();
        Files.deleteIfExists(path);
        return FileVisitResult.CONTINUE;
    }
}
