package com.calnovik.launcher.ui.home.dialog.contextMenu

/**
 * 内容型菜单 key handler 的另一个文本输入回调：空操作。
 */
internal object ContentOnlyKeyHandler2 : (String) -> Unit {
    /**
     * Also ignores its text, so these key events change nothing.
     */
    override fun invoke(value: String) {
        // 不处理
    }
}
