package app.splash;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragment.BaseBindingFragment;
import runtime.Host;

/**
 * The pages of the main screen, one fragment each.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
    private final BaseBindingFragment[] fragments;

    public TabPagerAdapter(BaseBindingFragment[] fragments, Host host) {
        super(host.fragmentManager, host.lifecycle);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
