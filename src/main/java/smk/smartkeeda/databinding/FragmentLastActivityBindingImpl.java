/*
 * Concrete binding for fragment_last_activity. The constructor collects the tagged views into a
 * 25-slot array, hands the publicly named ones to the superclass, keeps five more in private
 * fields, and forces a first full pass. setMainData sets flag 0x1 and requests a rebind.
 * executeBindings copies and clears mDirtyFlags under the lock; when flag 0x1 or 0x2 is set it
 * reads the model's last-test and last-quiz parts. It then writes four texts and four
 * visibilities. No observable fields are registered, so only setMainData and invalidateAll lead to
 * view updates.
 */
package smk.smartkeeda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import smk.smartkeeda.R;

public class FragmentLastActivityBindingImpl extends FragmentLastActivityBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 9 through 24; slots 0 through 8 are the views that carry
     * binding expressions and are found through their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lastTestActivityLayout, 9);
        sViewsWithIds.put(R.id.lastTestFirstLayout, 10);
        sViewsWithIds.put(R.id.lastTestIconFirst, 11);
        sViewsWithIds.put(R.id.lastTestTextFirst, 12);
        sViewsWithIds.put(R.id.secondLayout, 13);
        sViewsWithIds.put(R.id.lastTestIconSecond, 14);
        sViewsWithIds.put(R.id.lastTestTextSecond, 15);
        sViewsWithIds.put(R.id.lastTestStartButton, 16);
        sViewsWithIds.put(R.id.lastQuizActivityLayout, 17);
        sViewsWithIds.put(R.id.lastQuizFirstLayout, 18);
        sViewsWithIds.put(R.id.lastQuizListIconFirst, 19);
        sViewsWithIds.put(R.id.lastQuizListTextFirst, 20);
        sViewsWithIds.put(R.id.lastQuizSecondLayout, 21);
        sViewsWithIds.put(R.id.lastQuizListIconSecond, 22);
        sViewsWithIds.put(R.id.lastQuizListTextSecond, 23);
        sViewsWithIds.put(R.id.lastQuizStartButton, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * 25 is the slot count, covering indices 0 through 24, which is the highest slot in
     * sViewsWithIds.
     */
    public FragmentLastActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentLastActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing here is observed; each cast slot must line up with
        // the superclass parameter order, for example slot 3 goes to chapterNameText and slot 2
        // goes to testNameText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the expression views once they have been collected, so the binding's
        // lookup tags do not stay on them.
        this.chapterNameText.setTag(null);
        this.lastQuizExamCategory.setTag(null);
        this.lastQuizHeading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.testNameText.setTag(null);
        // Associates this binding with the root view so a later lookup on that view finds this
        // instance.
        setRootTag(root);
        // Runs last so that the first pass writes every view even though no variable has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, leaving only the invalidate bit 0x2; the 0x3 test in
                // executeBindings accepts it either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setMainData or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is this binding's mainData variable, the same id passed to notifyPropertyChanged.
        // Any other id returns false and changes nothing. A non-null value of another type fails
        // the cast.
        if (12 == variableId) {
            setMainData((smk.smartkeeda.ui.main.model.MainDataResponseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainData(@Nullable smk.smartkeeda.ui.main.model.MainDataResponseModel MainData) {
        // The field is written before the flag is set under the lock, so the pass that later
        // snapshots the flag reads the new value.
        this.mMainData = MainData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding for id 12 before scheduling the rebind that
        // actually updates the views.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable local fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and resets the flags under the lock, so a setMainData that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so every value below comes from the same model even if setMainData
        // runs concurrently.
        smk.smartkeeda.ui.main.model.MainDataResponseModel mainData = mMainData;
        // These defaults stand when the model or one of its parts is null: texts stay null and
        // both existence flags stay false.
        java.lang.String lastTestActivitygetTestNo = null;
        int lastQuizFirstgetIsLastQuizInfoExistBooleanViewVISIBLEViewGONE = 0;
        java.lang.String lastQuizFirstgetQuizNo = null;
        java.lang.String lastTestActivitygetTestNoStringLastTestActivitygetExamName = null;
        java.lang.String lastTestActivitygetExamCategory = null;
        java.lang.String lastQuizFirstgetCategoryName = null;
        smk.smartkeeda.ui.main.model.LastTestActivityDataResponse lastTestActivity = null;
        int lastTestActivitygetIsLastTestInfoExistBooleanViewVISIBLEViewGONE = 0;
        java.lang.String lastTestActivitygetExamName = null;
        int lastTestActivitygetIsLastTestInfoExistBooleanViewGONEViewVISIBLE = 0;
        smk.smartkeeda.ui.quiz.model.quizzes.Quiz lastQuizFirst = null;
        boolean lastTestActivitygetIsLastTestInfoExist = false;
        int lastQuizFirstgetIsLastQuizInfoExistBooleanViewGONEViewVISIBLE = 0;
        boolean lastQuizFirstgetIsLastQuizInfoExist = false;
        java.lang.String lastQuizFirstgetQuizNoStringLastQuizFirstgetCategoryName = null;
        java.lang.String lastQuizFirstgetChapterName = null;

        // 0x3 covers both flags this binding uses, so any pending change leads into this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both parts null, which falls through to the defaults.
                if (mainData != null) {
                    // read mainData.lastTestActivity
                    lastTestActivity = mainData.getLastTestActivity();
                    // read mainData.lastQuizActivity
                    lastQuizFirst = mainData.getLastQuizActivity();
                }


                if (lastTestActivity != null) {
                    // read lastTestActivity.testNo
                    lastTestActivitygetTestNo = lastTestActivity.getTestNo();
                    // read lastTestActivity.isLastTestInfoExist
                    lastTestActivitygetIsLastTestInfoExist = lastTestActivity.getIsLastTestInfoExist();
                    // read lastTestActivity.examCategory
                    lastTestActivitygetExamCategory = lastTestActivity.getExamCategory();
                    // read lastTestActivity.examName
                    lastTestActivitygetExamName = lastTestActivity.getExamName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(lastTestActivitygetIsLastTestInfoExist) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }


            // Example: when isLastTestInfoExist is true, mboundView1 becomes VISIBLE and
            // mboundView4 becomes GONE. When it is false, or when lastTestActivity is null, the
            // two are swapped.
            lastTestActivitygetIsLastTestInfoExistBooleanViewGONEViewVISIBLE = ((lastTestActivitygetIsLastTestInfoExist) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            lastTestActivitygetIsLastTestInfoExistBooleanViewVISIBLEViewGONE = ((lastTestActivitygetIsLastTestInfoExist) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // Quiz values are read only from a non-null quiz; otherwise the flag stays false
                // and the strings stay null.
                if (lastQuizFirst != null) {
                    // read lastQuizFirst.isLastQuizInfoExist
                    lastQuizFirstgetIsLastQuizInfoExist = lastQuizFirst.getIsLastQuizInfoExist();
                    // read lastQuizFirst.chapterName
                    lastQuizFirstgetChapterName = lastQuizFirst.getChapterName();
                    // read lastQuizFirst.quizNo
                    lastQuizFirstgetQuizNo = lastQuizFirst.getQuizNo();
                    // read lastQuizFirst.categoryName
                    lastQuizFirstgetCategoryName = lastQuizFirst.getCategoryName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(lastQuizFirstgetIsLastQuizInfoExist) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            lastQuizFirstgetIsLastQuizInfoExistBooleanViewGONEViewVISIBLE = ((lastQuizFirstgetIsLastQuizInfoExist) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Example: quizNo "12" and categoryName "Reasoning" give "12 | Reasoning"; Java
            // concatenation renders a null part as the text null.
            lastQuizFirstgetQuizNoStringLastQuizFirstgetCategoryName = (((lastQuizFirstgetQuizNo) + (" | ")) + (lastQuizFirstgetCategoryName));
            lastQuizFirstgetIsLastQuizInfoExistBooleanViewVISIBLEViewGONE = ((lastQuizFirstgetIsLastQuizInfoExist) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Built the same way from the test number and exam name; for example "3" and "Bank"
            // give "3 | Bank".
            lastTestActivitygetTestNoStringLastTestActivitygetExamName = (((lastTestActivitygetTestNo) + (" | ")) + (lastTestActivitygetExamName));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // chapterNameText receives the last test's exam category, and lastQuizExamCategory
            // receives the quiz's chapter name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterNameText, lastTestActivitygetExamCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastQuizExamCategory, lastQuizFirstgetChapterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastQuizHeading, lastQuizFirstgetQuizNoStringLastQuizFirstgetCategoryName);
            // The paired views always get opposite states, so exactly one of each pair is shown
            // after a pass.
            this.mboundView1.setVisibility(lastTestActivitygetIsLastTestInfoExistBooleanViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(lastTestActivitygetIsLastTestInfoExistBooleanViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(lastQuizFirstgetIsLastQuizInfoExistBooleanViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(lastQuizFirstgetIsLastQuizInfoExistBooleanViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testNameText, lastTestActivitygetTestNoStringLastTestActivitygetExamName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainData
        flag 1 (0x2L): null
    flag mapping end*/
}
