/*
 * Shows a supplier's detail page as three swipeable tabs: Overview, Menu and Review. The tab strip
 * and the ViewPager each listen to the other, so tapping a tab changes the page and swiping a page
 * moves the tab highlight. The pager's adapter makes one fragment per tab position, and the page
 * count comes from the number of tabs added. Back and the up arrow both close the page with a
 * slide to the right.
 */
package com.bellenor.SanimarkLite.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.fragment.MenuFragment;
import com.bellenor.SanimarkLite.fragment.OverviewFragment;
import com.bellenor.SanimarkLite.fragment.ReviewFragment;

public class SupplierDetailedPageActivity extends AppCompatActivity {

    private TabLayout supplier_tab_layout;
    private ViewPager supplier_viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_detailed_page);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getText(R.string.supplier_actionbar_title));
        // The layout is the provider dashboard's too (SupplierLeadsActivity); its bottom bar is not this page's
        findViewById(R.id.bottomNavigationLayout).setVisibility(View.GONE);

        supplier_tab_layout = (TabLayout) findViewById(R.id.supplier_tab_layout);
        // The tabs are added in the order the adapter's positions expect: 0 is Overview, 1 is Menu
        // and 2 is Review.
        supplier_tab_layout.addTab(supplier_tab_layout.newTab().setText(getResources().getString(R.string.overview)));
        supplier_tab_layout.addTab(supplier_tab_layout.newTab().setText(getResources().getString(R.string.menu)));
        supplier_tab_layout.addTab(supplier_tab_layout.newTab().setText(getResources().getString(R.string.review)));
        supplier_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);

        supplier_viewPager = (ViewPager) findViewById(R.id.supplier_viewPager);
        // The page count is taken from the tab strip after all three tabs are added, so it is 3.
        // Creating the adapter before the tabs are added would give a count of 0.
        SupplierPagerAdapter friendsadapter = new SupplierPagerAdapter(getSupportFragmentManager(), supplier_tab_layout.getTabCount());
        supplier_viewPager.setAdapter(friendsadapter);
        // Swiping the pager moves the selected tab to match the new page.
        supplier_viewPager.addOnPageChangeListener(new
                TabLayout.TabLayoutOnPageChangeListener(supplier_tab_layout));
        // Tapping a tab moves the pager to that tab's position; the other two callbacks have
        // nothing to do.
        supplier_tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                supplier_viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isResult;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Handled through onBackPressed so the up arrow gets the same slide animation as
                // the back button.
                onBackPressed();
                isResult = true;
                break;

            default:
                isResult = super.onOptionsItemSelected(item);
                break;
        }
        return isResult;
    }

    /**
     * Creates each page's fragment on demand from its position. The count is whatever the activity
     * passes in, so it must not be larger than the number of cases getItem handles.
     */
    private class SupplierPagerAdapter extends FragmentStatePagerAdapter {
        private final int mNumOfTabs;

        public SupplierPagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int pos) {
            Fragment fragment;
            switch (pos) {
                case 0:
                    fragment = new OverviewFragment();
                    break;

                case 1:
                    fragment = new MenuFragment();
                    break;

                case 2:
                    fragment = new ReviewFragment();
                    break;

                // Only a position of 3 or more reaches this case, which happens only if the tab
                // count grows beyond the three cases above.
                default:
                    fragment = null;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Returns the tab count given at construction; it is fixed for the life of the
            // adapter.
            return mNumOfTabs;
        }
    }
}
