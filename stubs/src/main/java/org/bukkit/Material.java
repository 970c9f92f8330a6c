// Stand-in for the host: Bukkit 1.8.8 API, called members only.
package org.bukkit;

/** A handful of common items with their 1.8 numeric ids. */
public enum Material {
    AIR(0), STONE(1), DIRT(3), WOOL(35), CHEST(54), DIAMOND(264), PAPER(339), BOOK(340), COMPASS(345), EMERALD(388);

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
