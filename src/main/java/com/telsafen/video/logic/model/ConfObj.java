package com.telsafen.video.logic.model;

import check.Preconditions;

public final class ConfObj {
    private String msg;
    private DataObj data;

    public final DataObj getData() {
        return this.data;
    }

    @Override
    public final String toString() {
        return "ConfObj(status=" + status + ", msg=" + msg + ", data=" + data + ')';
    }

    /**
     * status, msg and data must all be non-null before hashing. equals, by contrast, accepts
     * nulls.
     */
    @Override
    public final int hashCode() {
        int result = status.hashCode();
        result = result * 31 + msg.hashCode();
        return result * 31 + data.hashCode();
    }

    /**
     * Compares status, msg and data, the same fields that hashCode combines.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ConfObj)) {
            return false;
        } else {
            ConfObj other = (ConfObj)obj;
            if (!Preconditions.areEqual(status, other.status)) {
                return false;
            } else if (!Preconditions.areEqual(msg, other.msg)) {
                return false;
            } else {
                return Preconditions.areEqual(data, other.data);
            }
        }
    }

    /**
     * Declared last but used by toString, hashCode and equals like the other fields.
     */
    private String status;
}
