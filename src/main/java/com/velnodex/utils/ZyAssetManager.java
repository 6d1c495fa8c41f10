/*
 * Wraps one libGDX AssetManager that every instance shares through a static field, and adds
 * linear-filtered loading for textures and fonts, get-or-load accessors, and named asset groups
 * read from Json. Each getX accessor first looks the asset up. On a miss it queues the asset and
 * calls finishLoading, which blocks until the whole queue is loaded, not just that file, and then
 * it looks again. loadGroupsFromJson or setGroups must run before loadGroup, unloadGroup or
 * logAllAssets, which all read the groups map.
 */
package com.velnodex.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;

public class ZyAssetManager implements Disposable, AssetErrorListener {
    private static final String TAG = "ZyAssetManager";

    /**
     * Static, so every instance and the static isLoaded share one queue and cache, and dispose or
     * clear on any instance affects all of them.
     */
    private static AssetManager manager = new AssetManager();

    /**
     * These filters are applied to everything queued through loadTexture and loadFont, and to
     * atlas and particle textures loaded on the getters' miss paths.
     */
    private static Texture.TextureFilter minFilter = Texture.TextureFilter.Linear;
    private static Texture.TextureFilter magFilter = Texture.TextureFilter.Linear;

    private static boolean finishLoading = false;

    public ObjectMap<String, Array<Asset>> groups;

    public ZyAssetManager() {
        // Each new instance replaces the shared manager's error listener, so load errors are
        // reported through the most recently constructed instance.
        manager.setErrorListener(this);
        // Registers a TMX loader so TiledMap paths resolve as internal files.
        manager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
    }

    /**
     * synchronized locks only this instance; because manager is static, calls made through two
     * different instances do not exclude each other.
     */
    public synchronized <T> void load(String assetFileName, Class<T> type) {
        manager.load(assetFileName, type);
    }

    public synchronized <T> void load(String assetFileName, Class<T> type, AssetLoaderParameters<T> parameter) {
        manager.load(assetFileName, type, parameter);
    }

    public synchronized <T> T get(String fileName) {
        return manager.get(fileName);
    }

    public synchronized <T> T get(String fileName, Class<T> type) {
        return manager.get(fileName, type);
    }

    public <T> boolean isLoaded(String fileName, Class<T> type) {
        return manager.isLoaded(fileName, type);
    }

    //加载资源
    public boolean update() {
        // AssetManager.update loads one step of the queue and returns true once the queue is
        // empty; callers poll it each frame until it returns true.
        finishLoading = manager.update();
        return finishLoading;
    }

    /**
     * 阻塞方法，直到所有资源加载完毕
     */
    public void finishLoading() {
        // Blocks until every queued asset has loaded or failed, not just the most recently queued
        // one.
        manager.finishLoading();
        finishLoading = true;
    }

    /**
     * 获得载入进度介于0-1
     *
     * @return
     */
    public float getProgress() {
        return manager.getProgress();
    }

    /**
     * 获得载入进度介于0-100
     *
     * @return
     */
    public float getProgressInPercent() {
        // For example, a progress of 0.35 is returned as 35.
        return manager.getProgress() * 100;
    }

    /**
     * Does the same as update: one loading step, and true once the queue is empty.
     */
    public boolean state() {
        finishLoading = manager.update();
        return finishLoading;
    }

    /**
     * 获得加载器
     *
     * @param type
     * @return
     */
    public AssetLoader<?, ?> getLoader(Class<?> type) {
        return manager.getLoader(type);
    }

    /**
     * Static and type-agnostic: it checks only the file name against the shared manager.
     */
    public static boolean isLoaded(String fileName) {
        return manager.isLoaded(fileName);
    }

    //根据类型获取需要的资源
    private synchronized <T> T getResource(String assetFileName, Class<T> type) {
        // Returns null instead of throwing when the file is not loaded under this type; every
        // getter treats that null as a miss.
        return manager.isLoaded(assetFileName, type) ? manager.get(assetFileName, type) : null;
    }

