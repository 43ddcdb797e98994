package app.common;

import android.content.Context;

import com.telsafen.video.MyApplication;

public class App2 {
    /** The application Context of the running app. */
    public static Context getContext() {
        return MyApplication.instance.getApplicationContext();
    }
}
