/*
 * Shows a centered popup, closed by an outside tap, that lists tasks; the nested adapter draws
 * each row from a list the dialog owns and refills through setTaskList. Tapping the action button
 * of an unfinished task logs an analytics event, routes to that task's page and dismisses. The
 * taskClicked flag links the click handler to onDismiss: the dismiss listener fires only when the
 * popup closes without a task being chosen, and the flag is cleared on every dismiss so the next
 * showing starts fresh.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.data.entity.GuideTaskBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouterUtils;
import unnamed.SensorsAnalytics;
import unnamed.ViewImageLoader;

/**
 * 首页做任务赚金币
 */
public class MainDoTaskDialog extends BusinessPopDialog {

    @BindView(R2.id.rv_task_list)
    RecyclerView mRvTaskList;
    private MainDoTaskAdapter adapter;
    /**
     * The adapter is built on this same list instance, so setTaskList edits it in place rather
     * than replacing it.
     */
    private List<GuideTaskBean> taskList = new ArrayList<>();
    /**
     * Set by a task click, then read and cleared in onDismiss; it separates leaving for a task
     * from a plain close.
     */
    private boolean taskClicked = false;

    public MainDoTaskDialog(Context context) {
        super(context);
        setOutSideDismiss(true);
        setPopupGravity(Gravity.CENTER);

        // mRvTaskList is used right after super(context), so the view binding must already have
        // run by then.
        mRvTaskList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MainDoTaskAdapter(taskList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Completed rows do nothing; their button is also disabled in convertTask.
                // position indexes taskList directly because it is the adapter's own data list.
                if (!taskList.get(position).complete) {
                    // Set before dismiss() so that onDismiss sees it and skips the listener.
                    taskClicked = true;
                    ((SensorsAnalytics.Builder) SensorsAnalytics.builder()
                            .put("new_user_task_type", taskList.get(position).name))
                            .track("new_user_task");
                    RouterUtils.navigate(taskList.get(position).page);
                    dismiss();
                }
            }
        });
        mRvTaskList.setAdapter(adapter);
    }

    private OnDismissListener listener;

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_dialog_main_do_task;
    }

    public void setTaskList(List<GuideTaskBean> taskList) {
        // Clear then addAll keeps the list the adapter holds, and notifyDataSetChanged then
        // redraws every row.
        this.taskList.clear();
        this.taskList.addAll(taskList);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.iv_dialog_close)
    public void onIvDialogCloseClick() {
        dismiss();
    }

    @Override
    public void onDismiss() {
        // The listener is optional. It is told only when no task was chosen, for example after the
        // close icon or an outside tap.
        if (null != listener && !taskClicked) {
            listener.onDismissed();
        }
        // Reset before calling super so that a later showing of the same dialog reports its
        // dismiss again.
        taskClicked = false;

        super.onDismiss();
    }

    public interface OnDismissListener {
        void onDismissed();
    }

    /**
     * Binds each GuideTaskBean to one row. Only tv_do_task is registered for child clicks, so the
     * dialog's listener receives those clicks alone.
     */
    public static class MainDoTaskAdapter extends BaseQuickAdapter<GuideTaskBean, BaseViewHolder> {
        public MainDoTaskAdapter(List<GuideTaskBean> data) {
            super(R.layout.social_item_main_do_task, data);
        }

        @Override
        public void convert(BaseViewHolder helper, GuideTaskBean item) {
            convertTask(helper, item);
        }

        protected void convertTask(BaseViewHolder helper, GuideTaskBean item) {
            helper.setText(R.id.tv_task_title, item.name);
            // A completed task shows the done text; any other task shows the coin string formatted
            // with relx_coin.
            helper.setText(R.id.tv_do_task, item.complete ?
                    mContext.getString(R.string.social_main_do_task_complete) : mContext.getString(R.string.social_main_do_task_coin, item.relx_coin)
            );
            helper.getView(R.id.tv_do_task).setEnabled(!item.complete);
            helper.addOnClickListener(R.id.tv_do_task);

            // The hand shows only when finger equals 1 and the task is unfinished.
            helper.getView(R.id.iv_hand).setVisibility(item.finger == 1 && !item.complete ? View.VISIBLE : View.GONE);

            // A null or empty icon hides the tag image; otherwise the image is loaded from that
            // URL with placeholder 0.
            if (TextUtils.isEmpty(item.icon)) {
                helper.getView(R.id.iv_tag).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                ViewImageLoader.buildRequest((ImageView) helper.getView(R.id.iv_tag)).loadUrlPlaceholder(item.icon, 0);
            }

            // 最后一项不显示分割线
            if (helper.getAdapterPosition() == mData.size() - 1) {
                // With three tasks, row 2 equals size minus 1 and hides its divider, while rows 0
                // and 1 show it. Both branches set visibility because a recycled row may still
                // carry the other state.
                helper.getView(R.id.iv_div).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_div).setVisibility(View.VISIBLE);
            }
        }

    }

}
