/*
 * Binds one Vip item to an icon and a title whose text is painted with a vertical gradient from
 * startColor to endColor. The constructor finds both views by id. bindData skips empty items, sets
 * the image and string resources, then builds a new shader sized to the title's font height.
 */
package com.cylerix.android.keepsafe.ui.vip.btest;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.net.model.Vip;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder;

import app.util2.EmptyUtils;

public class VipBViewHolder extends BaseHolder<Vip> {
    public int startColor = Color.parseColor("#ffff67");
    public int endColor = Color.parseColor("#f4b038");

    public ImageView icon;
    public TextView title;

    public VipBViewHolder(Context context) {
        super(context);
        icon = (ImageView) findViewById(R.id.iv);
        title = (TextView) findViewById(R.id.tv);
    }

    @Override
    public void bindData(Vip data) {
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        icon.setImageResource(data.getResId());
        title.setText(data.getNameId());
        // vertical gradient across the text height
        float height = title.getPaint().descent() - title.getPaint().ascent();
        // CLAMP extends the edge colors past that height, so text below the first line keeps
        // endColor.
        LinearGradient shader = new LinearGradient(0, 0, 0, height, startColor, endColor, Shader.TileMode.CLAMP);
        title.getPaint().setShader(shader);
        // The title is invalidated so it redraws with the new shader, which applies to all of this
        // view's text.
        title.invalidate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vip_b;
    }
}
