/*
 * Butter Knife binding for SelectPictureDialog. For each of the three ids, the constructor finds
 * the view, casts it to TextView, stores it on the dialog and attaches a debouncing click listener
 * that calls the matching handler. It keeps its own references to the three views so that unbind
 * can remove their listeners after clearing the dialog's fields.
 */
package com.zenvelix.mine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.mine.R;

public class SelectPictureDialog_ViewBinding implements Unbinder {
  private SelectPictureDialog target;

  private View tvTwoView;
  private View tvThreeView;
  private View tvOneView;

  public SelectPictureDialog_ViewBinding(SelectPictureDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names the field
    // and method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'mTvTwo' and method 'onMTvTwoClicked'");
    target.mTvTwo = Utils.castView(view, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    tvTwoView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'mTvThree' and method 'onMTvThreeClicked'");
    target.mTvThree = Utils.castView(view, R.id.tv_three, "field 'mTvThree'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvThreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'mTvOne' and method 'onMTvOneClicked'");
    target.mTvOne = Utils.castView(view, R.id.tv_one, "field 'mTvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvOneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPictureDialog target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTwo = null;
    target.mTvThree = null;
    target.mTvOne = null;

    // Removing the listeners matters because each anonymous listener captures the dialog, which
    // would otherwise stay reachable through the views.
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
  }
}
