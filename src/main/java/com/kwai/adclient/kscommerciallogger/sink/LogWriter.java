package com.kwai.adclient.kscommerciallogger.sink;

/** Receives each logged event's tag and text. */
public interface LogWriter {
    void write(String tag, String text);
}
