package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONException;
import org.json.JSONObject;

/** One commercial log event; toString gives it as JSON text. */
public final class LogEvent {
    private final String tag;
    private final Type type;
    private final SubType subType;
    private final String message;
    private final String messageBody;
    private final String extraParams;

    /** messageBody and extraParams are JSON object texts, or null. */
    public LogEvent(String tag, Type type, SubType subType, String message, String messageBody, String extraParams) {
        this.tag = tag;
        this.type = type;
        this.subType = subType;
        this.message = message;
        this.messageBody = messageBody;
        this.extraParams = extraParams;
    }

    public String getTag() {
        return tag;
    }

    public Type getType() {
        return type;
    }

    public SubType getSubType() {
        return subType;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getExtraParams() {
        return extraParams;
    }

    /** All fields as one JSON object; null fields are left out. */
    @Override
    public String toString() {
        try {
            return new JSONObject()
                    .put("tag", tag)
                    .put("type", type == null ? null : type.value)
                    .put("sub_type", subType == null ? null : subType.getValue())
                    .put("message", message)
                    .put("message_body", messageBody)
                    .put("extra_params", extraParams)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The event's kind. */
    public static final class Type {
        public final String value;

        public Type(String value) {
            this.value = value;
        }
    }

    /** The event's kind within its Type. */
    public static final class SubType {
        private final String value;

        public SubType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
