/*
 * Declares the binding for a chat message item layout with one image view and two text views,
 * named for the message and the timestamp, all looked up by id. It carries no bindable data. The
 * inflate overloads build the tree from that layout with or without a parent, and the bind
 * overloads wrap an existing view. Overloads without a component argument forward with
 * DataBindingUtil's default component.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public abstract class CustomItemChatMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textGchatMessageMe;

  @NonNull
  public final TextView textTimestamp;

  /**
   * The three views are assigned once here and stay fixed for the life of the binding.
   */
  protected CustomItemChatMeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textGchatMessageMe, TextView textTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textGchatMessageMe = textGchatMessageMe;
    this.textTimestamp = textTimestamp;
  }

  @NonNull
  public static CustomItemChatMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent only supplies layout parameters and
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomItemChatMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomItemChatMeBinding>inflateInternal(inflater, R.layout.custom_item_chat_me, root, attachToRoot, component);
  }

  @NonNull
  public static CustomItemChatMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomItemChatMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<CustomItemChatMeBinding>inflateInternal(inflater, R.layout.custom_item_chat_me, null, false, component);
  }

  public static CustomItemChatMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomItemChatMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view with this layout's id and casts the result to this type.
    return (CustomItemChatMeBinding)bind(component, view, R.layout.custom_item_chat_me);
  }
}
