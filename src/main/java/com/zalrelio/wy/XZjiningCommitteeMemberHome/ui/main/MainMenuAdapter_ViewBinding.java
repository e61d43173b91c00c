/*
 * Connects MainMenuAdapter's name field to the TextView found in a row view; unbind then clears
 * that field.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;

public class MainMenuAdapter_ViewBinding implements Unbinder {
  private MainMenuAdapter target;

  public MainMenuAdapter_ViewBinding(MainMenuAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view lacks this id or it is not a TextView.
    target.rb1Main = Utils.findRequiredViewAsType(source, R.id.rb1_main, "field 'rb1Main'", TextView.class);
  }

  @Override
  public void unbind() {
    MainMenuAdapter target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb1Main = null;
  }
}
