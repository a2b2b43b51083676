package app.util3

import app.ui.base.BaseDialogFragment
import com.pelrivik.android.base.utils.L

/**
 * 检查并释放给定的对话框实例。
 * 如果对话框实例不为null且正在显示，则允许对话框悄悄地消失。
 * @param dialogs 可变数量的BaseDialogFragment实例，这些实例可能正在显示但需要被丢弃。
 */
fun dismissDialogs(vararg dialogs: BaseDialogFragment?) {
    // 记录要检查并释放的对话框信息
    L.v("检查并释放对话框: $dialogs")
    // 遍历每个传入的对话框实例
    for (dialog in dialogs) {
        // 如果对话框实例不为空且正在显示
        if (dialog != null && dialog.isVisible) {
            // 允许对话框悄悄地消失
            dialog.dismissAllowingStateLoss()
        }
    }
}
