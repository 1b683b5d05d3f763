/*
 * Single-argument handler that bundles a target, a callback and a boolean, with b switching on
 * caseIndex across seven behaviors. It can run an action while marking a busy state, test whether
 * a zc4 item counts as a game, run an action and then pass the boolean on, submit text on an aj2
 * event, or refresh a cached avatar after a profile response. It can also draw a shape outline, or
 * turn button labels into commands or key events. The boolean changes meaning per case, such as
 * forcing the busy state, forcing a fresh avatar download or choosing the lighter outline.
 */
package unnamed;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.retroachivements.api.data.pojo.user.GetUserProfile;

public final class UiActionHandler implements wr2 {
    public final int caseIndex;
    public final Object target;
    public final Object callback;
    public final boolean $immediate;

    /**
     * Fixes caseIndex 3: target is the text state and callback the submit handler.
     */
    public UiActionHandler(boolean immediate, wr2 callback, lh5 target) {
        this.caseIndex = 3;
        this.$immediate = immediate;
        this.callback = callback;
        this.target = target;
    }

    public UiActionHandler(Object target, boolean immediate, Object callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.$immediate = immediate;
        this.callback = callback;
    }

    public UiActionHandler(Object target, Object callback, boolean immediate, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.callback = callback;
        this.$immediate = immediate;
    }

