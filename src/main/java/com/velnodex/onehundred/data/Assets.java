/*
 * Lists the atlases, JPEG textures and MP3 sounds the game uses under one group key, then reads
 * each one back from an asset manager into public static fields that other code reads directly.
 * The class loads nothing itself. initDefaultGroups builds the list of Asset entries for the
 * manager. updateAssetsOfStory asks the manager for every path in that list and cuts the atlases
 * into named regions and region arrays. The fields are static but the manager belongs to an
 * instance, so whichever instance last calls updateAssetsOfStory sets what every reader sees, and
 * until then every field is null. The path strings in the two methods must match exactly, because
 * the second method looks up what the first one listed.
 */
package com.velnodex.onehundred.data;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.velnodex.utils.Asset;
import com.velnodex.utils.ZyAssetManager;

public class Assets {
    /**
     * This manager is the source for every lookup in updateAssetsOfStory. It is public and not
     * final, so replacing it after construction changes which manager the next refresh reads from.
     */
    public ZyAssetManager assetsManager;

    public Assets(ZyAssetManager assetManager) {
        // The constructor only keeps the manager and fetches nothing, so all static fields are
        // still null when it returns.
        this.assetsManager = assetManager;
    }

    /**
     * Atlas read from gate/gate5s.pack. The regions g1door through g5door2 are cut from it. Unlike
     * the later gate atlases, its region keys have no leading g, so the field g1door reads the
     * region "1door".
     */
    public static TextureAtlas atlasGate5s;
    public static TextureRegion g1door;
    public static TextureRegion g2door;
    public static TextureRegion g2ys;
    public static TextureRegion g3door;
    public static TextureRegion g3mb;
    public static TextureRegion g3wang1;
    public static TextureRegion g3wang2;
    public static TextureRegion g3wang3;
    public static TextureRegion g4brick;
    public static TextureRegion g4door;
    public static TextureRegion g4jg1;
    public static TextureRegion g4jg2;
    public static TextureRegion g5cui;
    public static TextureRegion g5xiaocui;
    public static TextureRegion g5mu;
    public static TextureRegion g5door1;
    public static TextureRegion g5door2;

    //10 gate s
    public static TextureAtlas atlasGate10s;
    /**
     * Regions from gate/gate10s.pack. Here each atlas key equals its field name exactly, for
     * example field g6door reads region "g6door".
     */
    public static TextureRegion g6door;
    public static TextureRegion g6hc;
    public static TextureRegion g6deng1;
    public static TextureRegion g6deng2;
    public static TextureRegion g7door;
    public static TextureRegion g7dz;
    public static TextureRegion g7fen;
    public static TextureRegion g7hong;
    public static TextureRegion g7huang;
    public static TextureRegion g7hua;
    public static TextureRegion g8door;
    public static TextureRegion g8lun;
    public static TextureRegion g9door;
    public static TextureRegion g9jz;
    public static TextureRegion g9pg;
    public static TextureRegion g9xg;
    public static TextureRegion g9yt;
    public static TextureRegion g9lz;
    public static TextureRegion g10door;
    public static TextureRegion g10cz;
    public static TextureRegion g10hp;
    public static TextureRegion g10hua;
    public static TextureRegion g10js1;
    public static TextureRegion g10js2;
    public static TextureRegion g10jys;
    public static TextureRegion g10ts1;
    public static TextureRegion g10ts2;
    public static TextureRegion g10tys;
    public static TextureRegion g10ys1;
    public static TextureRegion g10ys2;
    public static TextureRegion g10yys;


