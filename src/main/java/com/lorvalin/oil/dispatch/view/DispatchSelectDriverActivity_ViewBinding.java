/*
 * Binds the list, the empty-state text and the commit button of a DispatchSelectDriverActivity
 * from a source view, and routes button clicks to the activity's onViewClicked. The constructor
 * must run on the UI thread before the activity uses those fields. unbind reverses the work by
 * nulling the fields and detaching the click listener, and it can succeed only once.
 */
package com.lorvalin.oil.dispatch.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.oil.R;

public class DispatchSelectDriverActivity_ViewBinding<T extends DispatchSelectDriverActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the commit button so that unbind can remove its click listener; it is null after
   * unbinding.
   */
  private View view2131230783;

  @UiThread
  public DispatchSelectDriverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The button is first looked up as a plain View, so the same reference serves both the typed
    // field and the listener registration.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131230783 = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a burst of
    // taps does not call onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.tvEmpty = null;
    target.btnCommit = null;

    view2131230783.setOnClickListener(null);
    view2131230783 = null;

    this.target = null;
  }
}
