/*
 * Unbinder for HomeActivityAdapter. The constructor looks up each of the eight TextViews in the
 * given view by id and stores it in the matching adapter field, and unbind sets them back to null.
 * findRequiredViewAsType fails when an id is missing or a view has another type, so the layout
 * must contain all eight as TextViews.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.home.workdynamics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;

public class HomeActivityAdapter_ViewBinding implements Unbinder {
  /**
   * The adapter being bound. It is set to null by unbind, and that null is what marks the binding
   * as cleared.
   */
  private HomeActivityAdapter target;

  @UiThread
  public HomeActivityAdapter_ViewBinding(HomeActivityAdapter target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when a lookup fails.
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activityName, "field 'tvActivityName'", TextView.class);
    target.tvOrganiser = Utils.findRequiredViewAsType(source, R.id.tv_organiser, "field 'tvOrganiser'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activityTime, "field 'tvActivityTime'", TextView.class);
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tv_activityType, "field 'tvActivityType'", TextView.class);
    target.tvDeadlineTime = Utils.findRequiredViewAsType(source, R.id.tv_deadlineTime, "field 'tvDeadlineTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrganizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tvOrganizer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivityAdapter target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so afterwards the binding holds
    // nothing of the adapter.
    this.target = null;

    target.tvActivityName = null;
    target.tvOrganiser = null;
    target.tvActivityTime = null;
    target.tvActivityType = null;
    target.tvDeadlineTime = null;
    target.tvStartTime = null;
    target.tvAddress = null;
    target.tvOrganizer = null;
  }
}
