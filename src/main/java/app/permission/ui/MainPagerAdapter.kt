/*
 * Builds the pager's pages once, at construction. DangerousPermissionsFragment always comes first.
 * SelfStartingAppFragment is added second only when AutoStartPermissions.hasAutoStartPermission()
 * returns true, so the pager has one or two pages and positions map directly onto fragments.
 */
package app.permission.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.permission.DangerousPermissionsFragment
import app.ui.permission.SelfStartingAppFragment
import app.util3.AutoStartPermissions

class MainPagerAdapter(fm: FragmentManager , lifecycle: Lifecycle) : FragmentStateAdapter(fm , lifecycle){

    val fragments = mutableListOf<Fragment>()

    init {
        fragments.add(DangerousPermissionsFragment())
        if(AutoStartPermissions.hasAutoStartPermission()){
            fragments.add(SelfStartingAppFragment())
        }
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
