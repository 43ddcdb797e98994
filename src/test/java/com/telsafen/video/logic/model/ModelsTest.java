package com.telsafen.video.logic.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class ModelsTest {
    private final Gson gson = new Gson();

    @Test
    public void appEqualityFollowsStatus() {
        App app = new App(2, "a", "i", "u");
        App same = new App(2, "a", "i", "u");
        assertEquals(app, same);
        assertEquals(app.hashCode(), same.hashCode());
        same.markInstalled();
        assertNotEquals(app, same);
        assertNotEquals(app.hashCode(), same.hashCode());
        assertEquals("App(id=2, name=a, iconUrl=i, summary=null, downloadUrl=u, status=1)", same.toString());
    }

    @Test
    public void configModelsCompareTheirParsedFields() {
        String json = "{\"status\":\"0\",\"msg\":\"ok\",\"data\":{\"jj_start\":\"1\","
                + "\"online_package_configuration\":\"{}\",\"video_id\":\"7\"}}";
        ConfObj conf = gson.fromJson(json, ConfObj.class);
        assertEquals(conf, gson.fromJson(json, ConfObj.class));
        assertEquals(conf.hashCode(), gson.fromJson(json, ConfObj.class).hashCode());
        assertNotEquals(conf, gson.fromJson(json.replace("\"7\"", "\"8\""), ConfObj.class));
        assertEquals("ConfObj(status=0, msg=ok, data=DataObj(jj_start=1, online_package_configuration={}, video_id=7))",
                conf.toString());

        String video = "{\"name\":\"n\",\"url\":\"u\",\"package_name\":\"p\",\"status\":1}";
        VideoConf conf1 = gson.fromJson(video, VideoConf.class);
        assertEquals(conf1, gson.fromJson(video, VideoConf.class));
        assertEquals(conf1.hashCode(), gson.fromJson(video, VideoConf.class).hashCode());
        assertNotEquals(conf1, gson.fromJson(video.replace(":1", ":0"), VideoConf.class));
        assertEquals("VideoConf(status=1, url=u, name=n, package_name=p)", conf1.toString());
    }
}
