/*
 * Builds the whitelist dialog content from one inflated layout and fills it from either a
 * TrashChild or a TrasjChildDetails. The base constructor inflates the layout and caches its
 * views, and the other two constructors each set one data source, which getSize and getPath read
 * with the TrashChild first. Each show method then sets texts and toggles visibility for one state
 * of the dialog, and the add and remove states wire the caller's click listener.
 */
package app.dialog3;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.model.TrashChild;
import com.cylerix.android.keepsafe.data.model.TrasjChildDetails;
import com.honor.myclear.mysjql.R;

import app.sdk.common.SystemInfo;
import app.util3.SizeFormatUtil;
import app.util3.SpanHelper;

public class WhitelistItemView
{
    public Context context;
    public TrashChild trashChild;
    public TrasjChildDetails trasjChildDetails;
    
    public TextView addView;
    public TextView haveView;
    public TextView removeView;
    public View pathListLayout;
    public TextView pathListView;
    public TextView sizeView;
    public TextView sumJunkFilesView;
    public View rootView;
    
    public boolean expanded = false;
    
    /**
     * Inflates with a null parent, so the root has no layout params until a dialog or container
     * attaches it; every lookup below assumes the layout holds these ids.
     */
    public WhitelistItemView(final Context context) {
        final LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.rootView = layoutInflater.inflate(R.layout.dialog_add_white_list, null);
        this.sizeView = this.rootView.findViewById(R.id.tvSize);
        this.haveView = this.rootView.findViewById(R.id.tvHave);
        this.addView = this.rootView.findViewById(R.id.tvAdd);
        this.removeView = this.rootView.findViewById(R.id.tvRemove);
        this.sumJunkFilesView = this.rootView.findViewById(R.id.tvSumJunkFiles);
        this.pathListLayout = this.rootView.findViewById(R.id.layoutPathList);
        this.pathListView = this.rootView.findViewById(R.id.tvPathList);
    }
    
    public WhitelistItemView(final Context context, final TrasjChildDetails trasjChildDetails) {
        this(context);
        this.trasjChildDetails = trasjChildDetails;
    }
    
    public WhitelistItemView(final Context context, final TrashChild trashChild) {
        this(context);
        this.trashChild = trashChild;
    }
    
    /**
     * Prefers trashChild when both are set; returns 0 when neither is, which the show methods
     * format as a zero size.
     */
    public long getSize() {
        if (this.trashChild != null) {
            return this.trashChild.getSize();
        }
        if (this.trasjChildDetails != null) {
            return this.trasjChildDetails.getSize();
        }
        return 0L;
    }
    
    /**
     * Same precedence as getSize and null when no source is set; showAddedState calls replace on
     * this result, so that state needs a source.
     */
    public String getPath() {
        if (this.trashChild != null) {
            return this.trashChild.path;
        }
        if (this.trasjChildDetails != null) {
            return this.trasjChildDetails.getPath();
        }
        return null;
    }
    
    public final String getStringRes(final int resId) {
        return this.context.getString(resId);
    }
    
    public final int getColorRes(final int resId) {
        return this.context.getResources().getColor(resId);
    }
    
    /**
     * Single-item state: the count text is fixed at 1 and only the add button is shown, wired to
     * the listener.
     */
    public void showSingleCount(final View.OnClickListener onClickListener) {
        this.sizeView.setText(this.getStringRes(R.string.whitelist_Size) + SizeFormatUtil.formatBytes(this.getSize()));
        this.haveView.setText(this.context.getString(R.string.whitelist_Have, "1"));
        this.sumJunkFilesView.setVisibility(View.GONE);
        this.removeView.setVisibility(View.GONE);
        this.addView.setVisibility(View.VISIBLE);
        this.addView.setOnClickListener(onClickListener);
    }
    
    /**
     * Needs trashChild set, since it reads its file list directly. With more than one file it
     * hides the count line and lists each path on its own line, with every occurrence of the
     * storage root removed; e.g. with root R, R/a/b.log shows as /a/b.log. With one file or none
     * it shows the total count instead.
     */
    public void showFileList(final View.OnClickListener onClickListener) {
        this.sizeView.setText(this.getStringRes(R.string.whitelist_Size) + SizeFormatUtil.formatBytes(this.getSize()));
        if (this.trashChild.getFileList().size() > 1) {
            final String rootPath = SystemInfo.getStorageRootPath();
            this.haveView.setVisibility(View.GONE);
            this.sumJunkFilesView.setVisibility(View.VISIBLE);
            this.pathListLayout.setVisibility(View.VISIBLE);
            final StringBuilder sb = new StringBuilder();
            for (final String path : this.trashChild.getFileList()) {
                // The newline goes before every entry but the first, so there is no trailing blank
                // line.
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(path.replace(rootPath, ""));
            }
            this.sumJunkFilesView.setText(this.context.getString(R.string.DeepScan_SumJunkFiles, this.trashChild.getTotalCount() + ""));
            this.pathListView.setText(sb.toString());
            // Lets a long path list scroll inside its own TextView.
            this.pathListView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        else {
            this.haveView.setText(this.context.getString(R.string.whitelist_Have, this.trashChild.getTotalCount() + ""));
            this.sumJunkFilesView.setVisibility(View.GONE);
        }
        this.removeView.setVisibility(View.GONE);
        this.addView.setVisibility(View.VISIBLE);
        this.addView.setOnClickListener(onClickListener);
    }
    
    /**
     * Shows the single source path with the storage root stripped and hides both count lines; the
     * add button stays visible.
     */
    public void showAddedState(final View.OnClickListener onClickListener) {
        this.sizeView.setText(this.getStringRes(R.string.whitelist_Size) + SizeFormatUtil.formatBytes(this.getSize()));
        this.pathListLayout.setVisibility(View.VISIBLE);
        this.pathListView.setText(this.getPath().replace(SystemInfo.getStorageRootPath(), ""));
        this.sumJunkFilesView.setVisibility(View.GONE);
        this.haveView.setVisibility(View.GONE);
        this.removeView.setVisibility(View.GONE);
        this.addView.setVisibility(View.VISIBLE);
        this.addView.setOnClickListener(onClickListener);
    }
    
    public void showAddButton() {
        this.addView.setVisibility(View.VISIBLE);
        this.removeView.setVisibility(View.GONE);
    }
    
    /**
     * Swaps the add button for the remove text: the entered label, four tabs, then the revoke
     * label, with the click span applied to the revoke part in color t3.
     */
    public void showRemoveState(final View.OnClickListener onClickListener) {
        this.addView.setVisibility(View.GONE);
        this.removeView.setVisibility(View.VISIBLE);
        final String revokeText = "\t\t\t\t" + this.getStringRes(R.string.whitelist_Revoke);
        final SpannableString clickSpan = new SpannableString(this.getStringRes(R.string.whitelist_Entered) + revokeText);
        SpanHelper.setClickSpan(clickSpan, revokeText, this.getColorRes(R.color.t3), onClickListener);
        this.removeView.setText(clickSpan);
        // LinkMovementMethod makes the TextView pass taps on to clickable spans in its text.
        this.removeView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
