package com.calnovik.launcher.input

import android.view.KeyEvent

/**
 * Maps Android key codes from keyboards, remotes and game controllers onto the launcher's actions:
 * A (or Enter) activates, B (or Back/Escape) goes back, the D-pad moves, the bumpers (L1/R1)
 * switch sections and the shoulder triggers (L2/R2) page. With [swapAbXy] on, B activates and A
 * goes back.
 */
object LauncherInputKeys {
    /** The stored "Swap A/B and X/Y" setting, set by the home screen from the settings. */
    @Volatile
    var swapAbXy: Boolean = false

    fun isActivateKey(keyCode: Int): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_ENTER,
        KeyEvent.KEYCODE_NUMPAD_ENTER,
        KeyEvent.KEYCODE_DPAD_CENTER -> true
        KeyEvent.KEYCODE_BUTTON_A -> !swapAbXy
        KeyEvent.KEYCODE_BUTTON_B -> swapAbXy
        else -> false
    }

    fun isBackKey(keyCode: Int): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_BACK,
        KeyEvent.KEYCODE_ESCAPE -> true
        KeyEvent.KEYCODE_BUTTON_B -> !swapAbXy
        KeyEvent.KEYCODE_BUTTON_A -> swapAbXy
        else -> false
    }

    fun isFaceAKey(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_BUTTON_A

    fun isFaceXKey(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_BUTTON_X

    fun isRetroAchievementsShortcutKeyCode(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_BUTTON_Y

    fun isSelectKey(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_BUTTON_SELECT

    fun isStartKey(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_BUTTON_START || keyCode == KeyEvent.KEYCODE_MENU

    fun isLeftBumperKey(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_BUTTON_L1

    fun isRightBumperKey(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_BUTTON_R1

    fun isLeftShoulderKey(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_BUTTON_L2

    fun isRightShoulderKey(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_BUTTON_R2

    fun isDpadUpKey(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_DPAD_UP

    fun isDpadDownKey(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_DPAD_DOWN

    fun isDpadLeftKey(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_DPAD_LEFT

    fun isDpadRightKey(keyCode: Int): Boolean = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT

    fun isDirectionalKey(keyCode: Int): Boolean =
        isDpadUpKey(keyCode) || isDpadDownKey(keyCode) || isDpadLeftKey(keyCode) || isDpadRightKey(keyCode)

    fun isDirectionalOrTabKey(keyCode: Int): Boolean = isDirectionalKey(keyCode) || keyCode == KeyEvent.KEYCODE_TAB
}
