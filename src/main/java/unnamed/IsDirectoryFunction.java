/*
 * Function object that maps a File to a boxed Boolean telling whether it is a directory; INSTANCE
 * is the shared one-argument reference to File.isDirectory.
 */
package unnamed;

import java.io.File;

public final class IsDirectoryFunction extends FunctionReferenceBase2 implements Function1 {
    public static final IsDirectoryFunction INSTANCE = new IsDirectoryFunction(1, File.class, "isDirectory", "isDirectory()Z", 0);

    public IsDirectoryFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object apply(Object value) {
        // A non-File argument fails with a ClassCastException, and null fails with a
        // NullPointerException.
        File file = (File) value;
        file.getClass();
        return Boolean.valueOf(file.isDirectory());
    }
}
