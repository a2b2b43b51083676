/*
 * Binds one row of the expandable trash list: it sets the row's icon and title by trash type, its
 * size text, a description, and a three-state check image, then wires its taps. A row tap does one
 * of three things: it toggles the nested detail list, opens a whitelist dialog, or acts as a tap
 * on the checkbox. In the dialog, the add button sets WhitelistItemView.expanded, and that flag is
 * read when the dialog closes. If the flag is still set on dismiss, addToWhiteList stores the
 * entry, removes its paths through TrashManager, and calls ChildActionListener.onChildClean with
 * false. Confirming without adding calls onChildClean with true instead.
 */
package com.cylerix.android.keepsafe.adapter.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.adapter.TrasjChildDetailsAdapter;
import com.cylerix.android.keepsafe.data.local.helper.TrashWhiteListInfoDaoHelper;
import com.cylerix.android.keepsafe.data.model.ApkInfo;
import com.cylerix.android.keepsafe.data.model.TrashChild;
import com.cylerix.android.keepsafe.data.model.TrashGroup;
import com.cylerix.android.keepsafe.data.model.TrasjChildDetails;
import com.cylerix.android.keepsafe.ui.dialog.CommonDialog;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;

import ext.base.core.common.ui.list.expandable.holder.BaseChildViewHolder;
import app.util2.StorageUtils;
import app.util2.ImageLoadUtils;
import app.util2.size.FileSize;
import analytics.event2.EventTracker;
import app.clean.trash.CleanAnimator;
import app.clean.trash.TrashManager;
import app.dialog3.WhitelistItemView;
import app.util3.SizeFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class TrashChildItemViewHolder extends BaseChildViewHolder {

    /**
     * The view fields are filled by TrashChildItemViewHolder_ViewBinding during ButterKnife.bind
     * and set back to null by its unbind.
     */
    public ImageView ivTypeIcon;
    public TextView tvName;
    public TextView tvDesc;
    public TextView tvTotalSize;

    public ImageView mCheckView;
    public ImageView moregarbage_icon;
    public RecyclerView recyclerViewDetails;
    public View separator;
    public View layoutItem;

    public TrashChildItemViewHolder(View itemView) {
        super(itemView);
        // This must run before bindData, which dereferences every view field without a null check.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Holders are recycled, so every bind resets the text, icon, visibility and listeners. Each
     * lambda captures the indices, group and child of the current bind only.
     */
    public void bindData(final int groupIndex, final int childIndex, final TrashGroup group, final TrashChild child, final ChildActionListener actionListener, TrasjChildDetailsAdapter.CleanCallback callback) {
        // Types 3, 31 and 32 show fixed string resources instead of child.name. Type 4 uses the
        // drawable from its ApkInfo. Unlisted types load the bytes in child.icon with a
        // placeholder.
        switch (child.trashType) {
            case 0:
                tvName.setText(child.name);
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_systemcache, ivTypeIcon);
                break;
            case 4:
                //未使用Apk
                tvName.setText(child.name);
                ApkInfo apkInfo = child.getApkInfo();
                if (apkInfo != null && apkInfo.getIcon() != null) {
                    ivTypeIcon.setImageDrawable(apkInfo.getIcon());
                } else {
                    // Clearing the icon keeps a recycled row from still showing the previous
                    // child's APK icon.
                    ivTypeIcon.setImageDrawable(null);
                }
                break;
            case 2:
                tvName.setText(child.name);
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_advertisingtrash4, ivTypeIcon);
                break;
            case 3:
                tvName.setText(itemView.getContext().getResources().getString(R.string.JunkFiles_ADJunk));
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_advertisingtrash, ivTypeIcon);
                break;
            case 8:
                tvName.setText(child.name);
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_whatsapp_pic, ivTypeIcon);
                break;
            case 9:
                tvName.setText(child.name);
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_whatsapp_video, ivTypeIcon);
                break;
            case 6:
                tvName.setText(child.name);
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_whatsapp_file, ivTypeIcon);
                break;
            case 31:
                tvName.setText(itemView.getContext().getResources().getString(R.string.JunkFiles_LogFiles));
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_advertisingtrash_log, ivTypeIcon);
                break;
            case 32:
                tvName.setText(itemView.getContext().getResources().getString(R.string.JunkFiles_InvalidFiles));
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_advertisingtrash_file, ivTypeIcon);
                break;
            case 33:
                //文件
                tvName.setText(child.name);
                ImageLoadUtils.loadResourceImage(itemView.getContext(), R.drawable.ic_advertisingtrash_file, ivTypeIcon);
                break;
            default:
                tvName.setText(child.name);
                ImageLoadUtils.loadBytesWithPlaceholder(itemView.getContext(), child.icon, ivTypeIcon);
                break;
        }
        tvTotalSize.setText(formatSize(child.getSize()));
        // Only type 5 gets the alternative description; every other type shows the same text.
        if (child.trashType == 5) {
            tvDesc.setText(R.string.JunkFiles_ScanResult_RunningSpaceContent1);
        } else {
            tvDesc.setText(R.string.JunkFiles_CleaningResult_RecommendedCleaning);
        }
        // A status outside 0, 1 and 2 matches no case and leaves whatever image the recycled view
        // last had.
        switch (child.getStatus()) {
            case 0:
                mCheckView.setImageResource(R.drawable.ic_un_choose);
                break;
            case 1:
                mCheckView.setImageResource(R.drawable.check_2);
                break;
            case 2:
                mCheckView.setImageResource(R.drawable.check_1);
                break;
        }
        // The selected flag is kept apart from the image. It mirrors child.isSelect() and is what
        // the click handler toggles.
        mCheckView.setSelected(child.isSelect());
        mCheckView.setOnClickListener((v) -> {
            // The tap is dropped when the group status is 2 and this box is unselected, or when
            // the group status is 0 and this box is selected. In those cases neither the child nor
            // the listener is touched.
            if ((group.getStatus() == 2 && !mCheckView.isSelected()) ||
                    (group.getStatus() == 0 && mCheckView.isSelected())) {
                return;
            }

            // The order is: flip the view, copy the new value into the child, then report that
            // same value to the listener.
            mCheckView.setSelected(!mCheckView.isSelected());
            child.setSelect(mCheckView.isSelected());
            actionListener.onChildSelectChanged(groupIndex, childIndex, mCheckView.isSelected(), group, child);
        });
        layoutItem.setOnClickListener(view -> {
            int trashType = child.getTrashType();
            // With details present, types 0 and 1 toggle the nested list. Without details they
            // open the dialog. Types 4 and 33 always open the dialog. Any other type goes through
            // callOnClick, so the checkbox guard above still applies.
            if (trashType == 1 || trashType == 0) {
                if (child.getDetails() == null) {
                    showWhiteListDialog(groupIndex, childIndex, group, child, actionListener);
                } else {
                    // Expansion is stored on the child rather than the view, so the visibility set
                    // further down restores it when the row is bound again.
                    child.setExpand(!child.isExpand());
                    recyclerViewDetails.setVisibility(child.isExpand() ? View.VISIBLE : View.GONE);
                    separator.setVisibility(child.isExpand() ? View.VISIBLE : View.GONE);
                }

            } else if (child.getTrashType() == 4 || child.getTrashType() == 33) {
                showWhiteListDialog(groupIndex, childIndex, group, child, actionListener);
            } else {
                mCheckView.callOnClick();
            }
        });
        // A null or empty details list hides the more icon, the nested list and the separator
        // together.
        if (child.getDetails() != null && child.getDetails().size() > 0) {
            moregarbage_icon.setVisibility(View.VISIBLE);
            TrasjChildDetailsAdapter adapter;
            // The layout manager, adapter, callback and CleanAnimator are created only on the
            // first bind. Later binds keep them and update the adapter instead.
            if (recyclerViewDetails.getAdapter() == null) {
                recyclerViewDetails.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                CleanAnimator cleanAnimator = new CleanAnimator();
                adapter = new TrasjChildDetailsAdapter(child.getDetails(), group, child, callback, cleanAnimator);
                recyclerViewDetails.setAdapter(adapter);
            } else {
                adapter = (TrasjChildDetailsAdapter) recyclerViewDetails.getAdapter();
                // The lists are compared by reference. A different list object replaces the data,
                // child and group held by the adapter. The same object only triggers a full
                // refresh.
                if (adapter.getData() != child.getDetails()) {
                    adapter.setNewData(child.getDetails());
                    adapter.setChild(child);
                    adapter.setGroup(group);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
            recyclerViewDetails.setVisibility(child.isExpand() ? View.VISIBLE : View.GONE);
            separator.setVisibility(child.isExpand() ? View.VISIBLE : View.GONE);
        } else {
            moregarbage_icon.setVisibility(View.GONE);
            recyclerViewDetails.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
        }
    }

    /**
     * 垃圾白名单弹出框
     */
    public final void showWhiteListDialog(final int groupIndex, final int childIndex, final TrashGroup group, final TrashChild child, final ChildActionListener actionListener) {
        // The expanded flag on view is shared by the add and undo handlers, the confirm handler
        // and the dismiss listener. It decides whether closing the dialog whitelists the child.
        L.info("childIndex:" + childIndex + ", data:" + child.toString());
        CommonDialog dialog = new CommonDialog();
        WhitelistItemView view = new WhitelistItemView(itemView.getContext(), child);
        // Whitelisting and the non-forced clean happen only here, at dismiss. If the user presses
        // undo first, expanded is false again and nothing is saved.
        dialog.setOnDismissListener((d) -> {
            if (view.expanded) {
                addToWhiteList(child);
                actionListener.onChildClean(groupIndex, childIndex, group, child, false);
            }
        });


        // Each analytics event name is picked by whether the type is 33. All other types share the
        // second set of names.
        View.OnClickListener removeButtonClickListener = (v) -> {
            if (child.getTrashType() == 33) {
                trackEvent("JunkFile_AD_Junk_Detail_WhiteList_Add_Click", itemView.getContext());
            } else {
                trackEvent("JunkFiles_UnuseApk_WhiteListDialoge_Add_Click", itemView.getContext());
            }

            view.expanded = true;
            // The undo handler reverses the add: it restores the add button and both dialog
            // buttons and clears expanded.
            view.showRemoveState((undoView) -> {
                view.showAddButton();
                dialog.showDoubleButtons();
                view.expanded = false;
                if (child.getTrashType() == 33) {
                    trackEvent("JunkFile_AD_Junk_Detail_WhiteList_Undo_Click", itemView.getContext());
                } else {
                    trackEvent("JunkFiles_UnuseApk_WhiteListDialoge_Added_Cancel_Click", itemView.getContext());
                }
            });
            dialog.setSingleButtonText(R.string.whitelist_Complete);
        };

        // Only types 1, 4 and 33 get content set up here. A type 0 child that reaches this dialog
        // gets none of these calls.
        if (child.getTrashType() == 1) {
            view.showAddedState(removeButtonClickListener);
        } else if (child.getTrashType() == 4) {
            view.showSingleCount(removeButtonClickListener);
        } else if (child.getTrashType() == 33) {
            view.showFileList(removeButtonClickListener);
        }

        dialog.setTitle(child.name)
                .setConfirmTextRes(R.string.whitelist_Clean)
                .setCustomView(view.rootView)
                .setListener(new CommonDialog.ButtonListener() {
                    @Override
                    public void onCancel(Integer integer) {
                        if (child.getTrashType() == 33) {
                            trackEvent("JunkFile_AD_Junk_Detail_Popup_Cancel_Click", itemView.getContext());
                        } else {
                            trackEvent("JunkFiles_UnuseApk_WhiteListDialoge_Cancle_Click", itemView.getContext());
                        }
                    }

                    @Override
                    public void onConfirm(Integer integer) {
                        // While expanded is set, confirm only records an event. The saving is left
                        // to the dismiss listener.
                        if (!view.expanded) {
                            if (child.getTrashType() == 33) {
                                trackEvent("JunkFile_AD_Junk_Detail_Popup_Clean_Click", itemView.getContext());
                            } else {
                                trackEvent("JunkFiles_UnuseApk_WhiteListDialoge_Clean_Click", itemView.getContext());
                            }

                            // Passing true marks this as the forced clean, as opposed to the false
                            // sent after whitelisting.
                            actionListener.onChildClean(groupIndex, childIndex, group, child, true);
                        } else {
                            if (child.getTrashType() == 33) {
                                trackEvent("JunkFile_AD_Junk_Detail_WhiteList_Done_Click", itemView.getContext());
                            } else {
                                trackEvent("JunkFiles_UnuseApk_WhiteListDialoge_Added_Click", itemView.getContext());
                            }
                        }

                    }
                });
        // The cast needs the item view's context to be a BaseActivity; any other context throws
        // ClassCastException here.
        dialog.showDialog(((BaseActivity) itemView.getContext()).getSupportFragmentManager());

        if (child.getTrashType() == 33) {
            trackEvent("JunkFile_AD_Junk_Detail_Popup_Show", itemView.getContext());
        } else {
            trackEvent("JunkFiles_UnuseApk_WhiteListDialoge_Show", itemView.getContext());
        }
    }

    /**
     * Saves the whitelist entry, then takes the matching paths out of the trash. Type 1 with details
     * adds one entry per detail, type 33 adds its file list, and all others add the child itself.
     */
    public final void addToWhiteList(TrashChild child) {
        Log.i("ttttt", "添加白名单" + child.trashType);
        if (child.trashType == 1 && child.getDetails() != null) {
            //添加到白名单
            for (TrasjChildDetails tcd : child.getDetails()) {
                TrashWhiteListInfoDaoHelper.getInstance().add(tcd);
            }
        } else if (child.trashType == 33) {
            TrashWhiteListInfoDaoHelper.getInstance().addNewByPathList(child, child.getFileList());
        } else {
            TrashWhiteListInfoDaoHelper.getInstance().add(child);
        }

        // Paths are collected without duplicates. For example, a file list of [a, b, a] gives [a,
        // b]. Types 1 and 33 always use getFileList(), even when type 1 stored its details above;
        // other types use child.path alone.
        List<String> ls = new ArrayList<>();

        if (child.trashType == 1 || child.trashType == 33) {
            List<String> pathList = child.getFileList();
            for (String path : pathList) {
                if (!ls.contains(path)) {
                    ls.add(path);
                }
            }
        } else {
            if (!ls.contains(child.path)) {
                ls.add(child.path);
            }
        }

        // The removal runs after the whitelist entries are written, so both stores change in the
        // same call.
        TrashManager.getInstance().removeFromTrash(ls, false);
    }

    /**
     * toSizeInfo splits the byte count into a value and a unit. The formatted value is joined to
     * the unit with no space between them.
     */
    public final String formatSize(long size) {
        FileSize info = StorageUtils.toSizeInfo(size);
        return SizeFormatUtil.formatSizeValue(info) + info.unit;
    }

    /**
     * The static form only forwards to the instance method on the holder it is given.
     */
    public static void trackEvent(TrashChildItemViewHolder holders, String eventID, Context ctx) {
        holders.trackEvent(eventID, ctx);
    }

    public final void trackEvent(String eventID, Context ctx) {
        EventTracker.trackEventDelayedWithContext(eventID, ctx);
    }


    /**
     * onChildClean gets true when cleaning is confirmed and false after whitelisting.
     * onChildSelectChanged fires after a checkbox toggle and carries the new selected value.
     */
    public interface ChildActionListener {
        void onChildClean(int mGroupIndex, int mChildIndex, TrashGroup mTrashGroup, TrashChild trashChild, boolean mIsForce);

        void onChildSelectChanged(final int groupIndex, final int childIndex,
                                  boolean selected,
                                  TrashGroup group, TrashChild child);

    }
}
