/*
 * Connects an ItemIntruderHolder to its row view as a butterknife Unbinder, filling and later
 * clearing its one ImageView.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honor.myclear.mysjql.R;

public class ItemIntruderHolder_ViewBinding implements Unbinder {

    public ItemIntruderHolder holder;

    /**
     * The view with id R.id.iv must exist and be an ImageView, or construction fails.
     */
    public ItemIntruderHolder_ViewBinding(ItemIntruderHolder holder, View view) {
        this.holder = holder;
        holder.imageView = Utils.findRequiredViewAsType(view, R.id.iv,"field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ItemIntruderHolder holder = this.holder;
        // A second unbind finds the holder null and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.imageView = null;
        }
    }
}
