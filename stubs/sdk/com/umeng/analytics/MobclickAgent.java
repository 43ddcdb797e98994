// Stand-in for the analytics SDK's page collection: it keeps the mode and collects nothing.
package com.umeng.analytics;

public final class MobclickAgent {
    public static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public enum PageMode {
        AUTO, MANUAL
    }
}