    /**
     * 加载Texture资源
     *
     * @param textureFilePath
     */
    public void loadTexture(String textureFilePath) {
        // A fresh parameter object per call carries the shared linear filters into the texture
        // loader.
        TextureLoader.TextureParameter textureParameter = new TextureLoader.TextureParameter();
        textureParameter.minFilter = minFilter;
        textureParameter.magFilter = magFilter;
        load(textureFilePath, Texture.class, textureParameter);
    }

    /**
     * 加载字体资源
     *
     * @param filepath
     */
    public void loadFont(String filepath) {
        BitmapFontLoader.BitmapFontParameter fontParameter = new BitmapFontLoader.BitmapFontParameter();
        fontParameter.minFilter = minFilter;
        fontParameter.magFilter = magFilter;
        load(filepath, BitmapFont.class, fontParameter);


    }


    public void loadParticleEffectWithParameter(String effectpath, String imagedir) {
        ParticleEffectLoader.ParticleEffectParameter parameter = new ParticleEffectLoader.ParticleEffectParameter();
        // imagedir is passed as the loader's atlasFile.
        parameter.atlasFile = imagedir;
        load(effectpath, ParticleEffect.class, parameter);
    }

    /**
     * 获取纹理的东东
     *
     * @param textureFilePath
     * @return
     */
    public Texture getTexture(String textureFilePath) {
        // Miss path: queue the texture with the shared filters, block until the whole queue is
        // done, then look it up again. A second miss, for example a file that failed to load, is
        // logged and returns null.
        Texture texture = getResource(textureFilePath, Texture.class);
        if (texture == null) {
            Gdx.app.log(TAG, "纹理尚不是已加载资源: " + textureFilePath);
            loadTexture(textureFilePath);
            finishLoading();
            texture = getResource(textureFilePath, Texture.class);
            if (texture == null) {
                Gdx.app.log(TAG, "无法加载纹理: " + textureFilePath);
                return null;
            }
            return texture;
        }
        return texture;
    }

    public TextureAtlas getTextureAtlas(String textureFilePath) {
        TextureAtlas textureAtlas = getResource(textureFilePath, TextureAtlas.class);
        if (textureAtlas == null) {
            Gdx.app.log(TAG, "纹理图集尚不是已加载资源: " + textureFilePath);

            // Atlas filters are set on the loaded textures below, and only on this miss path; an
            // atlas that was already loaded some other way keeps its existing filters.
            load(textureFilePath, TextureAtlas.class, new TextureAtlasLoader.TextureAtlasParameter());
            finishLoading();

            textureAtlas = getResource(textureFilePath, TextureAtlas.class);
            if (textureAtlas == null) {
                Gdx.app.log(TAG, "无法加载纹理图集(getTextureAtlas): " + textureFilePath);
                return null;
            } else {
                for (Texture texture : textureAtlas.getTextures()) {
                    texture.setFilter(minFilter, magFilter);
                }
                return textureAtlas;
            }
        }
        return textureAtlas;
    }

    /**
     * 获取字体资源
     *
     * @param textureFilePath
     * @return
     */
    public BitmapFont getBitmapFont(String textureFilePath) {
        BitmapFont bitmapfont = getResource(textureFilePath, BitmapFont.class);
        if (bitmapfont == null) {
            Gdx.app.log(TAG, "字体资源尚不是已加载资源: " + textureFilePath);
            // Goes through loadFont, so a font loaded on demand gets the same shared filters as
            // one loaded through a group.
            loadFont(textureFilePath);
            finishLoading();
            bitmapfont = getResource(textureFilePath, BitmapFont.class);
            if (bitmapfont == null) {
                Gdx.app.log(TAG, "无法加载字体资源(getBitmapFont): " + textureFilePath);
                return null;
            }
            return bitmapfont;
        }
        return bitmapfont;
    }

