/*
 * Turns a stored URI string into the root of a game library. A content tree URI is rebuilt from
 * its authority and tree document id, and a file URI is replaced by the URI of its parent
 * directory. Parse or lookup errors are caught and treated as no result, and any input that
 * matches neither case comes back unchanged.
 */
package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;

public final class GameLibraryUriNormalizer extends FunctionReferenceBase2 implements Function1 {
    /**
     * Shared instance, exposed as a one-argument function reference named
     * gameLibraryRootUriString.
     */
    public static final GameLibraryUriNormalizer INSTANCE = new GameLibraryUriNormalizer(1, Modifiers.class, "gameLibraryRootUriString", "gameLibraryRootUriString(Ljava/lang/String;)Ljava/lang/String;", 1);

    public GameLibraryUriNormalizer(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Object parsed;
        Object treeDocumentId;
        String str = (String) obj;
        str.getClass();
        try {
            parsed = Uri.parse(str);
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        if (parsed instanceof Failure) {
            parsed = null;
        }
        Uri uri = (Uri) parsed;
        if (uri != null) {
            // For a tree URI, buildTreeDocumentUri keeps only the tree document id, so any
            // document path below the tree is dropped; a blank id falls through to the file check,
            // which fails the scheme test and returns the input.
            if (Intrinsics.areEqual(uri.getScheme(), "content") && DocumentsContract.isTreeUri(uri)) {
                try {
                    treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                } catch (Throwable th2) {
                    treeDocumentId = new Failure(th2);
                }
                if (treeDocumentId instanceof Failure) {
                    treeDocumentId = null;
                }
                String str2 = (String) treeDocumentId;
                if (str2 != null && !StringUtils2.isBlank(str2)) {
                    String string = DocumentsContract.buildTreeDocumentUri(uri.getAuthority(), str2).toString();
                    string.getClass();
                    return string;
                }
            }
            if (Intrinsics.areEqual(uri.getScheme(), "file")) {
                String path = uri.getPath();
                File libraryDir = null;
                if (path != null) {
                    File parentFile = new File(path).getParentFile();
                    if (parentFile != null) {
                        String parentPath = parentFile.getPath();
                        parentPath.getClass();
                        if (!StringUtils2.isBlank(parentPath)) {
                            libraryDir = parentFile;
                        }
                        if (libraryDir != null) {
                            Uri uriFromFile = Uri.fromFile(libraryDir);
                            if (uriFromFile != null) {
                                String fileUri = uriFromFile.toString();
                                if (fileUri != null) {
                                    str = fileUri;
                                }
                            }
                        }
                    }
                }
            }
        }
        return str;
    }
}
