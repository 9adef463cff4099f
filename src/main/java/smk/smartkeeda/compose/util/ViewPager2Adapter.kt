/*
 * Backs a ViewPager2 with fragments added in order, each with a title that serves as its lookup
 * key. addFragment grows both lists together, so an index in one matches the other.
 */
package smk.smartkeeda.compose.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    var mFragmentList: ArrayList<Fragment> = ArrayList()
    var mFragmentTitle: ArrayList<String> = ArrayList()

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitle.add(title)
    }

    fun isFragmentInitialized(title: String): Boolean {
        return mFragmentTitle.contains(title)
    }

    /**
     * Returns -1 when the title was never added, and with duplicate titles the first match wins.
     */
    fun getFragmentPosition(title: String): Int {
        return mFragmentTitle.indexOf(title)
    }
}
