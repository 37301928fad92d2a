package app.main.jobs;

import androidx.fragment.app.y0_2;
import androidx.lifecycle.s_2;

import java.util.ArrayList;
import java.util.List;

import z1.f_2;

public final class TabPagerAdapter extends f_2 {
    public List fragments;

    public TabPagerAdapter(y0_2 fragmentManager, s_2 lifecycle) {
        super(fragmentManager, lifecycle);

        this.fragments = new ArrayList<>();
    }

    @Override
    public final int a() {
        return this.fragments.size();
    }
}
