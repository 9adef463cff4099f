/*
 * Declares non-null typed handles to the views of the fragment_chat layout, plus the factories
 * that produce a binding for it. The inflate overloads go to ViewDataBinding.inflateInternal with
 * R.layout.fragment_chat. The bind overloads wrap an already inflated view. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). A concrete subclass locates the
 * eleven views and passes them to the protected constructor, which stores each in a final field.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import smk.smartkeeda.R;

/**
 * Abstract; only a subclass can supply the views, and callers use the static factories.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  /**
   * Typed as a ConstraintLayout rather than a Button, so only View and ViewGroup members are
   * available on it.
   */
  @NonNull
  public final ConstraintLayout buttonSend;

  @NonNull
  public final AppBarLayout chatAppBar;

  @NonNull
  public final CollapsingToolbarLayout chatCollapsingToolbar;

  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final TextView editMessage;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerGchat;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ImageView showImageDialoag;

  /**
   * Parameters must follow the order in which the subclass casts its slots. The three ImageView
   * parameters share a type, so swapping them would compile unnoticed.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, ConstraintLayout buttonSend, AppBarLayout chatAppBar, CollapsingToolbarLayout chatCollapsingToolbar, ConstraintLayout chatLayout, TextView editMessage, ImageView imageCard, ImageView imageView, RecyclerView recyclerGchat, View separatorLine, ImageView showImageDialoag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonSend = buttonSend;
    this.chatAppBar = chatAppBar;
    this.chatCollapsingToolbar = chatCollapsingToolbar;
    this.chatLayout = chatLayout;
    this.editMessage = editMessage;
    this.imageCard = imageCard;
    this.imageView = imageView;
    this.recyclerGchat = recyclerGchat;
    this.separatorLine = separatorLine;
    this.showImageDialoag = showImageDialoag;
  }

  /**
   * Forwards with the default binding component.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the view is added to root. Otherwise root, if non-null, only
   * supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the two-argument form.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  /**
   * For a view already inflated from fragment_change_chat; uses the default component.
   */
  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for R.layout.fragment_chat to this type.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
