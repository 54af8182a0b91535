/*
 * Declares the views of activity_team_msg_ack_info that have ids and keeps the
 * TeamMsgAckInfoViewModel for a subclass to bind. The inflate methods end in DataBindingUtil,
 * which makes the concrete binding for this layout and hands it back cast to this type. The
 * shorter overloads supply the default binding component.
 */
package com.daldalio.xgjframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamMsgAckInfoViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.MsgThumbImageView;

/**
 * Base type for bindings of the activity_team_msg_ack_info layout: the message text or thumbnail,
 * the unread and read tabs, and the member list.
 */
public abstract class ActivityTeamMsgAckInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageContentText;

  @NonNull
  public final MsgThumbImageView messageThumbnail;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvUnread;

  /**
   * Only the subclass setter writes this field; the getter reads it back.
   */
  @Bindable
  protected TeamMsgAckInfoViewModel mTeamMsgAckInfoViewModel;

  /**
   * The views come from the subclass in this fixed order, which need not match their slot numbers
   * in the layout. _localFieldCount is the number of observable fields the subclass watches.
   */
  protected ActivityTeamMsgAckInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView messageContentText, MsgThumbImageView messageThumbnail,
      RecyclerView recyclerView, TextView tvRead, TextView tvUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageContentText = messageContentText;
    this.messageThumbnail = messageThumbnail;
    this.recyclerView = recyclerView;
    this.tvRead = tvRead;
    this.tvUnread = tvUnread;
  }

  public abstract void setTeamMsgAckInfoViewModel(
      @Nullable TeamMsgAckInfoViewModel teamMsgAckInfoViewModel);

  @Nullable
  public TeamMsgAckInfoViewModel getTeamMsgAckInfoViewModel() {
    return mTeamMsgAckInfoViewModel;
  }

  @NonNull
  public static ActivityTeamMsgAckInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamMsgAckInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates under root, attaching only when attachToRoot is true, and casts the binding
    // DataBindingUtil returns for this layout id.
    return (ActivityTeamMsgAckInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_team_msg_ack_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamMsgAckInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamMsgAckInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent: the view is left detached and the layout_ attributes of its root are not applied.
    return (ActivityTeamMsgAckInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_team_msg_ack_info, null, false, component);
  }

  public static ActivityTeamMsgAckInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTeamMsgAckInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout rather than making a new one.
    return (ActivityTeamMsgAckInfoBinding)bind(component, view, R.layout.activity_team_msg_ack_info);
  }
}