    /**
     * 获得音效资源
     *
     * @param textureFilePath
     * @return
     */
    public Sound getSound(String textureFilePath) {
        Sound sound = getResource(textureFilePath, Sound.class);
        if (sound == null) {
            Gdx.app.log(TAG, "音效文件尚不是已加载资源: " + textureFilePath);

            // null parameters make the loader use its defaults; a sound that still fails to load
            // is logged and returned as null.
            load(textureFilePath, Sound.class, null);
            finishLoading();

            sound = getResource(textureFilePath, Sound.class);
            if (sound == null) {
                Gdx.app.log(TAG, "无法加载音效文件(getSound): " + textureFilePath);
            }
            return sound;
        }
        return sound;

    }

    public Music getMusic(String textureFilePath) {
        Music music = getResource(textureFilePath, Music.class);
        if (music == null) {
            Gdx.app.log(TAG, "背景音乐尚不是已加载资源: " + textureFilePath);

            // Loaded the same way as getSound, with null parameters and a blocking finish; a
            // failed load returns null after logging.
            load(textureFilePath, Music.class, null);
            finishLoading();

            music = getResource(textureFilePath, Music.class);
            if (music == null) {
                Gdx.app.log(TAG, "无法加载背景音乐(getMusic): " + textureFilePath);
            }
            return music;
        }
        return music;


    }

    public ParticleEffect getParticleEffect(String effectPath) {
        ParticleEffect particleEffect = getResource(effectPath, ParticleEffect.class);
        if (particleEffect == null) {
            Gdx.app.log(TAG, "粒子效果尚不是已加载资源: " + effectPath);

            // Loaded without parameters, so the loader's default image lookup applies; setEmitters
            // then applies the shared filters, and only on this miss path.
            load(effectPath, ParticleEffect.class, null);
            finishLoading();

            particleEffect = getResource(effectPath, ParticleEffect.class);
            if (particleEffect == null) {
                Gdx.app.log(TAG, "无法加载粒子效果(getParticleEffect) : " + effectPath);
                return null;
            } else {
                setEmitters(particleEffect);
                return particleEffect;
            }
        }
        return particleEffect;
    }

    private static void setEmitters(ParticleEffect particleEffect) {
        for (ParticleEmitter particleEmitter : particleEffect.getEmitters()) {
            // Only each emitter's first sprite texture is filtered; an emitter with no sprites
            // makes first() throw.
            Sprite sprite = particleEmitter.getSprites().first();
            sprite.getTexture().setFilter(minFilter, magFilter);
        }
    }


    public void loadGroup(String group) {
        Gdx.app.log("ZyAssetManager", "loading group " + group);
        // groups must already be set, because a null map makes this lookup throw; an unknown group
        // name is only logged.
        Array<Asset> assets = groups.get(group, null);
        if (assets != null) {
            for (Asset asset : assets) {
                // Entries without stored parameters get the shared filters when they are textures
                // or fonts, and other types use loader defaults. Entries with parameters, such as
                // those rebuilt by Asset.read, use them unchanged.
                if (asset.parameters == null) {
                    if (asset.type.equals(Texture.class)) {
                        loadTexture(asset.path);
                    } else if (asset.type.equals(BitmapFont.class)) {
                        loadFont(asset.path);
                    } else {
                        manager.load(asset.path, asset.type);
                    }
                } else {
                    manager.load(asset.path, asset.type, asset.parameters);
                }
            }
        } else {
            Gdx.app.log("ZyAssetManager", "error loading group " + group + ", not found");
        }
    }

