/*
 * Publishes the title of each newly selected tab-pager page to MainActivity.titleLive; scroll
 * events are ignored.
 */
package com.ixvoro.boost.global.ui;

import androidx.viewpager.widget.ViewPager;

import app.ui.handlers.MainPagerAdapter;

import app.attribution.TitledValue;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainPagerAdapter adapter;

    @Override
    public final void onPageScrollStateChanged(int i) {

    }

    @Override
    public final void onPageScrolled(int i, float v, int pixels) {

    }

    @Override
    public final void onPageSelected(int pos) {
        MainActivity.Companion instance = MainActivity.companion;
        int title = ((TitledValue) adapter.getItem(pos)).getTitle();
        MainActivity.titleLive.setValue(title);
    }

    public PageChangeListener(MainPagerAdapter adapter) {
        this.adapter = adapter;
    }
}