    //15 gate s
    public static TextureAtlas atlasGate15s;
    public static TextureRegion g11door;
    /**
     * Five regions with keys "g11d1" to "g11d5". Index i holds the key ending in i + 1, so
     * g11ds[0] is "g11d1".
     */
    public static TextureRegion[] g11ds;
    /**
     * Uses the same one-based key scheme as g11ds, with five entries from "g11x1" to "g11x5".
     */
    public static TextureRegion[] g11xs;
    public static TextureRegion g12door;
    /**
     * Five entries with keys "g12s1" to "g12s5".
     */
    public static TextureRegion[] g12s;
    public static TextureRegion g13door;
    public static TextureRegion g13b1;
    public static TextureRegion g13b2;
    public static TextureRegion g13h1;
    public static TextureRegion g13h2;
    public static TextureRegion g13s1;
    public static TextureRegion g13s2;
    public static TextureRegion g13t1;
    public static TextureRegion g13t2;
    public static TextureRegion g14door;
    public static TextureRegion g14hc;
    /**
     * Four entries with keys "g14h1" to "g14h4".
     */
    public static TextureRegion[] g14h;
    public static TextureRegion g15znz;
    /**
     * g15b and g15p each hold three entries, with keys ending 1 to 3.
     */
    public static TextureRegion[] g15b;
    public static TextureRegion[] g15p;


    //20guan
    public static TextureAtlas atlasGate20s;
    /**
     * Regions from gate/gate20s.pack. Single regions use keys equal to their field names.
     */
    public static TextureRegion g16door;
    public static TextureRegion g16gun;
    public static TextureRegion g16bu;
    public static TextureRegion g16wang;
    public static TextureRegion g16ba1;
    public static TextureRegion g16ba2;
    public static TextureRegion g17door;
    public static TextureRegion g17mu;
    public static TextureRegion g17gun;
    public static TextureRegion g17gou;
    public static TextureRegion g18door;
    /**
     * Eight entries with zero-based keys: g18c[0] reads "g18c0" and g18c[7] reads "g18c7". This
     * differs from the one-based arrays of the other gates.
     */
    public static TextureRegion[] g18c;
    public static TextureRegion g19door;
    /**
     * g19l and g19p are filled in the same loop, five entries each, from keys "g19l1" to "g19l5"
     * and "g19p1" to "g19p5".
     */
    public static TextureRegion[] g19l;
    public static TextureRegion[] g19p;
    public static TextureRegion g20door;
    public static TextureRegion g20cong;
    public static TextureRegion g20lion;
    public static TextureRegion g20dao;
    public static TextureRegion g20box1;
    public static TextureRegion g20box2;
    public static TextureRegion g20sz1;
    public static TextureRegion g20sz2;


    //25guan
    public static TextureAtlas atlasGate25s;
    public static TextureRegion g21door;
    public static TextureRegion g21sz;
    public static TextureRegion g22door;
    public static TextureRegion g22qiu;
    public static TextureRegion g23door;
    /**
     * g23as and g23bs are filled together, four entries each, from keys "g23a1" to "g23a4" and
     * "g23b1" to "g23b4".
     */
    public static TextureRegion[] g23as;
    public static TextureRegion[] g23bs;
    public static TextureRegion g24door;
    public static TextureRegion g24pg;
    public static TextureRegion g24ys1;
    public static TextureRegion g24ys2;
    public static TextureRegion g24gun1;
    public static TextureRegion g24gun2;
    public static TextureRegion g25cui;
    public static TextureRegion g25sb;
    public static TextureRegion g25door;
    public static TextureRegion g25s1;
    public static TextureRegion g25s2;
    public static TextureRegion g25s3;

    //30guan
    public static TextureAtlas atlasGate30s;
    public static TextureRegion g26door;
    public static TextureRegion g26huo;
    public static TextureRegion g26jia;
    public static TextureRegion g26lz;
    public static TextureRegion g27door;
    /**
     * g27as and g27bs are filled in one loop, five entries each, with one-based key suffixes.
     */
    public static TextureRegion[] g27as;
    public static TextureRegion[] g27bs;
    public static TextureRegion g28door;
    /**
     * g28ss and g28ls hold six entries each, from keys "g28s1" to "g28s6" and "g28l1" to "g28l6".
     */
    public static TextureRegion[] g28ss;
    public static TextureRegion[] g28ls;
    public static TextureRegion g29door;
    public static TextureRegion g29hua1;
    public static TextureRegion g29hua2;
    public static TextureRegion g30door;
    public static TextureRegion g30db;
    public static TextureRegion g30suo;
    public static TextureRegion g30tie;
    public static TextureRegion g30ys;

