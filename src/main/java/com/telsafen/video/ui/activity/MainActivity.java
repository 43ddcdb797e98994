package com.telsafen.video.ui.activity;

import compat.InsetsListener;
import compat.PermissionRequester;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.Toasts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.MoveToBackCallback;
import androidx.viewpager2.widget.ViewPager2;

import app.fragment.BaseBindingFragment;
import app.fragment.MineFragment;
import app.fragment.RecomFragment;
import app.fragment.SwipeScreen;
import runtime.Host;
import app.splash.BaseBindingActivity;
import app.splash.TabClickListener;
import app.splash.TabPagerAdapter;
import app.splash.UpdateClickListener;
import app.view.tree.ViewGroupLambda;
import tree.ViewHelper;

import collection.IndexedView;

import com.almanac.android.R;
import com.google.android.material.datepicker.ActionClickListener;

import check.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;

import binding.ViewBinding;
import binding.ViewBindings;

import databinding.ActivityMainBinding;

import ad.AppPrefs;

/**
 * Hosts three tabs: video, swipe and mine. Each navigation bar child selects the tab at its own
 * position.
 */
public final class MainActivity extends BaseBindingActivity {

    public static final int DEFAULT_TAB = 0;
    public int currentTab;

    /**
     * Same checked-lookup pattern as the other activities. unlockImage must exist but is not
     * stored in the binding.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id = R.id.mask;
        ConstraintLayout mask = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mask);
        if (mask != null) {
            id = R.id.navigationBar;
            LinearLayout navigationBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.navigationBar);
            if (navigationBar != null) {
                id = R.id.unlockButton;
                ImageView unlockButton = (ImageView) ViewBindings.findChildViewById(view, R.id.unlockButton);
                if (unlockButton != null) {
                    id = R.id.unlockImage;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.unlockImage) != null) {
                        id = R.id.viewPager2;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager2);
                        if (viewPager != null) {
                            return new ActivityMainBinding((ConstraintLayout) view, mask, navigationBar, unlockButton, viewPager);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
    }




    @Override
    public final void initListeners() {
        ViewPager2 viewPager = ((ActivityMainBinding) getBinding()).viewPager;
        // Swiping is off, so pages change only through setCurrentItem, which selectTab calls.
        viewPager.setUserInputEnabled(false);   // 不能滑动
        BaseBindingFragment[] fragments = {new RecomFragment(), new SwipeScreen(), new MineFragment()};
        // A limit of 2 keeps all three fragments alive, because the middle page's neighbours cover
        // the whole list.
        viewPager.setOffscreenPageLimit(2);    // 预加载全部
        Host host = (Host) contextProvider.getValue();
        viewPager.setAdapter(new TabPagerAdapter(fragments, host));
        ActivityMainBinding rootBinding = (ActivityMainBinding) getBinding();
        InsetsListener insetsListener = new InsetsListener(3, this);
        ViewHelper.setInsetsListener(rootBinding.root, insetsListener);

        ((ActivityMainBinding) getBinding()).mask.setOnClickListener(new UpdateClickListener(0));

        ((ActivityMainBinding) getBinding()).unlockButton.setOnClickListener(new ActionClickListener(4, this));

        LinearLayout navigationBar = ((ActivityMainBinding) getBinding()).navigationBar;
        Preconditions.checkNotNullExpressionValue(navigationBar, "binding.navigationBar");
        // Bar children get listeners by index, so their order must match the fragments array.
        ViewGroupLambda children = new ViewGroupLambda(0, navigationBar);
        for (Iterator iterator = new ViewGroupLambda(children).iterator(); iterator.hasNext();) {
            IndexedView item = (IndexedView) iterator.next();
            int index = item.index;
            ((View) item.view).setOnClickListener(new TabClickListener(this, index));
        }

        getOnBackPressedDispatcher().addCallback(this, new MoveToBackCallback(this));
        ((ActivityMainBinding) getBinding()).viewPager.setCurrentItem(1);
        ((ActivityMainBinding) getBinding()).navigationBar.getChildAt(1).setSelected(true);
        // Starts on tab 1. currentTab must agree with the selected pager item and bar child, or
        // selectTab would deselect the wrong child.
        currentTab = 1;
        // 请求权限
        ArrayList<String> perms = new ArrayList<>();
        // Storage permissions are requested only below Q, and notification permission only from
        // TIRAMISU. On API 29 to 32 the list stays empty and no request is made.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.Q) {
            perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            perms.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        if (!perms.isEmpty()) {
            PermissionRequester.request(this, perms.toArray(new String[0]), 0);
        }
    }

    /**
     * Does nothing when the index is already current. Otherwise it deselects the old bar child
     * before selecting the new one.
     */
    public final void selectTab(int index) {
        if (currentTab != index) {
            ((ActivityMainBinding) getBinding()).viewPager.setCurrentItem(index);
            ((ActivityMainBinding) getBinding()).navigationBar.getChildAt(currentTab).setSelected(false);
            ((ActivityMainBinding) getBinding()).navigationBar.getChildAt(index).setSelected(true);
            if (index == 0) { // 第一个tab无需遮罩，其他所有tab打开都遮罩
                ((ActivityMainBinding) getBinding()).mask.setVisibility(View.GONE);
            } else {
                // watched_times counts as 0 when it has never been stored.
                int watchedTimes = AppPrefs.getPreferences().getInt("watched_times", 0);
                String text;
                if (watchedTimes == 0) {
                    text = "\u5e94\u7248\u6743\u65b9\u8981\u6c42\uff0c\u9700\u8981\u89c2\u770b\u89c6\u9891\u89e3\u9501\u540e\u624d\u80fd\u89c2\u770b\u5168\u90e8\u5185\u5bb9";
                } else {
                    // The remaining count cycles through 3 and is never 0. watchedTimes 1 gives 2,
                    // 2 gives 1, 3 gives 3 and 4 gives 2.
                    text = "\u518d\u89c2\u770b" + (3 - watchedTimes % 3) + "\u6b21\u5373\u53ef\u8fdb\u5165\u5e94\u7528";
                    Preconditions.checkNotNullParameter(text, "text");
                }
                Toasts.show(text, Toast.LENGTH_SHORT);
                // The mask appears only when leaving tab 0. Moving between other tabs leaves its
                // visibility unchanged.
                if (currentTab == 0) { // 从打开第一个tab转来时，才显示遮罩
                    ((ActivityMainBinding) getBinding()).mask.setVisibility(View.VISIBLE);
                }
            }
            // Updated last, because the steps above still need the previous tab.
            currentTab = index;
        }
    }

}
