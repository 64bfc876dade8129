package com.norredor.autoexp.api.assistors;

import org.bukkit.Bukkit;

/**
 * The server's NMS versions, oldest first.
 */
public enum Version {
    /**
     * Oldest first: isNewer compares declaration order, so a new version goes at the end.
     */
    v1_8_R1, v1_8_R2, v1_8_R3, v1_9_R1, v1_9_R2, v1_10_R1, v1_11_R1, v1_12_R1,
    v1_13_R1, v1_13_R2, v1_14_R1, v1_15_R1, v1_16_R1, v1_16_R2, v1_16_R3;

    /**
     * @return the version named by the package of the server's class, such as v1_16_R3
     */
    public static Version getCurrentVersion() {
        String name = Bukkit.getServer().getClass().getPackage().getName();
        // org.bukkit.craftbukkit.v1_16_R3 gives v1_16_R3; a package with no constant here makes
        // valueOf throw.
        return valueOf(name.substring(name.lastIndexOf('.') + 1));
    }

    public boolean isNewer(Version other) {
        return compareTo(other) > 0;
    }
}
