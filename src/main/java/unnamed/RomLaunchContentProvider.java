/*
 * Wraps a deferred call to MainActivity.attemptLaunchCommand. The constructor captures the
 * launched flag, the command holder, the activity and the ROM item. a() makes the call with
 * exactly those four values and returns its result unchanged.
 */
package unnamed;

import com.calnovik.launcher.MainActivity;

public final class RomLaunchContentProvider extends vs2 implements ur2 {
    public final int kind;
    public final wm6 launchedFlag;
    public final an6 commandHolder;
    public final MainActivity activity;
    public final RomItem romItem;

    public RomLaunchContentProvider(wm6 launchedFlag, an6 commandHolder, MainActivity mainActivity, RomItem romItem, int kind) {
        // The super call hands vs2 an arity of 0, the CoroutineLauncher owner class, a name and a
        // JVM signature string describing the target function; a() itself does not read any of
        // these.
        super(0, CoroutineLauncher.class, "romLaunchContent", "attemptLaunchCommand$romLaunchContent(Lkotlin/jvm/internal/Ref$BooleanRef;Lkotlin/jvm/internal/Ref$ObjectRef;Lcom/calnovik/launcher/MainActivity;Lcom/calnovik/roms/RomItem;)Lcom/calnovik/launcher/RomLaunchContent;", 0);
        this.kind = kind;
        this.launchedFlag = launchedFlag;
        this.commandHolder = commandHolder;
        this.activity = mainActivity;
        this.romItem = romItem;
    }

    @Override
    public final Object a() {
        // All four kind values run the same call with the same captured arguments, so kind does
        // not change what a() returns, and repeated calls reuse the same captured objects.
        switch (this.kind) {
            case 0:
                return MainActivity.attemptLaunchCommand(this.launchedFlag, this.commandHolder, this.activity, this.romItem);
            case 1:
                return MainActivity.attemptLaunchCommand(this.launchedFlag, this.commandHolder, this.activity, this.romItem);
            case 2:
                return MainActivity.attemptLaunchCommand(this.launchedFlag, this.commandHolder, this.activity, this.romItem);
            default:
                return MainActivity.attemptLaunchCommand(this.launchedFlag, this.commandHolder, this.activity, this.romItem);
        }
    }
}
