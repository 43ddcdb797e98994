package com.kwai.adclient.kscommerciallogger;

import com.kwai.adclient.kscommerciallogger.model.LogEvent;
import com.kwai.adclient.kscommerciallogger.sink.LogSink;
import com.kwai.adclient.kscommerciallogger.sink.LogWriter;

import org.json.JSONObject;

/**
 * Process-wide logger reached through getInstance. It does nothing useful until configure supplies
 * a writer.
 */
public final class CommercialLogger {
    private LogSink logSink;
    private LogWriter logWriter;
    private JSONObject extra;
    private boolean isDebug = false;
    private boolean enabled = false;

    private CommercialLogger() {
    }

    /**
     * Replaces all five settings at once. Passing a null writer makes later log calls write
     * nothing.
     */
    public final void configure(LogSink logSink, LogWriter logWriter, JSONObject extra, boolean isDebug, boolean enabled) {
        this.logSink = logSink;
        this.logWriter = logWriter;
        this.extra = extra;
        this.isDebug = isDebug;
        this.enabled = enabled;
    }

    public CommercialLogger(byte unused) {
        this();
    }

    /**
     * A null event is ignored. Otherwise the event's tag and its toString text go to the writer,
     * but only when a writer is set.
     */
    public final void log(LogEvent logEvent) {
        if (logEvent == null) {
            return;
        }
        prepare(logEvent);
        if (this.logWriter != null) {
            this.logWriter.write(logEvent.getTag(), logEvent.toString());
        }
    }

    public static CommercialLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The checks on message body and extra params run only while a sink is configured.
     */
    private void prepare(LogEvent logEvent) {
        if (this.logSink != null) {
            if (logEvent.getType() != null) {
                String value = logEvent.getType().value;
            }
            if (logEvent.getSubType() != null) {
                logEvent.getSubType().getValue();
            }
            logEvent.getMessage();
            LogUtils.check(logEvent.getMessageBody());
            LogUtils.check(logEvent.getExtraParams());
        }
    }

    public final JSONObject getExtra() {
        return this.extra;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isDebug() {
        return this.isDebug;
    }

    public static final class InstanceHolder {
        private static CommercialLogger instance;

        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        public static CommercialLogger getInstance() {
            if (instance == null) {
                instance = new CommercialLogger((byte) 0);
            }
            return instance;
        }
    }
}