    //35guan
    public static TextureAtlas atlasGate35s;
    public static TextureRegion g31door;
    /**
     * Four entries with keys "g31hua1" to "g31hua4".
     */
    public static TextureRegion[] g31huas;
    public static TextureRegion g32door;
    public static TextureRegion g32fxp;
    public static TextureRegion g32jd;
    public static TextureRegion g32sz;
    public static TextureRegion g32dai1;
    public static TextureRegion g32dai2;
    public static TextureRegion g32sheng1;
    public static TextureRegion g32sheng2;
    public static TextureRegion g33cui;
    public static TextureRegion g33dong;
    public static TextureRegion g34door;
    public static TextureRegion g34hd;
    public static TextureRegion g34xst;
    public static TextureRegion g34huo;
    public static TextureRegion g34mc;
    public static TextureRegion g35door;
    public static TextureRegion g35pan;

    //40guan
    public static TextureAtlas atlasGate40s;
    public static TextureRegion g36door;
    public static TextureRegion g36yuan;
    public static TextureRegion g36st1;
    public static TextureRegion g36st2;
    public static TextureRegion g36box;
    public static TextureRegion g36cui;
    public static TextureRegion g37door;
    public static TextureRegion g37ct;
    public static TextureRegion g37dao;
    public static TextureRegion g37st;
    public static TextureRegion g37ys;
    public static TextureRegion g38door;
    /**
     * Six entries each, but these keys drop the gate prefix entirely: g38kes[0] reads "ke1" and
     * g38sgs[5] reads "sg6". If the region were renamed in the atlas to match the field name, the
     * lookup would no longer find it.
     */
    public static TextureRegion[] g38kes;
    public static TextureRegion[] g38sgs;
    public static TextureRegion g39door;
    public static TextureRegion g39btn1;
    public static TextureRegion g39btn2;
    public static TextureRegion g40door;
    public static TextureRegion g40bao;
    public static TextureRegion g40rou;
    public static TextureRegion g40sb;
    public static TextureRegion g40xue;

    //all bg
    public static TextureRegion[] bgs;

    //ui&main
    public static TextureAtlas atlasUi;
    /**
     * Regions from ui/ui.pack. Several fields differ from their keys: uiframe reads "uifloor",
     * uistonefloor reads "floor", gameback reads "gamback", gamecaidan reads "gamemenu" and
     * gamejixu reads "gamecontinue". When editing the atlas, search by key, not by field name.
     */
    public static TextureRegion uiblack;
    public static TextureRegion uicircle;
    public static TextureRegion uiframe;
    public static TextureRegion uipause;
    public static TextureRegion uireplay;
    public static TextureRegion uistonefloor;
    public static TextureRegion uiwhite;
    public static TextureRegion gameback;
    public static TextureRegion gameback2;
    public static TextureRegion gamecaidan;
    public static TextureRegion gamecaidan2;
    public static TextureRegion gameframe;
    public static TextureRegion gamejixu;
    public static TextureRegion gamejixu2;
    public static TextureRegion gamebutton1;
    public static TextureRegion gamebutton2;
    public static TextureRegion gametip;

    /**
     * Regions from ui/mainui.pack. Each one is read under a key equal to its field name.
     */
    public static TextureAtlas atlasMainUi;
    public static TextureRegion levelback;
    public static TextureRegion leveldoor;
    public static TextureRegion leveldoor2;
    public static TextureRegion levelframe;
    public static TextureRegion mainbg2;
    public static TextureRegion mainguanka;
    public static TextureRegion mainguanka2;
    public static TextureRegion mainjixu;
    public static TextureRegion mainjixu2;
    public static TextureRegion maintuichu;
    public static TextureRegion maintuichu2;
    public static TextureRegion mainzan;
    public static TextureRegion mainyun;

    //all bgs
    public static TextureRegion levelbg;
    /**
     * levelbg and mainbg are not atlas regions. Each wraps a whole JPEG texture, ui/levelbg.jpg
     * and ui/mainbg.jpg.
     */
    public static TextureRegion mainbg;

