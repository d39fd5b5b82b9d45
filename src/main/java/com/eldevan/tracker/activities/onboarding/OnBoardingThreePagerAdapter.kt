/*
 * Feeds a ViewPager four onboarding pages in the same order as the four-page adapter, with the ad
 * page at index 2. Each fragment is built once, when this adapter is created.
 */
package com.eldevan.tracker.activities.onboarding

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.eldevan.tracker.fragments.BaseFragment

class OnBoardingThreePagerAdapter(val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {
    private val TAG = "OnboardingPagerAdapter12"

    private val threeFragmentList: List<BaseFragment> = listOf(
        OnboardingScreen1Fragment(),
        OnboardingScreen2Fragment(),
        NativeFullSrcFragment(),
        OnboardingScreen3Fragment()
    )

    /**
     * Returns the stored instances, so any position past index 3 throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        return threeFragmentList[position]
    }

    override fun getCount(): Int {
        return threeFragmentList.size
    }

}
