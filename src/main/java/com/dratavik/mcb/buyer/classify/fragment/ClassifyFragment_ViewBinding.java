/*
 * Wires ClassifyFragment's views when it is created and releases them on unbind. The constructor
 * looks up each required view in the source layout, stores it in the fragment's fields and routes
 * clicks on the search bar to onViewClicked. unbind nulls those fields and detaches the click
 * listener.
 */
package com.dratavik.mcb.buyer.classify.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavik.mcb.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  private View llSearchView;

  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    // A required lookup throws if the layout lacks the id, and the quoted text names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener drops clicks that arrive right after one it has just handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpClassify = Utils.findRequiredViewAsType(source, R.id.vp_classify, "field 'vpClassify'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llSearch = null;
    target.tabLayout = null;
    target.vpClassify = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
