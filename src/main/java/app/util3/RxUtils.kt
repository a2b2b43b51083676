package app.util3

import io.reactivex.disposables.Disposable

fun Disposable.disposeQuietly() {
    // Any Throwable from dispose is swallowed, so callers never see a failure.
    try {
        // 检查 Disposable 对象是否已经被释放
        if (isDisposed) {
            // 如果已经被释放，则直接返回
            return
        }
        // 如果没有被释放，则调用 dispose 方法来释放资源
        dispose()
    } catch (e: Throwable) {
        // 捕获所有异常，不做任何处理
    }
}
