package com.telsafen.video;

import lazy.LazyValue;

import android.app.Application;
import android.os.Handler;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import config.ConfigProvider;

import ad.RewardAdManager;

public final class MyApplication extends Application {

    public static final String APP_ID = "YOUR_UMENG_APPKEY";
    public static final String CHANNEL_ID = "10000";


    /**
     * Assigned first thing in onCreate, so it is null until the application has been created.
     */
    public static MyApplication instance;

    public static final LazyValue<Handler> mainHandler = new LazyValue<>(ConfigProvider.instance);

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before any SDK setup, so code that runs during the calls below can already reach it.
        instance = this;
        // Touching the field makes sure the ad manager class is initialized
        Object adManager = RewardAdManager.lock;
        KsAdSDK.init(this, new SdkConfig.Builder().appId("YOUR_KS_APP_ID").showNotification(true).debug(false).build());
        // preInit runs before init, and both use the same app key and channel constants.
        UMConfigure.preInit(this, APP_ID, CHANNEL_ID);
        UMConfigure.init(this, APP_ID, CHANNEL_ID, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

}
