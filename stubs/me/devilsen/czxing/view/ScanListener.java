// Stand-in for czxing's ScanListener (me.devilsen:czxing, not served by Maven Central).
package me.devilsen.czxing.view;

import me.devilsen.czxing.code.BarcodeFormat;

public interface ScanListener {
    void onScanSuccess(String content, BarcodeFormat format);

    void onOpenCameraError();
}
