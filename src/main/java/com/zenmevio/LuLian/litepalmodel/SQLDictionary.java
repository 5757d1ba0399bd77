package com.zenmevio.LuLian.litepalmodel;

import org.litepal.crud.LitePalSupport;

/**
 * The cached business dictionary: one row holds the whole list as JSON and the server's dictionary
 * version.
 */
public class SQLDictionary extends LitePalSupport {
    private String version;
    private String json;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
