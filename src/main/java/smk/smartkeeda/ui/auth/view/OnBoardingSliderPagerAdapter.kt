/*
 * Supplies the three onboarding slides to a ViewPager, building each page from parallel arrays of
 * images, titles and messages indexed by position. Each page's root view also serves as the
 * pager's key object, which isViewFromObject compares and destroyItem removes.
 */
package smk.smartkeeda.ui.auth.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import smk.smartkeeda.R
import smk.smartkeeda.databinding.CustomSlideOnboardLayoutBinding

class OnBoardingSliderPagerAdapter(private val context: Context) : PagerAdapter() {

    private val slideImages = arrayOf(
        R.drawable.vec_onboard_practice,
        R.drawable.vec_onboard_mock,
        R.drawable.vec_onboard_pdfs
    )
    /**
     * Strings are resolved once from the constructor's context. All three arrays must stay the
     * same length, since getCount reads only slideImages and a shorter text array would overflow
     * at the last position.
     */
    private val slideTextFirst = arrayOf(
        context.getString(R.string.first_onboard_title),
        context.getString(R.string.second_onboard_title),
        context.getString(R.string.third_onboard_title)

    )
    private val slideTextSecond = arrayOf(
        context.getString(R.string.first_onboard_message),
        context.getString(R.string.second_onboard_message),
        context.getString(R.string.third_onboard_message)

    )


    override fun getCount(): Int {
        return slideImages.size
    }


    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<CustomSlideOnboardLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.custom_slide_onboard_layout, container, false
        )
        binding.sliderImageView.setImageResource(slideImages[position])
        binding.sliderTextViewFirst.text = slideTextFirst[position]
        binding.sliderTextViewSecond.text = slideTextSecond[position]
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast assumes the slide layout's root is a ConstraintLayout; any other root type
        // throws here.
        container.removeView(`object` as ConstraintLayout)
    }
}
