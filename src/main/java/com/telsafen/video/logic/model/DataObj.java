package com.telsafen.video.logic.model;

import check.Preconditions;

/**
 * Payload carried inside ConfObj. The getters return the raw underscore-named fields.
 */
public final class DataObj {
    private String video_id;
    private String jj_start;
    private String online_package_configuration;

    public final String getOnlinePackageConfiguration() {
        return online_package_configuration;
    }

    public final String getJjStart() {
        return jj_start;
    }

    public final String getVideoId() {
        return video_id;
    }

    @Override
    public final String toString() {
        return "DataObj(jj_start=" + jj_start + ", online_package_configuration=" + online_package_configuration + ", video_id=" + video_id + ')';
    }

    /**
     * Hashes jj_start, then online_package_configuration, then video_id, and all three must be
     * non-null. With hashes a, b and c the result is (a*31 + b)*31 + c.
     */
    @Override
    public final int hashCode() {
        int result = jj_start.hashCode();
        result = result * 31 + online_package_configuration.hashCode();
        return result * 31 + video_id.hashCode();
    }

    /**
     * Compares the same three fields that hashCode uses, so equal objects hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DataObj)) {
            return false;
        } else {
            DataObj other = (DataObj)obj;
            if (!Preconditions.areEqual(jj_start, other.jj_start)) {
                return false;
            } else if (!Preconditions.areEqual(online_package_configuration, other.online_package_configuration)) {
                return false;
            } else {
                return Preconditions.areEqual(video_id, other.video_id);
            }
        }
    }
}
