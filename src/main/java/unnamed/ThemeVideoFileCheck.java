/*
 * Function1 wrapper around ThemeFiles.isThemeBackgroundVideoFile: invoke takes a File, rejects
 * null and returns the answer as a Boolean. One shared INSTANCE serves all callers.
 */
package unnamed;

import java.io.File;

public final class ThemeVideoFileCheck extends FunctionReferenceBase2 implements Function1 {
    public static final ThemeVideoFileCheck INSTANCE = new ThemeVideoFileCheck(1, ThemeFiles.class, "isThemeBackgroundVideoFile", "isThemeBackgroundVideoFile(Ljava/io/File;)Z", 1);

    public ThemeVideoFileCheck(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        File file = (File) obj;
        // A null argument throws NullPointerException before the delegate runs.
        file.getClass();
        return Boolean.valueOf(ThemeFiles.isThemeBackgroundVideoFile(file));
    }
}
