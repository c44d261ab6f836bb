/*
 * Maps island indices to origins on a square spiral and tests whether a position lies inside an
 * island's square footprint. Footprint width comes from the configured island size, and spacing
 * between origins is size plus gap. getIslandAt scans every player's block data and returns the
 * first island found whose square holds the position.
 */
package dev.fenrerio.ob_apex.libs;

import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.api.data.OBBlockData;
import dev.fenrerio.ob_apex.api.data.OBPlayerData;
import dev.fenrerio.ob_apex.api.managers.OBPlayerManager;
import dev.fenrerio.ob_apex.managers.OBAManager;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;

public class OBAIslandGridUtils {

    // A position counts as broken only when it holds air and no fluid
    public static boolean blockFullyBroken(class_1937 level, class_2338 pos) {
        return level.method_8320(pos).method_26215()
                && level.method_8316(pos).method_15769();
    }

    public static class_2338 getIslandOrigin(int index) {
        // Index 0 would stay at the spiral centre, so it throws, and valid indices start at 1.
        if(index == 0) {
            throw new RuntimeException("Invalid index: 0");
        }
        int size = OneBlockApexAPI.instance().getConfig().getIslandSize();
        int gap = OneBlockApexAPI.instance().getConfig().getIslandGap();
        int totalSpacing = size + gap;

        // Falls back to 192 blocks between origins when size plus gap is zero or negative.
        if (totalSpacing <= 0) totalSpacing = 192;

        int x = 0;
        int z = 0;
        int dx = 0;
        int dz = -1;

        // Walk outward in a square spiral to the index-th cell
        for (int i = 0; i < index; i++) {
            // Turns at the spiral's corners. Starting at (0,0) heading (0,-1), index 1 lands at
            // (1,0), 2 at (1,1), 3 at (0,1), 4 at (-1,1) and 5 at (-1,0).
            if (x == z || (x < 0 && x == -z) || (x > 0 && x == 1 - z)) {
                int temp = dx;
                dx = -dz;
                dz = temp;
            }
            x += dx;
            z += dz;
        }

        // A negative index skips the loop, and this moves it to cell (1,0), the same cell as index
        // 1.
        if (x == 0 && z == 0) x = 1;

        // Origins sit at y 64. For example, index 2 with a spacing of 192 gives (192, 64, 192).
        return new class_2338(x * totalSpacing, 64, z * totalSpacing);
    }

    /**
     * Returns true when the player has no block data. Otherwise it is the reverse of
     * isPosInBounds, with the radius as size/2 rounded down, so size 7 allows offsets of up to 3
     * on each axis.
     */
    public static boolean isOutOfBounds(class_1657 player, class_2338 pos) {
        int size = OneBlockApexAPI.instance().getConfig().getIslandSize();
        OBBlockData data = OBAManager.getBlockData(player);
        if(data == null) return true;
        class_2338 origin = data.getPos();
        int radius = size / 2;

        int dx = Math.abs(pos.method_10263() - origin.method_10263());
        int dz = Math.abs(pos.method_10260() - origin.method_10260());

        // It must be within the square defined by the radius on both axes
        return dx > radius || dz > radius;
    }

    public static @Nullable OBBlockData getIslandAt(class_2338 pos) {
        OBPlayerManager manager = OneBlockApexAPI.instance().getPlayerManager();

        for(OBPlayerData playerData : manager.getPlayerDataMap().values()) {
            OBBlockData data = playerData.getBlockData();
            if(data != null) {
                if(isPosInBounds(data, pos)) {
                    return data;
                }
            }
        }

        return null;
    }

    public static boolean isPosInBounds(OBBlockData data, class_2338 pos) {
        int size = OneBlockApexAPI.instance().getConfig().getIslandSize();
        class_2338 origin = data.getPos();
        // Integer division makes an even size cover one extra block: size 8 gives radius 4, so
        // offsets from -4 to 4 span 9 blocks on each axis.
        int radius = size / 2;

        int dx = Math.abs(pos.method_10263() - origin.method_10263());
        int dz = Math.abs(pos.method_10260() - origin.method_10260());

        // It must be within the square defined by the radius on both axes
        return dx <= radius && dz <= radius;
    }

}
