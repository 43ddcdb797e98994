package com.kwai.adclient.kscommerciallogger;

import static org.junit.Assert.assertEquals;

import com.kwai.adclient.kscommerciallogger.model.LogEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Events reach the configured writer as tag and text; null events are ignored. */
@RunWith(RobolectricTestRunner.class)
public class CommercialLoggerTest {
    @Test
    public void writesEventsAndIgnoresNull() {
        List<String> written = new ArrayList<>();
        CommercialLogger logger = new CommercialLogger((byte) 0);
        logger.configure(null, (tag, text) -> written.add(tag + "|" + text), null, false, true);
        LogEvent event = new LogEvent("ad", new LogEvent.Type("error"), null, "failed", "{\"code\":3}", null);
        logger.log(event);
        logger.log(null);
        assertEquals(List.of("ad|" + event), written);
    }
}