    /**
     * Fixes caseIndex 0: target is the busy state and callback the state holding the current
     * handler.
     */
    public UiActionHandler(boolean immediate, lh5 target, lh5 callback) {
        this.caseIndex = 0;
        this.$immediate = immediate;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object b(Object obj) {
        gq8 unit = gq8.a;
        boolean immediate = this.$immediate;
        switch (this.caseIndex) {
            case 0:
                {
                    lh5 busyState = (lh5) this.target;
                    ez7 handlerState = (lh5) this.callback;
                    ur2 action = (ur2) obj;
                    // With the flag set, the busy state goes true before the handler runs. The
                    // handler is read from its state at call time and gets an n7 that wraps the
                    // action and the busy state.
                    if (immediate) {
                        busyState.setValue(Boolean.TRUE);
                    }
                    ((wr2) handlerState.getValue()).b(new n7(action, busyState, 0));
                    return unit;
                }
            case 1:
                {
                    Set excluded = (Set) this.target;
                    Map entries = (Map) this.callback;
                    zc4 item = (zc4) obj;
                    String key = item.a;
                    boolean matches = false;
                    // An item matches only if wa5.S classifies it as bq6.Game, the flag is set or
                    // its d is false, and its lower-cased key is not excluded. The map lookup uses
                    // the key as given, but the exclusion check uses Locale.ROOT lower case, so
                    // key "Foo" with excluded {"foo"} gives false.
                    if (wa5.S(item, excluded, (kn) entries.get(key)) == bq6.Game && (immediate || !item.d)) {
                        String lowerKey = key.toLowerCase(Locale.ROOT);
                        if (!excluded.contains(lowerKey)) {
                            matches = true;
                        }
                    }
                    return matches;
                }
            case 2:
                {
                    ((ur2) this.target).a();
                    ((qt0) this.callback).b(immediate);
                    return unit;
                }
            case 3:
                {
                    wr2 onSubmit = (wr2) this.callback;
                    ez7 textState = (lh5) this.target;
                    aj2 event = (aj2) obj;
                    // Text is submitted only when the flag is set and event.a() is false, using
                    // the text state's value at that moment.
                    if (immediate && !event.a()) {
                        onSubmit.b((String) textState.getValue());
                    }
                    return unit;
                }
            case 4:
                {
                    wk1 service = (wk1) this.target;
                    g28 account = (g28) this.callback;
                    GetUserProfile.Response response = (GetUserProfile.Response) obj;
                    String userName = account.a;
                    // service.g is given the response before any avatar work, and the method
                    // returns al1.d(response) whether or not the avatar step succeeds.
                    service.g(new u40(service, userName, 14), response);
                    String avatarSource = al1.f(response.getUserPic());
                    // The avatar step is skipped when al1.f gives null or ys0.C0 yields no
                    // directory.
                    if (avatarSource != null) {
                        File file = (File) ys0.C0(xr6.i(service.a));
                        if (file != null) {
                            File parentFile = wk1.y(file, userName);
                            File file2 = new File(parentFile, "avatar.png");
                            // An existing avatar.png is kept unless the flag forces a new
                            // download.
                            if (!file2.exists() || immediate) {
                                // Fetch into a temporary file first, then swap it in for the cached avatar.
                                try {
                                    File file3 = new File(parentFile, "avatar.png.tmp");
                                    service.h(file3, avatarSource);
                                    // When the download leaves no .tmp file, the old avatar stays
                                    // untouched. Otherwise the old file is deleted, the .tmp
                                    // renamed over it and the modified time set to now. Each
                                    // Throwable is swallowed, so a failed rename still reaches
                                    // setLastModified.
                                    if (file3.exists()) {
                                        try {
                                            if (file2.exists()) {
                                                file2.delete();
                                            }
                                        } catch (Throwable ignored) {
                                        }
                                        try {
                                            file3.renameTo(file2);
                                        } catch (Throwable ignored) {
                                        }
                                        file2.setLastModified(System.currentTimeMillis());
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    }
                    return al1.d(response);
                }
            case 5:
                {
                    z47 shape = (z47) this.target;
                    na3 colors = (na3) this.callback;
                    yk0 onDrawBehind = (yk0) obj;
                    // The shape's outline for the current size and layout direction becomes a
                    // path: ny5 and oy5 are added to a new path, and my5 supplies its own. Any
                    // other outline calls ff1.m() and returns null.
                    kj2 outline = shape.a(onDrawBehind.i.d(), onDrawBehind.i.getLayoutDirection(), onDrawBehind);
                    yd path;
                    if (outline instanceof ny5) {
                        path = ae.a();
                        yd.b(path, ((ny5) outline).d);
                    } else if (outline instanceof oy5) {
                        path = ae.a();
                        yd.c(path, ((oy5) outline).d);
                    } else {
                        if (!(outline instanceof my5)) {
                            ff1.m();
                            return null;
                        }
                        path = ((my5) outline).d;
                    }
                    // The flag picks colors.m, alpha 0.12 and width scale 0.95, otherwise et0.d,
                    // 0.24 and 1.35. The stroke width is 4 × scale × a(), so a() = 2 gives 7.6
                    // with the flag and 10.8 without it.
                    long color = immediate ? colors.m : et0.d;
                    float alpha = immediate ? 0.12F : 0.24F;
                    float widthScale = immediate ? 0.95F : 1.35F;
                    c38 stroke = new c38(4.0F * widthScale * onDrawBehind.a(), 0.0F, 1, 1, 18);
                    return onDrawBehind.c(new aa3(path, color, alpha, stroke));
                }
            default:
                {
                    wr2 onCommand = (wr2) this.target;
                    View view = (View) this.callback;
                    String key2 = (String) obj;
                    // "A" and "-" become commands before any mapping, so these raw labels never
                    // reach s91.f.
                    if (key2.equals("A")) {
                        onCommand.b(vc3.ActivateFocused);
                    } else if (key2.equals("-")) {
                        onCommand.b(vc3.OpenFocusedDetails);
                    } else {
                        // Map the button label to a gamepad key code and send a down/up pair.
                        String mappedKey = s91.f(key2, immediate);
                        Integer keyCode = null;
                        // A one-character string's hashCode equals its char code, so "+" is 43,
                        // "-" 45, "A" 65, "B" 66, "X" 88 and "Y" 89; equals guards against other
                        // strings with the same hash. For example, a mapped "B" gives key code 97,
                        // and any other mapped value leaves keyCode null and sends nothing.
                        switch (mappedKey.hashCode()) {
                            case 43:
                                if (mappedKey.equals("+")) {
                                    keyCode = 108;
                                }
                                break;
                            case 45:
                                if (mappedKey.equals("-")) {
                                    keyCode = 109;
                                }
                                break;
                            case 65:
                                if (mappedKey.equals("A")) {
                                    keyCode = 96;
                                }
                                break;
                            case 66:
                                if (mappedKey.equals("B")) {
                                    keyCode = 97;
                                }
                                break;
                            case 88:
                                if (mappedKey.equals("X")) {
                                    keyCode = 99;
                                }
                                break;
                            case 89:
                                if (mappedKey.equals("Y")) {
                                    keyCode = 100;
                                }
                                break;
                        }
                        if (keyCode != null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            view.dispatchKeyEvent(new KeyEvent(uptimeMillis, uptimeMillis, 0, keyCode.intValue(), 0));
                            // The up event reuses the down event's time as its down time, with a
                            // fresh event time, so the two form one press.
                            view.dispatchKeyEvent(new KeyEvent(uptimeMillis, SystemClock.uptimeMillis(), 1, keyCode.intValue(), 0));
                        }
                    }
                    return unit;
                }
        }
    }
}
