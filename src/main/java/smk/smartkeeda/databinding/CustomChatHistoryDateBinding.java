/*
 * Gives typed access to the custom_chat_history_date view tree. The inflate overloads create new
 * views and the bind overloads attach to existing ones, and all of them reach the data-binding
 * machinery with this layout's resource id. The binding declares no variables. It only exposes a
 * date TextView and a RecyclerView taken from the tree, so callers fill both themselves.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import smk.smartkeeda.R;

public abstract class CustomChatHistoryDateBinding extends ViewDataBinding {
  /**
   * TextView with id dateTextView; this binding never writes it, so callers set its text directly.
   */
  @NonNull
  public final TextView dateTextView;

  /**
   * RecyclerView with id recyclerGchat, whose adapter is supplied by the caller.
   */
  @NonNull
  public final RecyclerView recyclerGchat;

  protected CustomChatHistoryDateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateTextView, RecyclerView recyclerGchat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.recyclerGchat = recyclerGchat;
  }

  @NonNull
  public static CustomChatHistoryDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomChatHistoryDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through, so the caller chooses whether the new view is
    // attached.
    return ViewDataBinding.<CustomChatHistoryDateBinding>inflateInternal(inflater, R.layout.custom_chat_history_date, root, attachToRoot, component);
  }

  @NonNull
  public static CustomChatHistoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomChatHistoryDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The views are inflated without a parent, so the caller must add the root view somewhere.
    return ViewDataBinding.<CustomChatHistoryDateBinding>inflateInternal(inflater, R.layout.custom_chat_history_date, null, false, component);
  }

  public static CustomChatHistoryDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomChatHistoryDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a custom_chat_history_date tree, because the result is cast
    // to this type.
    return (CustomChatHistoryDateBinding)bind(component, view, R.layout.custom_chat_history_date);
  }
}
