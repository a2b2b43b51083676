/*
 * Serves a caller-supplied fragment list to a ViewPager2, and each position indexes straight into
 * that list. addFragments appends, so repeated calls add to the pages already there rather than
 * replacing them.
 */
package app.permission.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var fragments= ArrayList<Fragment>()
    fun addFragments(fragments: ArrayList<Fragment>){
        this.fragments.addAll(fragments)
    }
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
