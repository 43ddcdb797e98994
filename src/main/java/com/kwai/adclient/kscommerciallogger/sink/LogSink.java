package com.kwai.adclient.kscommerciallogger.sink;

/** Where log events are collected; while one is configured the logger checks each event. */
public interface LogSink {
}
