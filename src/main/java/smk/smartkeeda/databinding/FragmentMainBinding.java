/*
 * Connects the fragment_main layout to Java code through data binding. The class holds a reference
 * to every view in the layout that has an id, plus one bindable variable, mainData, of type
 * MainDataResponseModel. The static inflate and bind methods build instances through
 * ViewDataBinding's inflateInternal and bind helpers. The constructor is protected and setMainData
 * is abstract, so a concrete subclass such as FragmentMainBindingImpl supplies the views and the
 * binding logic. Callers read the views through the public final fields and push data in with
 * setMainData.
 */
package smk.smartkeeda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rd.PageIndicatorView;

import smk.smartkeeda.R;
import smk.smartkeeda.compose.util.ExtendedWebView;
import smk.smartkeeda.ui.main.model.MainDataResponseModel;

/**
 * Abstract parent type that callers hold. FragmentMainBindingImpl supplies the constructor
 * arguments and implements setMainData. All view fields are public and final, so they are fixed
 * once construction finishes.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allPdfRecyclerView;

  @NonNull
  public final RecyclerView allQuizRecyclerView;

  @NonNull
  public final RecyclerView allTestRecyclerView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  /**
   * FragmentMainBindingImpl sets this text on each binding pass to the exam category of mainData's
   * last test activity.
   */
  @NonNull
  public final TextView chapterNameText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button dailyQuizButton;

  @NonNull
  public final LinearLayoutCompat lastQuizActivityLayout;

  @NonNull
  public final TextView lastQuizActivityText;

  /**
   * FragmentMainBindingImpl sets this text on each binding pass to the chapter name of the last
   * quiz activity.
   */
  @NonNull
  public final TextView lastQuizExamCategory;

  @NonNull
  public final ConstraintLayout lastQuizFirstLayout;

  /**
   * FragmentMainBindingImpl sets this text to the last quiz number and category name, joined by "
   * | ".
   */
  @NonNull
  public final TextView lastQuizHeading;

  @NonNull
  public final ImageView lastQuizListIconFirst;

  @NonNull
  public final ImageView lastQuizListIconSecond;

  @NonNull
  public final TextView lastQuizListTextFirst;

  @NonNull
  public final TextView lastQuizListTextSecond;

  @NonNull
  public final ConstraintLayout lastQuizSecondLayout;

  @NonNull
  public final TextView lastQuizStartButton;

  @NonNull
  public final LinearLayoutCompat lastTestActivityLayout;

  @NonNull
  public final TextView lastTestActivityText;

  @NonNull
  public final ConstraintLayout lastTestFirstLayout;

  @NonNull
  public final ImageView lastTestIconFirst;

  @NonNull
  public final ImageView lastTestIconSecond;

  @NonNull
  public final TextView lastTestStartButton;

  @NonNull
  public final TextView lastTestTextFirst;

  @NonNull
  public final TextView lastTestTextSecond;

  @NonNull
  public final ShimmerFrameLayout mainViewShimmer;

  @NonNull
  public final ExtendedWebView mainWebView;

  @NonNull
  public final ConstraintLayout mainWhatsNewConst;

  @NonNull
  public final AppBarLayout myMainAppBar;

  @NonNull
  public final CollapsingToolbarLayout myMainCollapsingToolbar;

  @NonNull
  public final CoordinatorLayout myMainLayout;

  @NonNull
  public final ConstraintLayout myMainScrollView;

  @NonNull
  public final Toolbar myMainToolbar;

  /**
   * Holds a nested binding, not a view, for the included no-internet layout. The subclass
   * registers it as contained, so its invalidation, pending state and lifecycle owner follow this
   * binding.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final ViewPager2 offersViewPager;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final TextView pdfText;

  @NonNull
  public final ImageView pdfTextButton;

  @NonNull
  public final TextView quizeText;

  @NonNull
  public final ImageView quizeTextButton;

  @NonNull
  public final ConstraintLayout reviewMainLayout;

  @NonNull
  public final PageIndicatorView reviewPageIndicatorView;

  @NonNull
  public final ViewPager2 reviewViewPager;

  @NonNull
  public final TextView reviews;

  @NonNull
  public final ImageView reviewsButton;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ImageButton settingButton;

  /**
   * FragmentMainBindingImpl sets this text to the last test number and exam name, joined by " | ".
   */
  @NonNull
  public final TextView testNameText;

  @NonNull
  public final TextView testZone;

  @NonNull
  public final ImageView testZoneButton;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TabLayout videoFeedsTabLayout;

  @NonNull
  public final ViewPager2 videoFeedsViewPager;

  @NonNull
  public final View videoSpacer;

  @NonNull
  public final TextView videoText;

  @NonNull
  public final ImageView videoTextButton;

  @NonNull
  public final Button viewAllPdf;

  @NonNull
  public final TextView whatsNewText;

  @NonNull
  public final CardView whatsNewWebLayout;

  /**
   * Backing field for the mainData variable. It is protected so the subclass's setMainData can
   * assign it and executeBindings can read it. It starts null, and the subclass treats null as no
   * test or quiz data.
   */
  @Bindable
  protected MainDataResponseModel mMainData;

  /**
   * Takes one argument per view field, in the same order as the fields. The subclass passes each
   * view, cast to its type, from its binding slot array, so the argument order must match the slot
   * order the subclass uses.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allPdfRecyclerView, RecyclerView allQuizRecyclerView,
      RecyclerView allTestRecyclerView, LinearLayoutCompat bottomLayout, TextView chapterNameText,
      ConstraintLayout contentLayout, Button dailyQuizButton, LinearLayoutCompat lastQuizActivityLayout,
      TextView lastQuizActivityText, TextView lastQuizExamCategory,
      ConstraintLayout lastQuizFirstLayout, TextView lastQuizHeading, ImageView lastQuizListIconFirst,
      ImageView lastQuizListIconSecond, TextView lastQuizListTextFirst,
      TextView lastQuizListTextSecond, ConstraintLayout lastQuizSecondLayout,
      TextView lastQuizStartButton, LinearLayoutCompat lastTestActivityLayout,
      TextView lastTestActivityText, ConstraintLayout lastTestFirstLayout,
      ImageView lastTestIconFirst, ImageView lastTestIconSecond, TextView lastTestStartButton,
      TextView lastTestTextFirst, TextView lastTestTextSecond, ShimmerFrameLayout mainViewShimmer,
      ExtendedWebView mainWebView, ConstraintLayout mainWhatsNewConst, AppBarLayout myMainAppBar,
      CollapsingToolbarLayout myMainCollapsingToolbar, CoordinatorLayout myMainLayout,
      ConstraintLayout myMainScrollView, Toolbar myMainToolbar, LayoutNoInternetBinding noInternetLayout,
      ViewPager2 offersViewPager, PageIndicatorView pageIndicatorView, TextView pdfText,
      ImageView pdfTextButton, TextView quizeText, ImageView quizeTextButton,
      ConstraintLayout reviewMainLayout, PageIndicatorView reviewPageIndicatorView,
      ViewPager2 reviewViewPager, TextView reviews, ImageView reviewsButton,
      ConstraintLayout secondLayout, View separatorLine, ImageButton settingButton,
      TextView testNameText, TextView testZone, ImageView testZoneButton, TextView totalText,
      TabLayout videoFeedsTabLayout, ViewPager2 videoFeedsViewPager, View videoSpacer,
      TextView videoText, ImageView videoTextButton, Button viewAllPdf, TextView whatsNewText,
      CardView whatsNewWebLayout) {
    // Passes the binding component, root view and count of observed local fields to
    // ViewDataBinding before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.allPdfRecyclerView = allPdfRecyclerView;
    this.allQuizRecyclerView = allQuizRecyclerView;
    this.allTestRecyclerView = allTestRecyclerView;
    this.bottomLayout = bottomLayout;
    this.chapterNameText = chapterNameText;
    this.contentLayout = contentLayout;
    this.dailyQuizButton = dailyQuizButton;
    this.lastQuizActivityLayout = lastQuizActivityLayout;
    this.lastQuizActivityText = lastQuizActivityText;
    this.lastQuizExamCategory = lastQuizExamCategory;
    this.lastQuizFirstLayout = lastQuizFirstLayout;
    this.lastQuizHeading = lastQuizHeading;
    this.lastQuizListIconFirst = lastQuizListIconFirst;
    this.lastQuizListIconSecond = lastQuizListIconSecond;
    this.lastQuizListTextFirst = lastQuizListTextFirst;
    this.lastQuizListTextSecond = lastQuizListTextSecond;
    this.lastQuizSecondLayout = lastQuizSecondLayout;
    this.lastQuizStartButton = lastQuizStartButton;
    this.lastTestActivityLayout = lastTestActivityLayout;
    this.lastTestActivityText = lastTestActivityText;
    this.lastTestFirstLayout = lastTestFirstLayout;
    this.lastTestIconFirst = lastTestIconFirst;
    this.lastTestIconSecond = lastTestIconSecond;
    this.lastTestStartButton = lastTestStartButton;
    this.lastTestTextFirst = lastTestTextFirst;
    this.lastTestTextSecond = lastTestTextSecond;
    this.mainViewShimmer = mainViewShimmer;
    this.mainWebView = mainWebView;
    this.mainWhatsNewConst = mainWhatsNewConst;
    this.myMainAppBar = myMainAppBar;
    this.myMainCollapsingToolbar = myMainCollapsingToolbar;
    this.myMainLayout = myMainLayout;
    this.myMainScrollView = myMainScrollView;
    this.myMainToolbar = myMainToolbar;
    this.noInternetLayout = noInternetLayout;
    this.offersViewPager = offersViewPager;
    this.pageIndicatorView = pageIndicatorView;
    this.pdfText = pdfText;
    this.pdfTextButton = pdfTextButton;
    this.quizeText = quizeText;
    this.quizeTextButton = quizeTextButton;
    this.reviewMainLayout = reviewMainLayout;
    this.reviewPageIndicatorView = reviewPageIndicatorView;
    this.reviewViewPager = reviewViewPager;
    this.reviews = reviews;
    this.reviewsButton = reviewsButton;
    this.secondLayout = secondLayout;
    this.separatorLine = separatorLine;
    this.settingButton = settingButton;
    this.testNameText = testNameText;
    this.testZone = testZone;
    this.testZoneButton = testZoneButton;
    this.totalText = totalText;
    this.videoFeedsTabLayout = videoFeedsTabLayout;
    this.videoFeedsViewPager = videoFeedsViewPager;
    this.videoSpacer = videoSpacer;
    this.videoText = videoText;
    this.videoTextButton = videoTextButton;
    this.viewAllPdf = viewAllPdf;
    this.whatsNewText = whatsNewText;
    this.whatsNewWebLayout = whatsNewWebLayout;
  }

  /**
   * Implemented by the subclass, which stores the model, marks the data dirty and schedules a
   * rebind.
   */
  public abstract void setMainData(@Nullable MainDataResponseModel mainData);

  /**
   * Returns the last value given to setMainData, or null if it was never set.
   */
  @Nullable
  public MainDataResponseModel getMainData() {
    return mMainData;
  }

  /**
   * Inflates R.layout.fragment_main under the given parent with the default binding component.
   * With attachToRoot true, the inflated tree is added to the parent.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component and passes it, with the layout
   * id, to inflateInternal, which returns the typed binding.
   */
  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by delegating to the overload below with the default component.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the tree is returned detached. Because
   * no parent is given, layout parameters from a parent are not applied to the root.
   */
  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from fragment_main, using the default component.
   */
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component, view and the fragment_main layout id to ViewDataBinding's bind helper,
   * then casts the result to this type.
   */
  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
