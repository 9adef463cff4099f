/*
 * Serves a ViewPager from fragments and titles added in order, keeping both lists index-aligned so
 * that titles act as page labels and lookup keys. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes
 * only the visible page's fragment.
 */
package smk.smartkeeda.compose.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(manager: FragmentManager) :
    FragmentPagerAdapter(
        manager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

    var mFragmentList: ArrayList<Fragment> = ArrayList()
    var mFragmentTitle: ArrayList<String> = ArrayList()
    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitle[position]
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]

    }

    override fun getCount(): Int {
        return mFragmentList.size

    }

    fun addFragment(fragment: Fragment, title: String): Int {
        mFragmentList.add(fragment)
        mFragmentTitle.add(title)
        // Returns the new page's index, e.g. 0 after the first call and 2 after the third.
        return mFragmentList.size - 1
    }

    fun isFragmentInitialized(title: String): Boolean {
        return mFragmentTitle.contains(title)
    }

    fun getFragmentPosition(title: String): Int {
        return mFragmentTitle.indexOf(title)
    }
}
