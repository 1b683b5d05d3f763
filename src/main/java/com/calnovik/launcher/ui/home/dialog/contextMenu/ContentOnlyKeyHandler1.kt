package com.calnovik.launcher.ui.home.dialog.contextMenu

/**
 * 内容型菜单 key handler 的文本输入回调：空操作。
 */
internal object ContentOnlyKeyHandler1 : (String) -> Unit {
    /**
     * Input text is ignored; the content menu takes no text here.
     */
    override fun invoke(value: String) {
        // 不处理
    }
}
