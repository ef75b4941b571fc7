/*
 * Supplies ViewPager pages from a list of WrapperMvpFragment and records the page the pager last
 * made primary, so getCurrentFragment can return it. setList swaps the whole list, and
 * getItemPosition makes the pager rebuild every page after the swap.
 */
package com.ixmelin.bh.basic.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.ixmelin.wrapper.base.view.WrapperMvpFragment;

import java.util.List;

public class CommonTabAdapter extends FragmentPagerAdapter {

    private List<WrapperMvpFragment> list;
    /**
     * This field is updated only in setPrimaryItem. Until that runs it stays 0, so
     * getCurrentFragment returns the first fragment.
     */
    private int position;
    private FragmentManager fm;

    public CommonTabAdapter(FragmentManager fm, List<WrapperMvpFragment> list) {
        super(fm);
        this.fm = fm;
        this.list = list;
    }

    public WrapperMvpFragment getCurrentFragment() {
        return list.get(position);
    }

    public void setList(List<WrapperMvpFragment> list) {
        // The old fragments are removed and the removal is executed at once, before the new list
        // is installed. Without this, FragmentPagerAdapter would find the stale fragments by tag
        // and reuse them for the new pages.
        if (this.list != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            for (Fragment fragment : this.list) {
                transaction.remove(fragment);
            }
            transaction.commit();
            fm.executePendingTransactions();
        }
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        this.position = position;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so the list
        // set by setList actually appears.
        return POSITION_NONE;
    }
}
