/*
 * Connects ESelectCarCodeActivity's three view fields to views found under the given layout root,
 * and later clears them. unbind may run once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.lorvalin.oil.entrustoil.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.oil.R;

public class ESelectCarCodeActivity_ViewBinding<T extends ESelectCarCodeActivity> implements Unbinder {
  protected T target;

  public ESelectCarCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecycleView = null;
    target.tvEmpty = null;
    target.etInput = null;

    this.target = null;
  }
}
