/*
 * Unbinder for CommentReplyAdapter. The constructor looks up its three TextViews, two
 * RecyclerViews and the attachments LinearLayout by id and stores them in the adapter's fields,
 * and unbind sets them back to null. A missing id or a view of the wrong type makes the lookup
 * fail.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;

public class CommentReplyAdapter_ViewBinding implements Unbinder {
  /**
   * The adapter being bound; null after unbind, which marks the binding as cleared.
   */
  private CommentReplyAdapter target;

  @UiThread
  public CommentReplyAdapter_ViewBinding(CommentReplyAdapter target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when a lookup fails.
    target.tvMsgPeople = Utils.findRequiredViewAsType(source, R.id.tv_msg_people, "field 'tvMsgPeople'", TextView.class);
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerviewDoc = Utils.findRequiredViewAsType(source, R.id.recyclerviewDoc, "field 'recyclerviewDoc'", RecyclerView.class);
    target.ll_Attachments = Utils.findRequiredViewAsType(source, R.id.ll_Attachments, "field 'll_Attachments'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplyAdapter target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared.
    this.target = null;

    target.tvMsgPeople = null;
    target.tvMsgTime = null;
    target.tvMsg = null;
    target.recyclerview = null;
    target.recyclerviewDoc = null;
    target.ll_Attachments = null;
  }
}
