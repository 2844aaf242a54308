/*
 * Binds each skin item in the grid: its name and cached preview image, then either a lock overlay
 * whose taps only ask for unlocking, or a selectable card with an optional update badge. Taps are
 * turned into SkinAdapterListener callbacks, which the presenter handles. The adapter changes
 * selection only in selectSkin, which clears the check flag on every item before setting it on one
 * and then redraws the whole list.
 */
package com.zenvelix.relxi.ui.skin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.SkinItemInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.GlideUtils;
import unnamed.SensorsAnalytics;
import unnamed.SkinManager;

public class SkinAdapter extends BaseQuickAdapter<SkinItemInfo, BaseViewHolder> {

    /**
     * Callbacks for the three user actions on an item. Every tap handler checks for a null
     * listener, so the adapter also works with none.
     */
    public interface SkinAdapterListener {

        void onSkinSelected(SkinItemInfo skinItem);

        void onSkinUpdate(SkinItemInfo skinItem);

        void onSkinUnlock(SkinItemInfo info);
    }

    private SkinAdapterListener listener;

    public SkinAdapter(int layoutResId, SkinAdapterListener listener) {
        super(layoutResId);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, SkinItemInfo item) {
        bindSkin(helper, item);
    }

    protected void bindSkin(BaseViewHolder holder, final SkinItemInfo item) {
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getSkinName());

        ImageView imageView = (ImageView) holder.getView(R.id.iv_skin);
        GlideUtils.loadImageCached(item.getPreviewGif(), imageView);

        // An isLock of 1 means locked, and any other value is bound as unlocked. Holders are
        // recycled, so each branch sets the lock overlay's visibility and the check view's state
        // and listener again.
        if (item.getIsLock() == 1) {
            bindLockedState(holder, item);
        } else {
            bindUnlockedState(holder, item);
        }
    }

    private void bindUnlockedState(BaseViewHolder holder, final SkinItemInfo item) {
        holder.setVisible(R.id.fl_lock, false);
        // The check view's selected state mirrors isCheck. Tapping it or the preview both go
        // through onSkinClick.
        holder.getView(R.id.tv_checked).setSelected(item.getIsCheck() == 1);

        holder.getView(R.id.tv_checked).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkinAdapter.this.onSkinClick(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.getView(R.id.iv_skin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkinAdapter.this.onSkinClick(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // When ensureSkinReady returns false, the badge is hidden and the version comparison is
        // skipped.
        if (!SkinManager.getInstance().ensureSkinReady(item.getSkinId())) {
            holder.setVisible(R.id.tv_update, false);
            return;
        }

        int skinVersion = SkinManager.getInstance().getSkinVersion(item.getSkinId());
        // The badge shows only when the listed version is newer than the local one: listed 3
        // against local 2 shows it, while 2 against 2 hides it.
        if (item.getVersion() <= skinVersion) {
            holder.setVisible(R.id.tv_update, false);
        } else {
            holder.setVisible(R.id.tv_update, true);
            holder.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SkinAdapter.this.listener != null) {
                        SkinAdapter.this.listener.onSkinUpdate(item);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private void bindLockedState(BaseViewHolder holder, final SkinItemInfo item) {
        holder.setVisible(R.id.fl_lock, true);
        // A locked skin is never drawn as checked, and all three of its tappable views lead to
        // onSkinUnlock rather than to selection.
        holder.getView(R.id.tv_checked).setSelected(false);
        holder.setBackgroundColor(R.id.iv_mark, mContext.getResources().getColor(R.color.relxi_color_98000000));
        holder.getView(R.id.fl_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SkinAdapter.this.listener != null) {
                    SkinAdapter.this.listener.onSkinUnlock(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.getView(R.id.iv_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SkinAdapter.this.listener != null) {
                    SkinAdapter.this.listener.onSkinUnlock(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.getView(R.id.tv_checked).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SkinAdapter.this.listener != null) {
                    SkinAdapter.this.listener.onSkinUnlock(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void onSkinClick(SkinItemInfo item) {
        // Tapping the skin that is already checked does nothing, so no new download or
        // confirmation starts for it.
        if (item.getIsCheck() == 1) {
            return;
        }
        if (this.listener != null) {
            this.listener.onSkinSelected(item);
        }
    }

    public void selectSkin(SkinItemInfo selectedItem) {
        // An already checked item changes nothing: no analytics event and no redraw.
        if (selectedItem.getIsCheck() == 1) {
            return;
        }
        clearSelection();
        selectedItem.setIsCheck(1);

        // Records the chosen skin's name and whether ensureSkinReady reports it ready. Every row
        // is then redrawn so the old check mark disappears.
        SensorsAnalytics.eventBuilder().put("cloth_name", selectedItem.getSkinName()).put("download", SkinManager.getInstance().ensureSkinReady(selectedItem.getSkinId()) ? "已下载" : "未下载").track2("relx_i_cloth_choose");
        notifyDataSetChanged();
    }

    private void clearSelection() {
        for (SkinItemInfo item : getData()) {
            item.setIsCheck(0);
        }
    }
}
