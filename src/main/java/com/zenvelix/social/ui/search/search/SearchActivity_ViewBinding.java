/*
 * Connects SearchActivity's view fields and click handlers to a layout. The constructor looks up
 * each required view by id in source, casts it to the field's type and assigns it. For back,
 * search, clear and delete it also installs a debouncing click listener that forwards to the
 * activity's handler. Those four views are kept so unbind can detach their listeners. unbind nulls
 * every field and listener, and a second call throws IllegalStateException.
 */
package com.zenvelix.social.ui.search.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.zenvelix.social.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SearchActivity target;

  /**
   * The four clickable views, held only so unbind can remove their listeners.
   */
  private View backView;
  private View searchView;
  private View clearView;
  private View deleteView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeat taps into a single handler
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onMTvSearchClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvSearchClicked();
      }
    });
    // Views without click handlers are found and cast in one step.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvHisTitle = Utils.findRequiredViewAsType(source, R.id.tv_his_title, "field 'mTvHisTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onMIvClearClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onMIvDeleteClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvDeleteClicked();
      }
    });
    target.mLabelHis = Utils.findRequiredViewAsType(source, R.id.label_his, "field 'mLabelHis'", LabelsView.class);
    target.mIvDivider = Utils.findRequiredViewAsType(source, R.id.iv_divider, "field 'mIvDivider'", ImageView.class);
    target.mGroupHis = Utils.findRequiredViewAsType(source, R.id.group_his, "field 'mGroupHis'", Group.class);
    target.mTvHotTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_title, "field 'mTvHotTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSearchInterrelate = Utils.findRequiredViewAsType(source, R.id.recycler_search_interrelated, "field 'mRecyclerSearchInterrelate'", RecyclerView.class);
    // mClContent is typed View, so no cast is needed.
    target.mClContent = Utils.findRequiredView(source, R.id.cl_content, "field 'mClContent'");
    target.linHotDiscuss = Utils.findRequiredViewAsType(source, R.id.hot_discuss, "field 'linHotDiscuss'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rvHotDiscuss = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvHotDiscuss'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference held in the activity's fields.
    target.mIvBack = null;
    target.mTvSearch = null;
    target.mEtSearch = null;
    target.mTvHisTitle = null;
    target.mIvClear = null;
    target.mIvDelete = null;
    target.mLabelHis = null;
    target.mIvDivider = null;
    target.mGroupHis = null;
    target.mTvHotTitle = null;
    target.mRecyclerView = null;
    target.mRecyclerSearchInterrelate = null;
    target.mClContent = null;
    target.linHotDiscuss = null;
    target.tvMore = null;
    target.rvHotDiscuss = null;

    // Listeners are removed before the references are dropped. All four views are non-null here,
    // because the constructor would have thrown had any been missing.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
