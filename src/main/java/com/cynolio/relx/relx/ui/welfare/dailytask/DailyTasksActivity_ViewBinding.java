/*
 * Binds the four annotated view fields of DailyTasksActivity from a root view and clears them
 * again on unbind. The constructor looks each view up by id and type and fails at once if the
 * layout lacks it. unbind may run only once, because a second call finds target already null and
 * throws.
 */
package com.cynolio.relx.relx.ui.welfare.dailytask;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.view.MyRecyclerView;

public class DailyTasksActivity_ViewBinding implements Unbinder {
  private DailyTasksActivity target;

  public DailyTasksActivity_ViewBinding(DailyTasksActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the view is missing or of
    // another type.
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_titleBar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mRvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRvView'", MyRecyclerView.class);
    target.mTvGradeSum = Utils.findRequiredViewAsType(source, R.id.tv_grade_sum, "field 'mTvGradeSum'", TextView.class);
    target.mBarGradeBar = Utils.findRequiredViewAsType(source, R.id.bar_grade_bar, "field 'mBarGradeBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DailyTasksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBar = null;
    target.mRvView = null;
    target.mTvGradeSum = null;
    target.mBarGradeBar = null;
  }
}
