/*
 * Describes one loadable asset by path, class and optional loader parameters, and serializes
 * itself to and from Json so ZyAssetManager can build asset groups from a file. write stores the
 * class under its full name and the parameters with their short class name. read rebuilds the
 * class from that full name and picks the parameter class by the short name. Only texture and
 * bitmap font parameters come back this way; any other kind reads back as null.
 */
package com.velnodex.utils;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class Asset implements Json.Serializable {
    public String path;
    public Class<?> type;
    public AssetLoaderParameters parameters;
    /**
     * Short class name of parameters, or null when there are none; read uses it to choose which
     * parameter class to deserialize.
     */
    public String parametertype;

    /**
     * For Json, which creates each entry through a no-argument constructor before read fills it.
     */
    public Asset() {
    }

    /**
     * Leaves parametertype null, so the written Json carries no parameters and read restores none.
     */
    public Asset(String path, Class<?> type) {
        this.path = path;
        this.type = type;
        this.parameters = null;
    }

    public Asset(String path, Class<?> type, AssetLoaderParameters parameters) {
        this.path = path;
        this.type = type;
        this.parameters = parameters;
        // The class's short name, such as TextureParameter, is what read() looks for.
        this.parametertype = parameters == null ? null : parameters.getClass().getSimpleName();
    }

    @Override
    public void write(Json json) {
        // The full binary name is written so that Class.forName in read can resolve it again.
        json.writeValue("type", type.getName());
        json.writeValue("path", path);
        json.writeValue("parametertype", parametertype);
        json.writeValue("parameters", parameters);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        try {
            // A missing entry or an unknown class name leaves type null instead of failing the
            // whole read.
            type = Class.forName(jsonData.get("type").asString());
        } catch (Exception e) {
            type = null;

        }
        path = jsonData.get("path").asString();
        parametertype = null;
        parameters = null;

        // getString with a null default skips parameter parsing when the key is absent or holds
        // null.
        if (jsonData.getString("parametertype", null) != null) {
            try {
                parametertype = jsonData.get("parametertype").asString();
                JsonValue val = jsonData.get("parameters");
                //都是读取jsondata的parameters
                if (parametertype.equals("BitmapFontParameter")) {
                    parameters = val != null ? json.readValue(BitmapFontLoader.BitmapFontParameter.class, val) : null;
                } else if (parametertype.equals("TextureParameter")) {
                    parameters = val != null ? json.readValue(TextureLoader.TextureParameter.class, val) : null;
                }
            } catch (Exception e) {
                // A parameter parse error is only printed and leaves parameters null, so
                // ZyAssetManager.loadGroup loads that asset with its default filters.
                e.printStackTrace();
            }
        }

    }

}
