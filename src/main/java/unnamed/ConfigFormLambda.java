/*
 * Settings form action that casts its ten arguments, throws if the title, the options or either of
 * the two boolean flags is null, and returns Unit.
 */
package unnamed;

import java.util.List;

public final class ConfigFormLambda implements SettingsFormAction {
    @Override
    public final Object invoke(Object titleArg, Integer firstIndex, Integer secondIndex, Object enabledArg, Object visibleArg, Object optionsArg, Object minArg, Object maxArg, Object checkedArg, Object expandedArg) {
        String title = (String) titleArg;
        ((Boolean) enabledArg).getClass();
        ((Boolean) visibleArg).getClass();
        List options = (List) optionsArg;
        Float min = (Float) minArg;
        Float max = (Float) maxArg;
        Boolean checked = (Boolean) checkedArg;
        Boolean expanded = (Boolean) expandedArg;
        title.getClass();
        options.getClass();
        // The float and nullable flag values are only cast, so an argument of the wrong type
        // throws ClassCastException before Unit is returned.
        return Unit.a;
    }
}
