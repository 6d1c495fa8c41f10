/*
 * Checks ZyAssetManager's named asset groups: reading them from groups.json, loading and unloading
 * one group by name, and ignoring a name that has no group. It also checks that a single Asset
 * survives a JSON round trip, and that a getter loads its texture when no group was queued. Each
 * test starts from a cleared manager.
 */
package com.velnodex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Json;
import com.velnodex.onehundred.GameDriver;

import org.junit.Before;
import org.junit.Test;

public class ZyAssetManagerTest {
    ZyAssetManager manager;

    @Before
    public void emptyManager() throws Exception {
        // Created and thrown away before the manager is built; only its construction matters here.
        new GameDriver();
        manager = new ZyAssetManager();
        manager.clear();
    }

    @Test
    public void groupsFromJsonLoadAndUnloadByName() {
        manager.loadGroupsFromJson("groups.json");
        assertEquals(2, manager.groups.size);
        assertEquals("gate/1.jpg", manager.groups.get("room").first().path);

        manager.loadGroup("room");
        manager.finishLoading();
        assertTrue(manager.isLoaded("gate/1.jpg", Texture.class));
        // An asset outside the room group stays unloaded after the room group finishes.
        assertFalse(ZyAssetManager.isLoaded("ui/ui.pack"));

        manager.unloadGroup("room");
        assertFalse(ZyAssetManager.isLoaded("gate/1.jpg"));

        // A name with no group is ignored by both calls; update() still reports true and nothing
        // gets loaded.
        manager.loadGroup("missing");
        manager.unloadGroup("missing");
        assertTrue(manager.update());
        assertFalse(ZyAssetManager.isLoaded("gate/1.jpg"));
        assertFalse(ZyAssetManager.isLoaded("ui/ui.pack"));
    }

    @Test
    public void assetKeepsPathAndTypeThroughJson() {
        Json json = new Json();
        Asset asset = json.fromJson(Asset.class, json.toJson(new Asset("ui/ui.pack", TextureAtlas.class)));
        assertEquals("ui/ui.pack", asset.path);
        assertSame(TextureAtlas.class, asset.type);
    }

    @Test
    public void getterLoadsATextureNoGroupQueued() {
        assertNotNull(manager.getTexture("gate/3.jpg"));
        assertTrue(manager.isLoaded("gate/3.jpg", Texture.class));
    }
}
