/*
 * Finds the recycler view by id in the given root view, assigns it to the activity, and clears it
 * again on unbind.
 */
package com.cynolio.relx.relx.ui.welfare.rule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.view.MyRecyclerView;

public class IntegralRuleDirectionActivity_ViewBinding implements Unbinder {
  private IntegralRuleDirectionActivity target;

  public IntegralRuleDirectionActivity_ViewBinding(IntegralRuleDirectionActivity target,
      View source) {
    this.target = target;

    target.mRvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRvView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralRuleDirectionActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvView = null;
  }
}
