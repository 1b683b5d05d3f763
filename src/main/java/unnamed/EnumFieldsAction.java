/*
 * Privileged action that returns the enum-constant fields declared on a class as an accessible
 * array, or an empty array for a class with none.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.security.PrivilegedAction;
import java.util.ArrayList;

public final class EnumFieldsAction implements PrivilegedAction {

    public final Class type;

    public EnumFieldsAction(Class cls) {
        this.type = cls;
    }

    @Override
    public final Object run() {
        Field[] declaredFields = this.type.getDeclaredFields();
        ArrayList arrayList = new ArrayList(declaredFields.length);
        for (Field field : declaredFields) {
            if (field.isEnumConstant()) {
                arrayList.add(field);
            }
        }
        Field[] fieldArr = (Field[]) arrayList.toArray(new Field[0]);
        // If access is refused for any field, this throws and the caller gets no array at all.
        AccessibleObject.setAccessible(fieldArr, true);
        return fieldArr;
    }

}
