/*
 * Declares the binding for a chat message layout holding an image view and two text views, named
 * for the message and the timestamp, each looked up by id. No bindable variable is declared. The
 * inflate overloads create the views from that layout, with or without a parent, and the bind
 * overloads wrap a view that already exists. The component-free overloads pass DataBindingUtil's
 * default component along.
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

public abstract class CustomItemChatOtherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textGchatMessageMe;

  @NonNull
  public final TextView textTimestamp;

  /**
   * All three view references are set once here and never reassigned.
   */
  protected CustomItemChatOtherBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textGchatMessageMe, TextView textTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textGchatMessageMe = textGchatMessageMe;
    this.textTimestamp = textTimestamp;
  }

  @NonNull
  public static CustomItemChatOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If root is non-null and attachToRoot is false, root only supplies layout parameters and the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomItemChatOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomItemChatOtherBinding>inflateInternal(inflater, R.layout.custom_item_chat_other, root, attachToRoot, component);
  }

  @NonNull
  public static CustomItemChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomItemChatOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is returned detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<CustomItemChatOtherBinding>inflateInternal(inflater, R.layout.custom_item_chat_other, null, false, component);
  }

  public static CustomItemChatOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomItemChatOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view with this layout's id and casts the result to this type.
    return (CustomItemChatOtherBinding)bind(component, view, R.layout.custom_item_chat_other);
  }
}
