package com.telsafen.video.logic.model;

import check.Preconditions;

public final class VideoConf {
    private String name;
    private String url;
    private String package_name;
    private int status;

    public final String getUrl() {
        return url;
    }

    public final String getName() {
        return name;
    }

    public final int getStatus() {
        return status;
    }

    public final String getPackageName() {
        return package_name;
    }

    @Override
    public final String toString() {
        return "VideoConf(status=" + status + ", url=" + url + ", name=" + name + ", package_name=" + package_name + ')';
    }

    /**
     * Starts from the int status, then folds in url, name and package_name with multiplier 31. The
     * three strings must be non-null. With status 1 the second value is 1*31 + url.hashCode().
     */
    @Override
    public final int hashCode() {
        int result = status;
        result = result * 31 + url.hashCode();
        result = result * 31 + name.hashCode();
        return result * 31 + package_name.hashCode();
    }

    /**
     * status is compared first as a plain int, then the strings are compared with null-tolerant
     * checks.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof VideoConf)) {
            return false;
        } else {
            VideoConf other = (VideoConf)obj;
            if (status != other.status) {
                return false;
            } else if (!Preconditions.areEqual(url, other.url)) {
                return false;
            } else if (!Preconditions.areEqual(name, other.name)) {
                return false;
            } else {
                return Preconditions.areEqual(package_name, other.package_name);
            }
        }
    }
}
