/*
 * When invoked, this Action calls one of three methods on the stored MainActivity, c(), f() or
 * d(), chosen by the index fixed at construction, and returns that call's result.
 */
package unnamed;

import com.calnovik.launcher.MainActivity;

public final class MainActivityGetter extends rk4 implements Action {
    public final int index;
    public final MainActivity activity;

    public MainActivityGetter(MainActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        // MainActivityGetter.this.activity is the same field as this.activity.
        MainActivity s = MainActivityGetter.this.activity;
        // The mapping is not a strict c, f, d cycle: indexes 9 and 10 both call c(), 20 and 21
        // call f(), and 22 and 23 call d(), so it cannot be replaced by index % 3. Any index
        // outside 0 to 28, negatives included, falls to default and calls d().
        switch (index) {
            case 0:
                return s.c();
            case 1:
                return s.f();
            case 2:
                return s.d();
            case 3:
                return s.c();
            case 4:
                return s.f();
            case 5:
                return s.d();
            case 6:
                return s.c();
            case 7:
                return s.f();
            case 8:
                return s.d();
            case 9:
                return s.c();
            case 10:
                return s.c();
            case 11:
                return s.f();
            case 12:
                return s.d();
            case 13:
                return s.c();
            case 14:
                return s.f();
            case 15:
                return s.d();
            case 16:
                return s.c();
            case 17:
                return s.f();
            case 18:
                return s.d();
            case 19:
                return s.c();
            case 20:
                return s.f();
            case 21:
                return s.f();
            case 22:
                return s.d();
            case 23:
                return s.d();
            case 24:
                return s.c();
            case 25:
                return s.f();
            case 26:
                return s.d();
            case 27:
                return s.c();
            case 28:
                return s.f();
            default:
                return s.d();
        }
    }
}
