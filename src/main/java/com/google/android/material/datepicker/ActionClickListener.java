package com.google.android.material.datepicker;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import ad.FileDownloadTask;
import ad.RewardAdManager;
import app.fragment.MineFragment;
import views.BindingUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 4, the main screen's unlock button: shows a reward video, and every third view watched
 * enters the configured app (opened when installed, else downloaded and opened). Kind 6, the mine
 * tab's clear-cache row: empties the app's cache folders and shows their new size.
 */
public final class ActionClickListener implements View.OnClickListener, Function1<Object, Unit> {
    private final int kind;
    private final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            RewardAdManager.showRewardAd((FragmentActivity) target, this);
        } else {
            MineFragment fragment = (MineFragment) target;
            Context context = fragment.requireContext();
            clear(context.getCacheDir());
            clear(context.getExternalCacheDir());
            fragment.binding.cacheSize.setText(BindingUtils.formatCacheSize(com.bumptech.glide.ContextUtils.getCacheSize(context)));
        }
    }

    @Override
    public Unit invoke(Object value) {
        if ((Integer) value % 3 == 0) {
            Context context = (Context) target;
            String packageName = com.bumptech.glide.ConfiguredApp.packageName;
            Intent launch = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch != null) {
                context.startActivity(launch);
            } else {
                FileDownloadTask.start(true);
            }
        }
        return Unit.INSTANCE;
    }

    /** Deletes what the folder holds, keeping the folder. */
    private static void clear(File folder) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children != null) {
            for (File child : children) {
                clear(child);
                child.delete();
            }
        }
    }
}
