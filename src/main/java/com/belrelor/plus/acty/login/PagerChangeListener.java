/*
 * Copies the login banner pager's selected page into the app-wide bannerIndex. Only selection
 * matters, so the scroll callbacks stay empty.
 */
package com.belrelor.plus.acty.login;

import androidx.viewpager.widget.ViewPager;

import com.belrelor.plus.common.HppApplication;

/** Keeps the banner shown (bannerIndex), so the carousel starts there next time. */
class PagerChangeListener implements ViewPager.OnPageChangeListener {
    private final LoginActivity activity;

    PagerChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int count = HppApplication.getInstance().getBannerCount();
        if (count > 0) {
            // Folds the pager position into range, so position 7 with 3 banners gives index 1.
            // With no banners the index is left as it is.
            HppApplication.getInstance().bannerIndex = position % count;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
