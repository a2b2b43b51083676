/*
 * Shows one VIP feature entry, an icon with a name, in one of two layouts chosen by the global
 * PrefsManager.isNewStyle flag. getLayoutId and bindData both read that flag, so bindData assumes
 * the flag still matches the layout that was inflated.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.net.model.Vip;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder;

import app.util2.ClickUtils;
import app.util2.EmptyUtils;
import app.util2.PrefsManager;

public class VipViewHolder extends BaseHolder<Vip> {
    public TextView tvContent;
    public View vRight;
    public View vBottom;

    public VipViewHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The new style uses item_vip_ver and the old style uses item_vip.
        return PrefsManager.isNewStyle ? R.layout.item_vip_ver : R.layout.item_vip;
    }

    @Override
    public void bindData(final Vip data) {
        // Empty data leaves the views as they were from any earlier bind.
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        // Views are looked up on every bind rather than cached once. In the new style, vRight and
        // vBottom are not looked up and keep whatever they held before.
        tvContent = (TextView) findViewById(R.id.tv_content);
        if (!PrefsManager.isNewStyle) {
            vRight = findViewById(R.id.v_right);
            vBottom = findViewById(R.id.v_bom);
        }
        // The new style puts the icon at the start of the text and the old style puts it above;
        // both use the same drawable resource id.
        if (PrefsManager.isNewStyle) {
            tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(ClickUtils.getDrawable(getContext(), data.getResId()), null, null, null);
        } else {
            tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ClickUtils.getDrawable(this.getContext(), data.getResId()), null, null);
        }
        tvContent.setText(data.getNameId());
        if (!PrefsManager.isNewStyle) {
            // Only the old layout has the two divider views, and the icon resource decides which
            // of them show. An icon outside these four leaves both dividers as they were from a
            // previous bind.
            switch (data.getResId()) {
                case R.drawable.ic_vip_01: //右、底都虚线
                    vRight.setVisibility(View.VISIBLE);
                    vBottom.setVisibility(View.VISIBLE);
                    break;
                case R.drawable.ic_vip_02: // 只有底虚线
                    vRight.setVisibility(View.GONE);
                    vBottom.setVisibility(View.VISIBLE);
                    break;
                case R.drawable.ic_vip_03: // 只有右虚线
                    vRight.setVisibility(View.VISIBLE);
                    vBottom.setVisibility(View.GONE);
                    break;
                case R.drawable.ic_vip_04: // 右、底虚线都无
                    vRight.setVisibility(View.GONE);
                    vBottom.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
