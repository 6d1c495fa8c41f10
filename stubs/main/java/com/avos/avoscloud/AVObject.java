package com.avos.avoscloud;

import org.json.JSONObject;

/**
 * Stand-in for LeanCloud's data object: the fields of one stored object.
 */
public class AVObject {
    private final JSONObject fields;

    /**
     * Built only from a parsed JSON object, unlike LeanCloud's public constructors.
     */
    AVObject(JSONObject fields) {
        this.fields = fields;
    }

    /** The field's whole-number value, 0 when the object has no such field. */
    public int getInt(String key) {
        return fields.optInt(key);
    }
}