    //all sounds
    public static Sound sclick;
    /**
     * Each sound field maps to the MP3 in the music folder whose name follows the leading s, for
     * example sclick reads music/click.mp3 and sselectkey reads music/selectkey.mp3.
     */
    public static Sound sgamebegin;
    public static Sound sitemfall;
    public static Sound skeyfall;
    public static Sound slevelsuccess;
    public static Sound sselectkey;


    //all the bg number
    int n = 40;

    /**
     * Builds the single group "story" in this order: 10 atlases, 2 UI textures, n gate textures
     * and 6 sounds. With n = 40 that is 58 entries. Each call returns a new map and touches no
     * field, so it can run before anything has been fetched from the manager.
     */
    public ObjectMap<String, Array<Asset>> initDefaultGroups() {
        ObjectMap<String, Array<Asset>> groups = new ObjectMap<String, Array<Asset>>();
        Array<Asset> assets = new Array<Asset>();

        assets.add(new Asset("ui/ui.pack", TextureAtlas.class));
        assets.add(new Asset("ui/mainui.pack", TextureAtlas.class));

        assets.add(new Asset("gate/gate5s.pack", TextureAtlas.class));
        assets.add(new Asset("gate/gate10s.pack", TextureAtlas.class));
        assets.add(new Asset("gate/gate15s.pack", TextureAtlas.class));
        assets.add(new Asset("gate/gate20s.pack", TextureAtlas.class));
        assets.add(new Asset("gate/gate25s.pack", TextureAtlas.class));
        assets.add(new Asset("gate/gate30s.pack", TextureAtlas.class));
        assets.add(new Asset("gate/gate35s.pack", TextureAtlas.class));
        assets.add(new Asset("gate/gate40s.pack", TextureAtlas.class));

        assets.add(new Asset("ui/levelbg.jpg", Texture.class));
        assets.add(new Asset("ui/mainbg.jpg", Texture.class));
        // Adds gate/1.jpg through gate/n.jpg. The loop starts at 1 and includes n, which matches
        // the zero-based bgs loop in updateAssetsOfStory that reads (i + 1).jpg. With n = 40 it
        // adds 40 paths.
        for (int i = 1; i <= n; i++) {
            assets.add(new Asset("gate/" + i + ".jpg", Texture.class));
        }

        assets.add(new Asset("music/click.mp3", Sound.class));
        assets.add(new Asset("music/gamebegin.mp3", Sound.class));
        assets.add(new Asset("music/itemfall.mp3", Sound.class));
        assets.add(new Asset("music/keyfall.mp3", Sound.class));
        assets.add(new Asset("music/levelsuccess.mp3", Sound.class));
        assets.add(new Asset("music/selectkey.mp3", Sound.class));

        // Every asset goes under the one key "story". ObjectMap returns null for any other key.
        groups.put("story", assets);
        return groups;
    }

    public void updateAssetsOfUI() {

    }

