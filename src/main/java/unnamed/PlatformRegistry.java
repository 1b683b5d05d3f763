/*
 * Builds a fixed, static lookup from short platform names to integer platform IDs, and supplies
 * the normalization used to form its keys. A static initializer turns a table of name/ID pairs
 * into a map, then copies every entry into a LinkedHashMap while passing each key through
 * normalizeKey. Callers should run their own lookup strings through normalizeKey before calling
 * get, so that spacing, case and punctuation match the stored keys.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only static members; the map is fully built when the class is initialized, before any
 * caller can read it.
 */
public abstract class PlatformRegistry {
    /**
     * Maps a normalized name to its numeric ID. Many names share one ID as aliases, for example
     * "genesis" and "megadrive" both give 1, and "nes" and "famicom" both give 3.
     */
    public static final LinkedHashMap platformIdsByKey;

    static {
        // Each Pair joins a name with its ID. Every name here is already lower-case letters and
        // digits, so normalizing it leaves it unchanged.
        Pair[] pairs = new Pair[]
        {new Pair("3do", 29), new Pair("64dd", 122), new Pair("adam", 89), new Pair("amiga", 64), new Pair("amiga1200", 111), new Pair("amiga600", 64), new Pair("amigacd32", 130), new Pair("amigacdtv", 129), new Pair("amstradcpc", 65), new Pair("apple2", 86), new Pair("apple2gs", 217), new Pair("arcade", 6), new Pair("arcadia", 94), new Pair("archimedes", 84), new Pair("arduboy", 263), new Pair("artemis", 138), new Pair("astrocade", 44), new Pair("astrocde", 44), new Pair("atari2600", 26), new Pair("atari5200", 40), new Pair("atari7800", 41), new Pair("atari800", 43), new Pair("atarixe", 43), new Pair("atarijaguar", 27), new Pair("atarilynx", 28), new Pair("atarist", 42), new Pair("atomiswave", 53), new Pair("bbcmicro", 37), new Pair("c64", 66), new Pair("cdimono1", 133), new Pair("cdtv", 129), new Pair("channelf", 80), new Pair("coco", 144), new Pair("colecovision", 48), new Pair("chailove", 290), new Pair("consolearcade", 6), new Pair("creativision", 241), new Pair("crvision", 241), new Pair("cps", 6), new Pair("cps1", 6), new Pair("cps2", 7), new Pair("cps3", 8), new Pair("daphne", 49), new Pair("doom", 290), new Pair("dos", 135), new Pair("dragon", 91), new Pair("dragon32", 91), new Pair("dreamcast", 23), new Pair("ds", 15), new Pair("dsi", 15), new Pair("easyrpg", 231), new Pair("electron", 85), new Pair("fba", 6), new Pair("fbalibretro", 6), new Pair("fbneo", 75), new Pair("famicom", 3), new Pair("fds", 106), new Pair("flash", 138), new Pair("fm7", 97), new Pair("fmtmarty", 253), new Pair("fmtowns", 253), new Pair("gameandwatch", 52), new Pair("gamate", 266), new Pair("gamecom", 121), new Pair("gamecube", 13), new Pair("gamegear", 21), new Pair("gb", 9), new Pair("gba", 12), new Pair("gbc", 10), new Pair("gc", 13), new Pair("genesis", 1), new Pair("gmaster", 103), new Pair("gw", 52), new Pair("gx4000", 87), new Pair("intellivision", 115), new Pair("jaguar", 27), new Pair("j2me", 302), new Pair("laserdisc", 49), new Pair("lcdgames", 52), new Pair("lowresnx", 244), new Pair("lutro", 206), new Pair("lynx", 28), new Pair("macintosh", 146), new Pair("mame", 6), new Pair("mameadvmame", 6), new Pair("mamelibretro", 6), new Pair("mamemame4all", 6), new Pair("mastersystem", 2), new Pair("mark3", 2), new Pair("megacd", 20), new Pair("megaduck", 90), new Pair("megadrive", 1), new Pair("mess", 6), new Pair("model2", 54), new Pair("model3", 55), new Pair("moto", 141), new Pair("multivision", 109), new Pair("msx", 113), new Pair("msx1", 113), new Pair("msx2", 116), new Pair("msxturbor", 118), new Pair("msumd", 301), new Pair("n3ds", 17), new Pair("n64", 14), new Pair("n64dd", 122), new Pair("naomi", 56), new Pair("naomi2", 230), new Pair("naomigd", 56), new Pair("nds", 15), new Pair("nintendods", 15), new Pair("neogeo", 142), new Pair("neogeocd", 70), new Pair("nes", 3), new Pair("ngp", 25), new Pair("ngpc", 82), new Pair("ngage", 30), new Pair("o2em", 104), new Pair("odyssey2", 104), new Pair("openbor", 214), new Pair("oric", 131), new Pair("p2000t", 287), new Pair("palm", 219), new Pair("pc", 135), new Pair("pc88", 221), new Pair("pc98", 208), new Pair("pcecd", 114), new Pair("pcengine", 31), new Pair("pcenginecd", 114), new Pair("pcfx", 72), new Pair("pico8", 234), new Pair("pokemini", 211), new Pair("port", 290), new Pair("ports", 290), new Pair("pcarcade", 6), new Pair("plus4", 99), new Pair("ps1", 57), new Pair("ps2", 58), new Pair("ps3", 59), new Pair("psp", 61), new Pair("psvita", 62), new Pair("psx", 57), new Pair("pv1000", 74), new Pair("quake", 290), new Pair("residualvm", 123), new Pair("samcoupe", 213), new Pair("satellaview", 107), new Pair("saturn", 22), new Pair("scv", 67), new Pair("scummvm", 123), new Pair("sega32x", 19), new Pair("sega32xjp", 19), new Pair("sega32xna", 19), new Pair("segacd", 20), new Pair("sfc", 4), new Pair("sg1000", 109), new Pair("sgb", 127), new Pair("snes", 4), new Pair("solarus", 223), new Pair("spectravideo", 218), new Pair("stv", 69), new Pair("sufami", 108), new Pair("supergrafx", 105), new Pair("supernintendomsu1", 210), new Pair("supervision", 207), new Pair("supracan", 100), new Pair("symbian", 302), new Pair("switch", 225), new Pair("steam", 138), new Pair("tanodragon", 91), new Pair("tg16", 31), new Pair("tgcd", 114), new Pair("ti99", 205), new Pair("tic80", 222), new Pair("to8", 141), new Pair("typex", 112), new Pair("uzebox", 216), new Pair("vectrex", 102), new Pair("videopac", 104), new Pair("vircon32", 272), new Pair("virtualboy", 11), new Pair("voxatron", 275), new Pair("vic20", 73), new Pair("vpinball", 198), new Pair("vsmile", 120), new Pair("wasm4", 262), new Pair("wii", 16), new Pair("wiiu", 18), new Pair("windows", 138), new Pair("windows3x", 136), new Pair("windows9x", 137), new Pair("wonderswan", 45), new Pair("wonderswancolor", 46), new Pair("x1", 220), new Pair("x68000", 79), new Pair("xbox", 32), new Pair("xbox360", 33), new Pair("zmachine", 215), new Pair("zx81", 77), new Pair("zxspectrum", 76)};
        // The first map holds the raw pairs and serves only as the source for the normalized copy
        // below.
        Map map = CollectionsCapacity.toMap(pairs);
        // The new map's initial capacity comes from the entry count through
        // CollectionsCapacity.capacityFor, not from the default.
        LinkedHashMap map2 = new LinkedHashMap(CollectionsCapacity.capacityFor(map.size()));
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            // Keys are stored in normalized form so that lookups made through normalizeKey compare
            // like with like. If two names normalized to the same key, put would keep only the
            // value seen last in the iteration.
            map2.put(PlatformRegistry.normalizeKey((String) entry.getKey()), entry.getValue());
        }
        // The field is assigned only after the copy is complete, so the finished map is the only
        // one stored in it.
        platformIdsByKey = map2;
    }

    // Trims and lower-cases the key, then strips everything except a-z and 0-9.
    public static final String normalizeKey(String s) {
        // Lower-casing runs before the regex because the pattern keeps only a-z and 0-9, so
        // upper-case letters would otherwise be removed. For example, " Sega-32X " trims to
        // "Sega-32X", lower-cases to "sega-32x" and drops the hyphen to give "sega32x", which maps
        // to 19.
        return CommonUtils.replaceRegex("[^a-z0-9]", StringBuilderUtils.lowerCase(StringUtils2.trimBuilder(s).toString()), "");
    }
}
