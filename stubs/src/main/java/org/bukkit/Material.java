// Stand-in for the host (Bukkit 1.8.8 API): only the members the plug-in and the stand-in server call.
package org.bukkit;

/** A handful of common items with their 1.8 numeric ids. */
public enum Material {
    AIR(0), STONE(1), DIRT(3), COBBLESTONE(4), WOOL(35), CHEST(54), DIAMOND(264), GOLD_INGOT(266), PAPER(339), BOOK(340),
    COMPASS(345), WATCH(347), EMERALD(388), SKULL_ITEM(397), NETHER_STAR(399);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material m : values()) if (m.id == id) return m;
        return null;
    }

    public static Material getMaterial(String name) {
        for (Material m : values()) if (m.name().equals(name)) return m;
        return null;
    }
}
