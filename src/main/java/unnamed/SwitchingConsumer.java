/*
 * One-argument function whose action is chosen by $arity: 1 builds IntentExtraData from a storage
 * path string, 2 removes all child views of a ContainerView, 3 and 5 negate an Integer, 4 returns
 * the Integer as given, and every other value returns UnitResult.INSTANCE, some only after casting
 * the argument.
 */
package unnamed;

import android.view.ViewGroup;

public final class SwitchingConsumer implements InvokeFunction {
    public final int $arity;

    public SwitchingConsumer(int i) {
        this.$arity = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch ($arity) {
            case 0:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 26:
            case 27:
            case 28:
                break;
            case 1:
                String storagePath = (String) obj;
                return IntentExtraData.fromStoragePath(storagePath);
            case 2:
                // ContainerView is assignable to ViewGroup here, so removeAllViews clears its
                // children; any other argument type fails the cast.
                ViewGroup viewGroup = (ContainerView) obj;
                viewGroup.removeAllViews();
                break;
            case 3:
            case 5:
                // Example: 7 becomes -7; Integer.MIN_VALUE negates to itself because int negation
                // overflows, and a null argument fails on unboxing.
                return Integer.valueOf(-((Integer) obj).intValue());
            case 4:
                return (Integer) obj;
            case 6:
                LibProvider it = (LibProvider) obj;
                break;
            case 7:
                HomeSection it2 = (HomeSection) obj;
                break;
            case 17:
                FormState formState = (FormState) obj;
                break;
            case 18:
                FormEvent event = (FormEvent) obj;
                break;
            case 24:
                Action it3 = (Action) obj;
                break;
            case 25:
                Action it4 = (Action) obj;
                break;
            default:
                // Any arity not listed, such as 29 or a negative value, casts the argument to
                // StorageLocationInfo, so other types throw ClassCastException.
                StorageLocationInfo it5 = (StorageLocationInfo) obj;
                break;
        }
        return UnitResult.INSTANCE;
    }
}
