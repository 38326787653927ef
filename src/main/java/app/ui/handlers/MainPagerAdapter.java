package app.ui.handlers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q_2;

import app.batterysaver.BatterySaverFragment;

import collectionutil.ArrayWrapperIterator;
import firsttab.FirstTabFragment;
import fourthtab.FourthTabFragment;
import tabs.TabPage;
import thirdtab.ThirdTabFragment;

import java.util.ArrayList;

/**
 * Holds the four main tabs in a fixed order, and positions 0 to 3 map to that order. Reordering
 * the array changes which tab each index shows.
 */
public final class MainPagerAdapter extends q_2 {

    public final ArrayList<TabPage> fragments;

    @Override
    public final void d() {
    }

    @Override
    public final int c() {
        return this.fragments.size();
    }

    @Override
    public final Fragment k(int i) {
        // Each TabPage is expected to be a Fragment; the cast fails otherwise.
        return (Fragment) this.fragments.get(i);
    }

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(
                fragmentManager,
                1
        );
        // The fragments are created once here and reused for the adapter's whole lifetime.
        TabPage[] fragmentArr = new TabPage[4];

        fragmentArr[0] = new FirstTabFragment();
        fragmentArr[1] = new BatterySaverFragment();
        fragmentArr[2] = new ThirdTabFragment();
        fragmentArr[3] = new FourthTabFragment();
        this.fragments = new ArrayList<>(
                new ArrayWrapperIterator(
                        fragmentArr,
                        true
                )
        );
    }
}