    public void unloadGroup(String group) {
        Gdx.app.log("ZyAssetManager", "unloading group " + group);
        Array<Asset> assets = groups.get(group, null);
        if (assets != null) {
            for (Asset asset : assets) {
                // Only assets already loaded under their recorded type are unloaded.
                // AssetManager.unload lowers a reference count, so an asset still referenced
                // elsewhere stays loaded.
                if (manager.isLoaded(asset.path, asset.type)) {
                    manager.unload(asset.path);
                }
            }
        } else {
            Gdx.app.log("ZyAssetManager", "error unloading group " + group + ", not found");
        }
    }

    public void setGroups(ObjectMap<String, Array<Asset>> groups) {
        this.groups = groups;
    }

    public void loadGroupsFromJson(String file) {

        // The map is replaced before parsing, so a file that fails leaves an empty or partly
        // filled map instead of the previous groups.
        groups = new ObjectMap<String, Array<Asset>>();
        Gdx.app.log("ZyAssetManager", "loading file " + file);
        try {
            Json json = new Json();
            JsonReader jsonReader = new JsonReader();//json读取器。
            //json阅读器用来解析json成为JsonValue
            //根据json内的字符串，返回jsonvalue
            JsonValue jsonValue = jsonReader.parse(Gdx.files.internal(file));

            // Each child of the top-level object is a group: the child's name is the group name
            // and its children are asset entries. For example,
            // {"ui":[{"type":"com.badlogic.gdx.graphics.Texture","path":"ui.png"}]} registers
            // group ui with one texture.
            JsonValue.JsonIterator groupsIter = jsonValue.iterator();//json迭代 返回所有的childs
            while (groupsIter.hasNext()) {
                JsonValue group = groupsIter.next();//获取各组数据
                // When a group name is repeated in the file, the first occurrence is kept and the
                // later ones are skipped.
                if (groups.containsKey(group.name)) {
                    Gdx.app.log("ZyAssetManager", "group " + group.name + " already exists, skipping");
                    continue;
                }

                Gdx.app.log("ZyAssetManager", "registering group " + group.name);
                Array<Asset> assets = new Array<Asset>();

                JsonValue.JsonIterator assetsIter = group.iterator();//json迭代 返回所有的childs
                while (assetsIter.hasNext()) {
                    JsonValue asset = assetsIter.next();

                    // Each entry is turned back into text and parsed again, so Json builds it
                    // through Asset's no-argument constructor and its read method.
                    Asset a = json.fromJson(Asset.class, asset.toString());
                    assets.add(a);

                }
                //将一个表组成一个整体载入到map中
                groups.put(group.name, assets);
            }
        } catch (Exception e) {
            // Any failure is only logged; the caller can tell what happened only from the contents
            // of groups.
            Gdx.app.log("ZyAssetManager", "error loading file " + file + " " + e.getMessage());
        }
    }

    public void logAllAssets() {
        Gdx.app.log("ZyAssetManager", "All Assets in list");
        // Also needs groups to be set; a null map makes this loop throw.
        for (ObjectMap.Entry<String, Array<Asset>> entry : groups) {//用这个迭代器遍历
            String group = entry.key;//获得组的名字
            Array<Asset> assets = entry.value;
            Gdx.app.log("ZyAssetManager", "Group Name:" + entry.key);
            if (assets != null) {
                for (Asset asset : assets) {
                    Gdx.app.log("ZyAssetManager", "listed assets:  " + asset.path);

                }
            } else {
                Gdx.app.log("ZyAssetManager", "error loading group " + group + ", not found");
            }

        }
    }

    @Override
    public void error(AssetDescriptor asset, Throwable throwable) {
        // Only logs, so the blocking getters continue to their second lookup and return null for
        // the failed asset.
        Gdx.app.log(TAG, "error loading " + asset.fileName + " message: " + throwable.getMessage());
    }

    @Override
    public void dispose() {
        // Disposes the shared static manager, which affects every instance.
        manager.dispose();
    }

    public void clear () {
        // Unloads every asset and empties the queue on the shared manager, which stays usable
        // afterwards.
        manager.clear();
    }
}
