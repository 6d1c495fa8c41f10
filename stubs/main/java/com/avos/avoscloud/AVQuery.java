package com.avos.avoscloud;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

/**
 * Stand-in for LeanCloud's query, a small working replacement for the data server: objects are
 * read from a local folder, one JSON file an object at {folder}/{className}/{objectId}.json. The
 * folder is the system property "leancloud.dir", "leancloud" by default.
 */
public class AVQuery<T extends AVObject> {
    public static final String DIR_PROPERTY = "leancloud.dir";

    private final String className;

    public AVQuery(String className) {
        this.className = className;
    }

    @SuppressWarnings("unchecked")
    public T get(String objectId) throws AVException {
        // Reads a local file, whereas LeanCloud fetches the object from its server; any read or
        // parse failure becomes an AVException.
        File file = new File(new File(System.getProperty(DIR_PROPERTY, "leancloud"), className), objectId + ".json");
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return (T) new AVObject(new JSONObject(text));
        } catch (Exception e) {
            throw new AVException("no " + className + " object " + objectId, e);
        }
    }
}
