package com.tencent.youtu.sdkkitframework.common;

import com.google.gson.Gson;

/* Stand-in for the face liveness SDK (not in the tree, the maker's): called members only. */

/** The SDK's JSON writer (gson). */
public class WeJson {

    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
