/*
 * A single-argument function holding one File, with behaviour chosen by the constructor id. Id 0
 * resolves a String name as a child of that file. Any other id passes the held file, the argument
 * File and true to he2.D, then returns gq8.a.
 */
package unnamed;

import java.io.File;

public final class FileOperation implements wr2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ File f$0;

    public /* synthetic */ FileOperation(File file, int i) {
        this.$r8$classId = i;
        this.f$0 = file;
    }

    @Override
    public final Object b(Object obj) {
        int i = this.$r8$classId;
        File file = this.f$0;
        switch (i) {
            case 0:
                String name = (String) obj;
                // getClass throws a NullPointerException for a null name before any File is built.
                name.getClass();
                return new File(file, name);
            default:
                he2.D(file, (File) obj, true);
                return gq8.a;
        }
    }
}
