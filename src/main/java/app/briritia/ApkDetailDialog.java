/*
 * Builds a dialog that shows one APK's version name, formatted size and file path, and reports a
 * tap on its view button to a confirm listener. The constructor inflates the layout, fills every
 * field and creates the dialog, so show can be called right after construction.
 */
package app.briritia;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.model.ApkInfo;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.common.dialog.CommonDialog;

import app.dialog.BaseDialog;
import app.util2.StorageUtils;
import app.util2.size.FileSize;
import app.util3.SizeFormatUtil;

public class ApkDetailDialog implements View.OnClickListener {

    public Dialog dialog;
    public CommonDialog.ConfirmListener listener;
    public TextView versionText;
    public TextView sizeText;
    public TextView pathText;
    public Button viewButton;

    public ApkDetailDialog(Context context, ApkInfo apkInfo, CommonDialog.ConfirmListener listener) {
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_apk_view_detail, null);
        viewButton = view.findViewById(R.id.btn_view);
        viewButton.setOnClickListener(this);

        // Installed packages get no view button, so the listener can only fire for APKs that are
        // not installed.
        if(apkInfo.isInstalled()){
            viewButton.setVisibility(View.GONE);
        }

        versionText = view.findViewById(R.id.tv_version);
        versionText.setText(apkInfo.getAppVersionName());
        sizeText = view.findViewById(R.id.tv_size);
        // The raw byte count is split into a value and a unit, and the text is the formatted value
        // followed directly by the unit string.
        FileSize fileSize = StorageUtils.toSizeInfo(apkInfo.getSize());
        sizeText.setText(SizeFormatUtil.formatSizeValue(fileSize) + fileSize.unit);
        pathText = view.findViewById(R.id.tv_path);
        pathText.setText(apkInfo.getPath());

        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        builder.setContentView(view);
        dialog = builder.create();
    }

    public void show(){
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if(v == viewButton){
            // Dismisses before calling the listener, and skips the listener when it is null.
            dialog.dismiss();
            if(listener != null){
                listener.onClick(v);
            }
            return;
        }
    }
}
