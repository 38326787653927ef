/*
 * Supplies the main tab pager with four fragments that are created once in the constructor. List
 * order is page order, and the page count is the list's size.
 */
package app.ui.handlers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.batterysaver.BatterySaverFragment;

import firsttab.FirstTabFragment;
import fourthtab.FourthTabFragment;
import thirdtab.ThirdTabFragment;

import java.util.ArrayList;
import java.util.Arrays;

import app.attribution.TitledValue;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<TitledValue> fragments;

    /**
     * The empty body means calls to this never reach the base adapter's change notification.
     */
    @Override
    public final void notifyDataSetChanged() {
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        // Each TitledValue is expected to be a Fragment; the cast fails otherwise.
        return (Fragment) this.fragments.get(i);
    }

    public MainPagerAdapter(FragmentManager fragmentManager) {
        // Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // page on screen is moved to the resumed state.
        super(
                fragmentManager,
                1
        );
        TitledValue[] fragmentArr = new TitledValue[4];

        fragmentArr[0] = new FirstTabFragment();
        fragmentArr[1] = new BatterySaverFragment();
        fragmentArr[2] = new ThirdTabFragment();
        fragmentArr[3] = new FourthTabFragment();
        this.fragments = new ArrayList<>(
                Arrays.asList(
                        fragmentArr
                )
        );
    }
}