    /**
     * Reads every asset listed by initDefaultGroups back from the manager and assigns the static
     * fields, one atlas at a time. It issues no load requests; it only calls the manager's getters
     * with the same paths. A region key missing from its atlas makes findRegion return null, which
     * leaves that field null instead of failing here. Each call reassigns every field, including
     * fresh region arrays.
     */
    public void updateAssetsOfStory() {
        atlasUi = assetsManager.getTextureAtlas("ui/ui.pack");
        uiblack = atlasUi.findRegion("black");
        uicircle = atlasUi.findRegion("circle");
        uiframe = atlasUi.findRegion("uifloor");
        uipause = atlasUi.findRegion("pause");
        uireplay = atlasUi.findRegion("replay");
        uistonefloor = atlasUi.findRegion("floor");
        uiwhite = atlasUi.findRegion("white");
        gameback = atlasUi.findRegion("gamback");
        gameback2 = atlasUi.findRegion("gamback2");
        gamecaidan = atlasUi.findRegion("gamemenu");
        gamecaidan2 = atlasUi.findRegion("gamemenu2");
        gameframe = atlasUi.findRegion("gameframe");
        gamejixu = atlasUi.findRegion("gamecontinue");
        gamejixu2 = atlasUi.findRegion("gamecontinue2");
        gamebutton1 = atlasUi.findRegion("gamebutton1");
        gamebutton2 = atlasUi.findRegion("gamebutton2");
        gametip = atlasUi.findRegion("gametip");


        atlasMainUi = assetsManager.getTextureAtlas("ui/mainui.pack");
        levelback = atlasMainUi.findRegion("levelback");
        leveldoor = atlasMainUi.findRegion("leveldoor");
        leveldoor2 = atlasMainUi.findRegion("leveldoor2");
        levelframe = atlasMainUi.findRegion("levelframe");
        mainbg2 = atlasMainUi.findRegion("mainbg2");
        mainguanka = atlasMainUi.findRegion("mainguanka");
        mainguanka2 = atlasMainUi.findRegion("mainguanka2");
        mainjixu = atlasMainUi.findRegion("mainjixu");
        mainjixu2 = atlasMainUi.findRegion("mainjixu2");
        maintuichu = atlasMainUi.findRegion("maintuichu");
        maintuichu2 = atlasMainUi.findRegion("maintuichu2");
        mainzan = atlasMainUi.findRegion("mainzan");
        mainyun = atlasMainUi.findRegion("mainyun");

        // Wraps the full texture in a region spanning its whole size, so levelbg and mainbg can be
        // drawn like any atlas region.
        levelbg = new TextureRegion(assetsManager.get("ui/levelbg.jpg", Texture.class));
        mainbg = new TextureRegion(assetsManager.get("ui/mainbg.jpg", Texture.class));

        // Each gate atlas is stored in its own static field before its regions are cut, so the
        // atlas stays reachable alongside the regions taken from it.
        atlasGate5s = assetsManager.getTextureAtlas("gate/gate5s.pack");
        // Keys in this atlas have no g prefix, so "1door" fills g1door and "5door2" fills g5door2.
        g1door = atlasGate5s.findRegion("1door");
        g2door = atlasGate5s.findRegion("2door");
        g2ys = atlasGate5s.findRegion("2ys");
        g3door = atlasGate5s.findRegion("3door");
        g3mb = atlasGate5s.findRegion("3mb");
        g3wang1 = atlasGate5s.findRegion("3wang1");
        g3wang2 = atlasGate5s.findRegion("3wang2");
        g3wang3 = atlasGate5s.findRegion("3wang3");
        g4brick = atlasGate5s.findRegion("4brick");
        g4door = atlasGate5s.findRegion("4door");
        g4jg1 = atlasGate5s.findRegion("4jg1");
        g4jg2 = atlasGate5s.findRegion("4jg2");
        g5cui = atlasGate5s.findRegion("5cui");
        g5xiaocui = atlasGate5s.findRegion("5xiaocui");
        g5mu = atlasGate5s.findRegion("5mu");
        g5door1 = atlasGate5s.findRegion("5door1");
        g5door2 = atlasGate5s.findRegion("5door2");


        atlasGate10s = assetsManager.getTextureAtlas("gate/gate10s.pack");
        // From this atlas on, keys carry the g prefix and match the field names.
        g6door = atlasGate10s.findRegion("g6door");
        g6hc = atlasGate10s.findRegion("g6hc");
        g6deng1 = atlasGate10s.findRegion("g6deng1");
        g6deng2 = atlasGate10s.findRegion("g6deng2");
        g7door = atlasGate10s.findRegion("g7door");
        g7dz = atlasGate10s.findRegion("g7dz");
        g7fen = atlasGate10s.findRegion("g7fen");
        g7hong = atlasGate10s.findRegion("g7hong");
        g7huang = atlasGate10s.findRegion("g7huang");
        g7hua = atlasGate10s.findRegion("g7hua");
        g8door = atlasGate10s.findRegion("g8door");
        g8lun = atlasGate10s.findRegion("g8lun");
        g9door = atlasGate10s.findRegion("g9door");
        g9jz = atlasGate10s.findRegion("g9jz");
        g9pg = atlasGate10s.findRegion("g9pg");
        g9xg = atlasGate10s.findRegion("g9xg");
        g9yt = atlasGate10s.findRegion("g9yt");
        g9lz = atlasGate10s.findRegion("g9lz");
        g10door = atlasGate10s.findRegion("g10door");
        g10cz = atlasGate10s.findRegion("g10cz");
        g10hp = atlasGate10s.findRegion("g10hp");
        g10hua = atlasGate10s.findRegion("g10hua");
        g10js1 = atlasGate10s.findRegion("g10js1");
        g10js2 = atlasGate10s.findRegion("g10js2");
        g10jys = atlasGate10s.findRegion("g10jys");
        g10ts1 = atlasGate10s.findRegion("g10ts1");
        g10ts2 = atlasGate10s.findRegion("g10ts2");
        g10tys = atlasGate10s.findRegion("g10tys");
        g10ys1 = atlasGate10s.findRegion("g10ys1");
        g10ys2 = atlasGate10s.findRegion("g10ys2");
        g10yys = atlasGate10s.findRegion("g10yys");


        atlasGate15s = assetsManager.getTextureAtlas("gate/gate15s.pack");
        g11door = atlasGate15s.findRegion("g11door");
        // Each region array is allocated fresh on every call. Code that kept a reference to the
        // previous array still sees the old regions after a refresh.
        g11ds = new TextureRegion[5];
        for (int i = 0; i < 5; i++) {
            // Adding 1 turns the zero-based index into the one-based key: i = 0 reads "g11d1" and
            // i = 4 reads "g11d5".
            g11ds[i] = atlasGate15s.findRegion("g11d" + (i + 1));
        }
        g11xs = new TextureRegion[5];
        for (int i = 0; i < 5; i++) {
            g11xs[i] = atlasGate15s.findRegion("g11x" + (i + 1));
        }
        g12door = atlasGate15s.findRegion("g12door");
        g12s = new TextureRegion[5];
        for (int i = 0; i < 5; i++) {
            g12s[i] = atlasGate15s.findRegion("g12s" + (i + 1));
        }
        g13door = atlasGate15s.findRegion("g13door");
        g13b1 = atlasGate15s.findRegion("g13b1");
        g13b2 = atlasGate15s.findRegion("g13b2");
        g13h1 = atlasGate15s.findRegion("g13h1");
        g13h2 = atlasGate15s.findRegion("g13h2");
        g13s1 = atlasGate15s.findRegion("g13s1");
        g13s2 = atlasGate15s.findRegion("g13s2");
        g13t1 = atlasGate15s.findRegion("g13t1");
        g13t2 = atlasGate15s.findRegion("g13t2");
        g14door = atlasGate15s.findRegion("g14door");
        g14hc = atlasGate15s.findRegion("g14hc");
        g14h = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            g14h[i] = atlasGate15s.findRegion("g14h" + (i + 1));
        }
        g15znz = atlasGate15s.findRegion("g15znz");
        g15b = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            g15b[i] = atlasGate15s.findRegion("g15b" + (i + 1));
        }
        g15p = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            g15p[i] = atlasGate15s.findRegion("g15p" + (i + 1));
        }


        atlasGate20s = assetsManager.getTextureAtlas("gate/gate20s.pack");
        g16door = atlasGate20s.findRegion("g16door");
        g16gun = atlasGate20s.findRegion("g16gun");
        g16bu = atlasGate20s.findRegion("g16bu");
        g16wang = atlasGate20s.findRegion("g16wang");
        g16ba1 = atlasGate20s.findRegion("g16ba1");
        g16ba2 = atlasGate20s.findRegion("g16ba2");
        g17door = atlasGate20s.findRegion("g17door");
        g17mu = atlasGate20s.findRegion("g17mu");
        g17gun = atlasGate20s.findRegion("g17gun");
        g17gou = atlasGate20s.findRegion("g17gou");
        g18door = atlasGate20s.findRegion("g18door");
        g18c = new TextureRegion[8];
        for (int i = 0; i < 8; i++) {
            // Uses i directly, so the keys run from "g18c0" to "g18c7" instead of starting at 1.
            g18c[i] = atlasGate20s.findRegion("g18c" + i);
        }
        g19door = atlasGate20s.findRegion("g19door");
        g19l = new TextureRegion[5];
        g19p = new TextureRegion[5];
        // One loop fills two parallel arrays. Index i of both g19l and g19p comes from key suffix
        // i + 1.
        for (int i = 0; i < 5; i++) {
            g19l[i] = atlasGate20s.findRegion("g19l" + (i + 1));
            g19p[i] = atlasGate20s.findRegion("g19p" + (i + 1));
        }
        g20door = atlasGate20s.findRegion("g20door");
        g20cong = atlasGate20s.findRegion("g20cong");
        g20lion = atlasGate20s.findRegion("g20lion");
        g20dao = atlasGate20s.findRegion("g20dao");
        g20box1 = atlasGate20s.findRegion("g20box1");
        g20box2 = atlasGate20s.findRegion("g20box2");
        g20sz1 = atlasGate20s.findRegion("g20sz1");
        g20sz2 = atlasGate20s.findRegion("g20sz2");


        atlasGate25s = assetsManager.getTextureAtlas("gate/gate25s.pack");
        g21door = atlasGate25s.findRegion("g21door");
        g21sz = atlasGate25s.findRegion("g21sz");
        g22door = atlasGate25s.findRegion("g22door");
        g22qiu = atlasGate25s.findRegion("g22qiu");
        g23door = atlasGate25s.findRegion("g23door");
        g23as = new TextureRegion[4];
        g23bs = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            // Both arrays share one loop, so their lengths must stay equal. Four iterations read
            // "g23a1" to "g23a4" and "g23b1" to "g23b4".
            g23as[i] = atlasGate25s.findRegion("g23a" + (i + 1));
            g23bs[i] = atlasGate25s.findRegion("g23b" + (i + 1));
        }
        g24door = atlasGate25s.findRegion("g24door");
        g24pg = atlasGate25s.findRegion("g24pg");
        g24ys1 = atlasGate25s.findRegion("g24ys1");
        g24ys2 = atlasGate25s.findRegion("g24ys2");
        g24gun1 = atlasGate25s.findRegion("g24gun1");
        g24gun2 = atlasGate25s.findRegion("g24gun2");
        g25cui = atlasGate25s.findRegion("g25cui");
        g25sb = atlasGate25s.findRegion("g25sb");
        g25door = atlasGate25s.findRegion("g25door");
        g25s1 = atlasGate25s.findRegion("g25s1");
        g25s2 = atlasGate25s.findRegion("g25s2");
        g25s3 = atlasGate25s.findRegion("g25s3");


        atlasGate30s = assetsManager.getTextureAtlas("gate/gate30s.pack");
        g26door = atlasGate30s.findRegion("g26door");
        g26huo = atlasGate30s.findRegion("g26huo");
        g26jia = atlasGate30s.findRegion("g26jia");
        g26lz = atlasGate30s.findRegion("g26lz");
        g27door = atlasGate30s.findRegion("g27door");
        g27as = new TextureRegion[5];
        g27bs = new TextureRegion[5];
        for (int i = 0; i < 5; i++) {
            g27as[i] = atlasGate30s.findRegion("g27a" + (i + 1));
            g27bs[i] = atlasGate30s.findRegion("g27b" + (i + 1));
        }
        g28door = atlasGate30s.findRegion("g28door");
        g28ss = new TextureRegion[6];
        g28ls = new TextureRegion[6];
        // Six iterations fill g28ss and g28ls side by side. Index 5 holds "g28s6" and "g28l6".
        for (int i = 0; i < 6; i++) {
            g28ss[i] = atlasGate30s.findRegion("g28s" + (i + 1));
            g28ls[i] = atlasGate30s.findRegion("g28l" + (i + 1));
        }
        g29door = atlasGate30s.findRegion("g29door");
        g29hua1 = atlasGate30s.findRegion("g29hua1");
        g29hua2 = atlasGate30s.findRegion("g29hua2");
        g30door = atlasGate30s.findRegion("g30door");
        g30db = atlasGate30s.findRegion("g30db");
        g30suo = atlasGate30s.findRegion("g30suo");
        g30tie = atlasGate30s.findRegion("g30tie");
        g30ys = atlasGate30s.findRegion("g30ys");

        atlasGate35s = assetsManager.getTextureAtlas("gate/gate35s.pack");
        g31door = atlasGate35s.findRegion("g31door");
        g31huas = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            g31huas[i] = atlasGate35s.findRegion("g31hua" + (i + 1));
        }
        g32door = atlasGate35s.findRegion("g32door");
        g32fxp = atlasGate35s.findRegion("g32fxp");
        g32jd = atlasGate35s.findRegion("g32jd");
        g32sz = atlasGate35s.findRegion("g32sz");
        g32dai1 = atlasGate35s.findRegion("g32dai1");
        g32dai2 = atlasGate35s.findRegion("g32dai2");
        g32sheng1 = atlasGate35s.findRegion("g32sheng1");
        g32sheng2 = atlasGate35s.findRegion("g32sheng2");
        g33cui = atlasGate35s.findRegion("g33cui");
        g33dong = atlasGate35s.findRegion("g33dong");
        g34door = atlasGate35s.findRegion("g34door");
        g34hd = atlasGate35s.findRegion("g34hd");
        g34xst = atlasGate35s.findRegion("g34xst");
        g34huo = atlasGate35s.findRegion("g34huo");
        g34mc = atlasGate35s.findRegion("g34mc");
        g35door = atlasGate35s.findRegion("g35door");
        g35pan = atlasGate35s.findRegion("g35pan");

        atlasGate40s = assetsManager.getTextureAtlas("gate/gate40s.pack");
        g36door = atlasGate40s.findRegion("g36door");
        g36yuan = atlasGate40s.findRegion("g36yuan");
        g36st1 = atlasGate40s.findRegion("g36st1");
        g36st2 = atlasGate40s.findRegion("g36st2");
        g36box = atlasGate40s.findRegion("g36box");
        g36cui = atlasGate40s.findRegion("g36cui");
        g37door = atlasGate40s.findRegion("g37door");
        g37ct = atlasGate40s.findRegion("g37ct");
        g37dao = atlasGate40s.findRegion("g37dao");
        g37st = atlasGate40s.findRegion("g37st");
        g37ys = atlasGate40s.findRegion("g37ys");
        g38door = atlasGate40s.findRegion("g38door");
        g38kes = new TextureRegion[6];
        g38sgs = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            // Keys lack the g38 prefix: i = 0 reads "ke1" and "sg1", and i = 5 reads "ke6" and
            // "sg6".
            g38kes[i] = atlasGate40s.findRegion("ke" + (i + 1));
            g38sgs[i] = atlasGate40s.findRegion("sg" + (i + 1));
        }
        g39door = atlasGate40s.findRegion("g39door");
        g39btn1 = atlasGate40s.findRegion("g39btn1");
        g39btn2 = atlasGate40s.findRegion("g39btn2");
        g40door = atlasGate40s.findRegion("g40door");
        g40bao = atlasGate40s.findRegion("g40bao");
        g40rou = atlasGate40s.findRegion("g40rou");
        g40sb = atlasGate40s.findRegion("g40sb");
        g40xue = atlasGate40s.findRegion("g40xue");


        // Sized by n, the same count initDefaultGroups uses, so every bgs slot has a matching
        // listed path. Changing n changes both places together.
        bgs = new TextureRegion[n];
        for (int i = 0; i < n; i++) {
            // bgs[i] reads gate/(i + 1).jpg. When n is 40, bgs[0] is gate/1.jpg and bgs[39] is
            // gate/40.jpg.
            bgs[i] = new TextureRegion(assetsManager.get("gate/" + (i + 1) + ".jpg", Texture.class));
        }
        // Sounds are fetched last. Their paths must match the ones listed in initDefaultGroups
        // character for character.
        sclick = assetsManager.getSound("music/click.mp3");
        sgamebegin = assetsManager.getSound("music/gamebegin.mp3");
        sitemfall = assetsManager.getSound("music/itemfall.mp3");
        skeyfall = assetsManager.getSound("music/keyfall.mp3");
        slevelsuccess = assetsManager.getSound("music/levelsuccess.mp3");
        sselectkey = assetsManager.getSound("music/selectkey.mp3");
    }
}
