/*
 * Implements the fragment_main binding. It maps the inflated views into 68 slots, passes them to
 * the parent constructor, and keeps a few extra containers that only data expressions use. When
 * mainData is assigned, the binding sets texts from the model's last test and last quiz activity
 * and shows or hides containers based on their exists flags. State moves through the mDirtyFlags
 * bit set: setters and invalidateAll set bits under a lock and request a rebind, and
 * executeBindings takes the bits and applies only the parts they mark. The included no-internet
 * binding is invalidated, rebound and given the lifecycle owner together with this one.
 */
package smk.smartkeeda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import smk.smartkeeda.ui.main.model.MainDataResponseModel;

/**
 * Concrete binding class. It holds the static slot maps, the views used only by expressions, and
 * the dirty-flag logic that decides what executeBindings refreshes.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    /**
     * Describes the layouts included in fragment_main and the slots their bindings fill. It is
     * shared by every instance and built once in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers for views that are found by id rather than by a binding tag.
     * mapBindings uses it to place each such view in its slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 68 is the number of binding slots, indices 0 to 67. Slots 0 to 12 are tagged views used
        // by expressions or includes. Slot 13 holds the included layout_no_internet found under
        // slot 1. Slots 14 to 67 are plain views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(68);
        // Under the view in slot 1, the include named layout_no_internet is bound with
        // R.layout.layout_no_internet. Its binding object goes into slot 13, which the constructor
        // later casts to LayoutNoInternetBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_internet"},
            new int[] {13},
            new int[] {smk.smartkeeda.R.layout.layout_no_internet});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id myMainAppBar lands in slot 14, and the private constructor
        // casts bindings[14] to AppBarLayout and passes it as myMainAppBar.
        sViewsWithIds.put(smk.smartkeeda.R.id.myMainAppBar, 14);
        sViewsWithIds.put(smk.smartkeeda.R.id.myMainCollapsingToolbar, 15);
        sViewsWithIds.put(smk.smartkeeda.R.id.myMainToolbar, 16);
        sViewsWithIds.put(smk.smartkeeda.R.id.settingButton, 17);
        sViewsWithIds.put(smk.smartkeeda.R.id.separatorLine, 18);
        sViewsWithIds.put(smk.smartkeeda.R.id.contentLayout, 19);
        sViewsWithIds.put(smk.smartkeeda.R.id.whatsNewText, 20);
        sViewsWithIds.put(smk.smartkeeda.R.id.mainWhatsNewConst, 21);
        sViewsWithIds.put(smk.smartkeeda.R.id.offersViewPager, 22);
        sViewsWithIds.put(smk.smartkeeda.R.id.pageIndicatorView, 23);
        sViewsWithIds.put(smk.smartkeeda.R.id.whatsNewWebLayout, 24);
        sViewsWithIds.put(smk.smartkeeda.R.id.mainWebView, 25);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastTestActivityText, 26);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastTestActivityLayout, 27);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastTestFirstLayout, 28);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastTestIconFirst, 29);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastTestTextFirst, 30);
        sViewsWithIds.put(smk.smartkeeda.R.id.secondLayout, 31);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastTestIconSecond, 32);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastTestTextSecond, 33);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastTestStartButton, 34);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastQuizActivityText, 35);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastQuizActivityLayout, 36);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastQuizFirstLayout, 37);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastQuizListIconFirst, 38);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastQuizListTextFirst, 39);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastQuizSecondLayout, 40);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastQuizListIconSecond, 41);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastQuizListTextSecond, 42);
        sViewsWithIds.put(smk.smartkeeda.R.id.lastQuizStartButton, 43);
        sViewsWithIds.put(smk.smartkeeda.R.id.videoText, 44);
        sViewsWithIds.put(smk.smartkeeda.R.id.videoTextButton, 45);
        sViewsWithIds.put(smk.smartkeeda.R.id.videoFeedsViewPager, 46);
        sViewsWithIds.put(smk.smartkeeda.R.id.videoSpacer, 47);
        sViewsWithIds.put(smk.smartkeeda.R.id.videoFeedsTabLayout, 48);
        sViewsWithIds.put(smk.smartkeeda.R.id.pdfText, 49);
        sViewsWithIds.put(smk.smartkeeda.R.id.pdfTextButton, 50);
        sViewsWithIds.put(smk.smartkeeda.R.id.allPdfRecyclerView, 51);
        sViewsWithIds.put(smk.smartkeeda.R.id.testZone, 52);
        sViewsWithIds.put(smk.smartkeeda.R.id.testZoneButton, 53);
        sViewsWithIds.put(smk.smartkeeda.R.id.allTestRecyclerView, 54);
        sViewsWithIds.put(smk.smartkeeda.R.id.quizeText, 55);
        sViewsWithIds.put(smk.smartkeeda.R.id.quizeTextButton, 56);
        sViewsWithIds.put(smk.smartkeeda.R.id.allQuizRecyclerView, 57);
        sViewsWithIds.put(smk.smartkeeda.R.id.reviews, 58);
        sViewsWithIds.put(smk.smartkeeda.R.id.reviewsButton, 59);
        sViewsWithIds.put(smk.smartkeeda.R.id.reviewMainLayout, 60);
        sViewsWithIds.put(smk.smartkeeda.R.id.reviewViewPager, 61);
        sViewsWithIds.put(smk.smartkeeda.R.id.reviewPageIndicatorView, 62);
        sViewsWithIds.put(smk.smartkeeda.R.id.mainViewShimmer, 63);
        sViewsWithIds.put(smk.smartkeeda.R.id.bottomLayout, 64);
        sViewsWithIds.put(smk.smartkeeda.R.id.totalText, 65);
        sViewsWithIds.put(smk.smartkeeda.R.id.viewAllPdf, 66);
        sViewsWithIds.put(smk.smartkeeda.R.id.dailyQuizButton, 67);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Binding for the view mapped to slot 11. It is created with ShimmerMainItemBinding.bind only
     * when that slot is filled, and stays null otherwise. It takes no part in executeBindings.
     */
    @Nullable
    private final smk.smartkeeda.databinding.ShimmerMainItemBinding mboundView101;
    @Nullable
    private final smk.smartkeeda.databinding.ShimmerMainItemBinding mboundView102;
    /**
     * Container from slot 10. The binding keeps it only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Text from slot 5. executeBindings makes it visible exactly when the last test info flag is
     * false, which is the opposite of mboundView2.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    /**
     * Text from slot 9. It is visible exactly when the last quiz info flag is false, the opposite
     * of mboundView6.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 68 slots; views it does
        // not find leave null entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and passes 60 of the views to the parent in the parent's
     * parameter order. It then keeps the expression-only views, clears tags, registers the include
     * and schedules the first full binding.
     */
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only the included noInternetLayout is
        // observed, as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[64]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.Button) bindings[67]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[63]
            , (smk.smartkeeda.compose.util.ExtendedWebView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (smk.smartkeeda.databinding.LayoutNoInternetBinding) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[22]
            , (com.rd.PageIndicatorView) bindings[23]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (com.rd.PageIndicatorView) bindings[62]
            , (androidx.viewpager2.widget.ViewPager2) bindings[61]
            , (android.widget.TextView) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.view.View) bindings[18]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[65]
            , (com.google.android.material.tabs.TabLayout) bindings[48]
            , (androidx.viewpager2.widget.ViewPager2) bindings[46]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.Button) bindings[66]
            , (android.widget.TextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[24]
            );
        // Clears the tag that marked this view for slot mapping, since the view is now held in a
        // field. The other setTag(null) calls below do the same.
        this.chapterNameText.setTag(null);
        this.lastQuizExamCategory.setTag(null);
        this.lastQuizHeading.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        // Slots 11 and 12 hold plain views. Each one present is wrapped in its own
        // ShimmerMainItemBinding, and a missing view gives a null field instead of a failed bind.
        Object childObj101 = bindings[11];
        this.mboundView101 = (childObj101 != null) ? smk.smartkeeda.databinding.ShimmerMainItemBinding.bind((View) childObj101) : null;
        Object childObj102 = bindings[12];
        this.mboundView102 = (childObj102 != null) ? smk.smartkeeda.databinding.ShimmerMainItemBinding.bind((View) childObj102) : null;
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.myMainLayout.setTag(null);
        this.myMainScrollView.setTag(null);
        // Registers the no-internet binding as a child so that changes reported by it come back as
        // local field 0 through onFieldChange.
        setContainedBinding(this.noInternetLayout);
        this.testNameText.setTag(null);
        // Attaches this binding to the root view so the root can later be mapped back to its
        // binding.
        setRootTag(root);
        // Marks everything dirty and requests the first binding pass, so the views reflect the
        // initial null mainData.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing, discarding the all-ones start value set in
     * the field initializer. 0x4 falls inside the 0x6 mask in executeBindings, so every expression
     * is recomputed. The include is invalidated too, because executeBindings rebinds it through
     * executeBindingsOn.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local dirty bit is set or when the included binding has its
     * own pending work. The flags are read under the lock that the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes the generic variable setter. Only id 12 is handled; any other id returns false so the
     * caller can tell the variable is not in this layout. A value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the generated id of the mainData variable
        if (12 == variableId) {
            setMainData((MainDataResponseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainData(@Nullable MainDataResponseModel MainData) {
        this.mMainData = MainData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included binding so both share the same lifecycle for scheduling
     * rebinds.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field reports a change. Local field 0 is the included
     * no-internet binding; any other id is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetLayout((smk.smartkeeda.databinding.LayoutNoInternetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is handled; it sets bit 0x1 and returns true so a rebind is requested. Bit
     * 0x1 lies outside the 0x6 mask, so that pass refreshes only the include, not this layout's
     * texts or visibility.
     */
    private boolean onChangeNoInternetLayout(smk.smartkeeda.databinding.LayoutNoInternetBinding NoInternetLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every data expression from mainData, then writes them to the views and rebinds the
     * include. Each local starts as null, false or 0, so a missing model or a missing sub-object
     * gives those default values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock, so a setter running during the pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mainDataIsLastTestInfoExist = false;
        java.lang.String mainDataLastTestActivityTestNoJavaLangStringMainDataLastTestActivityExamNameJavaLangString = null;
        int mainDataIsLastTestInfoExistViewVISIBLEViewGONE = 0;
        int mainDataIsLastQuizInfoExistViewVISIBLEViewGONE = 0;
        int mainDataIsLastTestInfoExistViewGONEViewVISIBLE = 0;
        int mainDataIsLastQuizInfoExistViewGONEViewVISIBLE = 0;
        boolean mainDataIsLastQuizInfoExist = false;
        java.lang.String mainDataLastQuizActivityChapterNameJavaLangString = null;
        java.lang.String mainDataLastQuizActivityQuizNoJavaLangString = null;
        java.lang.String mainDataLastQuizActivityCategoryNameJavaLangString = null;
        java.lang.String mainDataLastQuizActivityQuizNoJavaLangStringMainDataLastQuizActivityCategoryNameJavaLangString = null;
        smk.smartkeeda.ui.main.model.MainDataResponseModel mainData = mMainData;
        java.lang.String mainDataLastTestActivityTestNoJavaLangString = null;
        java.lang.String mainDataLastTestActivityExamNameJavaLangString = null;
        java.lang.String mainDataLastTestActivityExamCategoryJavaLangString = null;
        smk.smartkeeda.ui.main.model.LastTestActivityDataResponse mainDataLastTestActivity = null;
        smk.smartkeeda.ui.quiz.model.quizzes.Quiz mainDataLastQuizActivity = null;

        // 0x6 means mainData was set (0x2) or everything was invalidated (0x4). A change from the
        // no-internet include alone (0x1) skips all the reads below.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null mainData leaves both activity objects null. The test and quiz reads are
                // then skipped, so every string stays null and both exists flags stay false.
                if (mainData != null) {
                    // read mainData.lastTestActivity
                    mainDataLastTestActivity = mainData.getLastTestActivity();
                    // read mainData.lastQuizActivity
                    mainDataLastQuizActivity = mainData.getLastQuizActivity();
                }

                if (mainDataLastTestActivity != null) {
                    // read mainData.lastTestActivity.testNo
                    mainDataLastTestActivityTestNoJavaLangString = mainDataLastTestActivity.getTestNo();
                    // read mainData.lastTestActivity.examName
                    mainDataLastTestActivityExamNameJavaLangString = mainDataLastTestActivity.getExamName();
                    // read mainData.lastTestActivity.isLastTestInfoExist
                    mainDataIsLastTestInfoExist = mainDataLastTestActivity.getIsLastTestInfoExist();
                    // read mainData.lastTestActivity.examCategory
                    mainDataLastTestActivityExamCategoryJavaLangString = mainDataLastTestActivity.getExamCategory();
                }
            // Records which branch of the test exists condition was taken in the local copy of the
            // flags: 0x100 and 0x400 when info exists, 0x80 and 0x200 when it does not.
            if ((dirtyFlags & 0x6L) != 0) {
                if (mainDataIsLastTestInfoExist) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                if (mainDataLastQuizActivity != null) {
                    // read mainData.lastQuizActivity.isLastQuizInfoExist
                    mainDataIsLastQuizInfoExist = mainDataLastQuizActivity.getIsLastQuizInfoExist();
                    // read mainData.lastQuizActivity.chapterName
                    mainDataLastQuizActivityChapterNameJavaLangString = mainDataLastQuizActivity.getChapterName();
                    // read mainData.lastQuizActivity.quizNo
                    mainDataLastQuizActivityQuizNoJavaLangString = mainDataLastQuizActivity.getQuizNo();
                    // read mainData.lastQuizActivity.categoryName
                    mainDataLastQuizActivityCategoryNameJavaLangString = mainDataLastQuizActivity.getCategoryName();
                }
            // The same branch marking for the quiz exists flag uses 0x10 and 0x40 for true and 0x8
            // and 0x20 for false.
            if ((dirtyFlags & 0x6L) != 0) {
                if (mainDataIsLastQuizInfoExist) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read mainData.lastTestActivity.isLastTestInfoExist ? View.VISIBLE : View.GONE
                mainDataIsLastTestInfoExistViewVISIBLEViewGONE = mainDataIsLastTestInfoExist ? View.VISIBLE : View.GONE;
                // read mainData.lastTestActivity.isLastTestInfoExist ? View.GONE : View.VISIBLE
                mainDataIsLastTestInfoExistViewGONEViewVISIBLE = mainDataIsLastTestInfoExist ? View.GONE : View.VISIBLE;
                // read mainData.lastQuizActivity.isLastQuizInfoExist ? View.VISIBLE : View.GONE
                mainDataIsLastQuizInfoExistViewVISIBLEViewGONE = mainDataIsLastQuizInfoExist ? View.VISIBLE : View.GONE;
                // read mainData.lastQuizActivity.isLastQuizInfoExist ? View.GONE : View.VISIBLE
                mainDataIsLastQuizInfoExistViewGONEViewVISIBLE = mainDataIsLastQuizInfoExist ? View.GONE : View.VISIBLE;

                // read ((mainData.lastTestActivity.testNo) + (" | ")) + (mainData.lastTestActivity.examName)
                mainDataLastTestActivityTestNoJavaLangStringMainDataLastTestActivityExamNameJavaLangString = (mainDataLastTestActivityTestNoJavaLangString + " | ") + mainDataLastTestActivityExamNameJavaLangString;
                // read ((mainData.lastQuizActivity.quizNo) + (" | ")) + (mainData.lastQuizActivity.categoryName)
                mainDataLastQuizActivityQuizNoJavaLangStringMainDataLastQuizActivityCategoryNameJavaLangString = (mainDataLastQuizActivityQuizNoJavaLangString + " | ") + mainDataLastQuizActivityCategoryNameJavaLangString;
        }

        // Writes the computed values under the same 0x6 mask. For example, with testNo "T5" and
        // examName "Prelims", testNameText shows "T5 | Prelims". Java concatenation writes a null
        // part as the text null. With isLastTestInfoExist true, mboundView2 becomes VISIBLE and
        // mboundView5 GONE. When false, the two swap, and the quiz pair mboundView6 and
        // mboundView9 follows the same rule.
        if ((dirtyFlags & 0x6L) != 0) {
            // Sets chapterNameText from the test activity's exam category and lastQuizExamCategory
            // from the quiz activity's chapter name.
            TextViewBindingAdapter.setText(this.chapterNameText, mainDataLastTestActivityExamCategoryJavaLangString);
            TextViewBindingAdapter.setText(this.lastQuizExamCategory, mainDataLastQuizActivityChapterNameJavaLangString);
            TextViewBindingAdapter.setText(this.lastQuizHeading, mainDataLastQuizActivityQuizNoJavaLangStringMainDataLastQuizActivityCategoryNameJavaLangString);
            this.mboundView2.setVisibility(mainDataIsLastTestInfoExistViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(mainDataIsLastTestInfoExistViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(mainDataIsLastQuizInfoExistViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(mainDataIsLastQuizInfoExistViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.testNameText, mainDataLastTestActivityTestNoJavaLangStringMainDataLastTestActivityExamNameJavaLangString);
        }
        // Runs on every pass, even when only bit 0x1 was set, so the included no-internet layout
        // applies its own pending bindings.
        executeBindingsOn(noInternetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
