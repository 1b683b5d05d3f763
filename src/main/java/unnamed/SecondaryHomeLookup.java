/*
 * Defers a call into SecondaryHomeActivity: the index fixed at construction picks which of three
 * provider methods invoke calls. Each invoke calls the activity method again and keeps no result.
 * Because index is final, one instance always takes the same branch.
 */
package unnamed;

import com.calnovik.launcher.SecondaryHomeActivity;

public final class SecondaryHomeLookup extends LambdaBase implements ActionCallback {
    public final int index;
    public final SecondaryHomeActivity activity;

    /**
     * The index is not range-checked, since the default branch accepts any value.
     */
    public SecondaryHomeLookup(SecondaryHomeActivity secondaryHomeActivity, int i) {
        super(0);
        this.index = i;
        this.activity = secondaryHomeActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        SecondaryHomeActivity secondaryHomeActivity = this.activity;
        // provideStore serves 0, 3, 6, 9, 10, 13, 16, 19, 24 and 27. provideFactory serves 1, 4,
        // 7, 11, 14, 17, 20, 21, 25 and 28. provideExtras serves 2, 5, 8, 12, 15, 18, 22, 23 and
        // 26 and every other value. For example, index 10 gives provideStore, while index 29 or -1
        // falls to the default and gives provideExtras.
        switch (i) {
            case 0:
                return secondaryHomeActivity.provideStore();
            case 1:
                return secondaryHomeActivity.provideFactory();
            case 2:
                return secondaryHomeActivity.provideExtras();
            case 3:
                return secondaryHomeActivity.provideStore();
            case 4:
                return secondaryHomeActivity.provideFactory();
            case 5:
                return secondaryHomeActivity.provideExtras();
            case 6:
                return secondaryHomeActivity.provideStore();
            case 7:
                return secondaryHomeActivity.provideFactory();
            case 8:
                return secondaryHomeActivity.provideExtras();
            case 9:
                return secondaryHomeActivity.provideStore();
            case 10:
                return secondaryHomeActivity.provideStore();
            case 11:
                return secondaryHomeActivity.provideFactory();
            case 12:
                return secondaryHomeActivity.provideExtras();
            case 13:
                return secondaryHomeActivity.provideStore();
            case 14:
                return secondaryHomeActivity.provideFactory();
            case 15:
                return secondaryHomeActivity.provideExtras();
            case 16:
                return secondaryHomeActivity.provideStore();
            case 17:
                return secondaryHomeActivity.provideFactory();
            case 18:
                return secondaryHomeActivity.provideExtras();
            case 19:
                return secondaryHomeActivity.provideStore();
            case 20:
                return secondaryHomeActivity.provideFactory();
            case 21:
                return secondaryHomeActivity.provideFactory();
            case 22:
                return secondaryHomeActivity.provideExtras();
            case 23:
                return secondaryHomeActivity.provideExtras();
            case 24:
                return secondaryHomeActivity.provideStore();
            case 25:
                return secondaryHomeActivity.provideFactory();
            case 26:
                return secondaryHomeActivity.provideExtras();
            case 27:
                return secondaryHomeActivity.provideStore();
            case 28:
                return secondaryHomeActivity.provideFactory();
            default:
                return secondaryHomeActivity.provideExtras();
        }
    }
}
