/*
 * Gives a view pager ten InfoFragment pages with indices 0 through 9.
 */
package onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

public final class InfoPagerAdapter extends FragmentPagerAdapter {
   public final List<InfoFragment> fragments;


    public InfoPagerAdapter(FragmentManager fm) {
        // Behavior 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT mode.
        super(fm, 0);
        InfoFragment.Factory factory = InfoFragment.FACTORY;
        // Each page's index equals its list position, so position n shows page n; the ten
        // fragments are created once here and returned again by getItem.
        InfoFragment[] pages = new InfoFragment[]{factory.newInstance(0), factory.newInstance(1), factory.newInstance(2), factory.newInstance(3), factory.newInstance(4), factory.newInstance(5), factory.newInstance(6), factory.newInstance(7), factory.newInstance(8), factory.newInstance(9)};
        // Arrays.asList gives a fixed-size list, so getCount stays 10.
        this.fragments = Arrays.asList(pages);
    }

   @Override
   public final int getCount() {
      return this.fragments.size();
   }

   @Override
   public final Fragment getItem(int position) {
      // Position must be below getCount(), or List.get throws IndexOutOfBoundsException.
      return this.fragments.get(position);
   }
}
