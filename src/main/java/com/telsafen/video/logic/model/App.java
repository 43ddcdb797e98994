package com.telsafen.video.logic.model;

import androidx.recyclerview.widget.EqualityItemCallback;

import check.Preconditions;

/**
 * Entry for a downloadable app. Only status changes after construction, and markInstalled moves it
 * from STATUS_DOWNLOAD to STATUS_INSTALL.
 */
public final class App {
    private final String downloadUrl;
    private final String iconUrl;
    private final int id;
    private final String name;
    private int status;
    private final String summary;

    public App(int id, String name, String iconUrl, String downloadUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        // This constructor always leaves summary null, so equals and hashCode treat it as
        // nullable.
        this.summary = null;
        this.downloadUrl = downloadUrl;
        this.status = STATUS_DOWNLOAD;
    }


    public static final EqualityItemCallback getDIFF_CALLBACK() {
        return DIFF_CALLBACK;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final int getStatus() {
        return status;
    }

    public final String getSummary() {
        return summary;
    }

    public final void markInstalled() {
        status = STATUS_INSTALL;
    }

    /**
     * Every field takes part, including status. The same app before and after markInstalled is
     * therefore unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof App)) {
            return false;
        } else {
            App app = (App) obj;
            if (id != app.id) {
                return false;
            } else if (!Preconditions.areEqual(name, app.name)) {
                return false;
            } else if (!Preconditions.areEqual(iconUrl, app.iconUrl)) {
                return false;
            } else if (!Preconditions.areEqual(summary, app.summary)) {
                return false;
            } else if (!Preconditions.areEqual(downloadUrl, app.downloadUrl)) {
                return false;
            } else {
                return status == app.status;
            }
        }
    }

    /**
     * Folds the fields in with multiplier 31. name and iconUrl must be non-null here. For id 2 the
     * running value starts at 2 and then becomes 2*31 + name.hashCode().
     */
    @Override
    public final int hashCode() {
        int result = id;
        result = result * 31 + name.hashCode();
        result = result * 31 + iconUrl.hashCode();
        int shifted = result * 31;
        String value = summary;
        result = (shifted + (value == null ? 0 : value.hashCode())) * 31;
        value = downloadUrl;
        // Null summary or downloadUrl adds 0. status is added last, so an installed app hashes
        // differently, which matches equals.
        return (result + (value == null ? 0 : value.hashCode())) * 31 + status;
    }

    @Override
    public final String toString() {
        return "App(id=" + id + ", name=" + name + ", iconUrl=" + iconUrl + ", summary=" + summary + ", downloadUrl=" + downloadUrl + ", status=" + status + ')';
    }


    /**
     * New objects start at STATUS_DOWNLOAD.
     */
    public static final int STATUS_DOWNLOAD = 0;
    public static final int STATUS_INSTALL = 1;

    public static final Companion Companion = new Companion();

    private static final EqualityItemCallback DIFF_CALLBACK = new EqualityItemCallback() {};

    public static final class Companion {
    }
}
