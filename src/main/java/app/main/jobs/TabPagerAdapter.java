/*
 * ViewPager2 adapter whose pages are the fragments held in the public items list, in list order.
 */
package app.main.jobs;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public List<Fragment> items;

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);

        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance, not a new one; a position outside items throws
        // IndexOutOfBoundsException.
        return this.items.get(position);
    }

    public void notifyItemsChanged() {
        // After editing items, call this so the pager rereads the count and the pages.
        notifyDataSetChanged();
    }
}
