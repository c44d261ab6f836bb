/*
 * Persists the global player manager inside a world saved-data entry under MANAGER_NBT_TAG. The
 * saved-data object holds no state of its own: load decodes the tag and copies players, teams and
 * the instance count into the manager from OneBlockApexAPI, and method_75 encodes that same
 * manager back into the tag. get registers both with the storage reached from the server under
 * DATA_NAME.
 */
package dev.fenrerio.ob_apex.data;

import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.api.managers.OBPlayerManager;
import dev.fenrerio.ob_apex.libs.OBAConstants;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.NotNull;

public class OBASavedData extends class_18 {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * If the tag is absent the live manager is left untouched, keeping whatever it held before.
     */
    public static OBASavedData load(class_2487 nbt, class_7225.class_7874 registries) {
        var data = new OBASavedData();
        // 10 is the compound tag type
        if (nbt.method_10573(OBAConstants.MANAGER_NBT_TAG, 10)) {
            var managerData = nbt.method_10562(OBAConstants.MANAGER_NBT_TAG);
            // Errors are logged; a partial result, if produced, is still applied.
            OBPlayerManager.CODEC
                    .parse(class_2509.field_11560, managerData)
                    .resultOrPartial(err -> LOGGER.error("[OBA CODEC ERROR] Failed to load manager data: {}", err))
                    .ifPresent(decodedManager -> {
                        var manager = OneBlockApexAPI.instance().getPlayerManager();
                        // Clearing first ensures entries absent from the save do not remain in the
                        // manager.
                        manager.getPlayerDataMap().clear();
                        manager.getTeamDataMap().clear();
                        decodedManager.getPlayerDataMap().forEach((player, playerData) -> manager.setPlayerData(playerData));
                        decodedManager.getTeamDataMap().forEach((player, teamData) -> manager.setTeamData(teamData));
                        manager.setTotalInstances(decodedManager.getTotalInstances());
                    });
        }

        return data;
    }

    @Override
    public @NotNull class_2487 method_75(class_2487 compoundTag, class_7225.class_7874 provider) {
        var manager = OneBlockApexAPI.instance().getPlayerManager();
        // On encode errors the message is logged and the tag key is not written.
        OBPlayerManager.CODEC
                .encodeStart(class_2509.field_11560, manager)
                .resultOrPartial(LOGGER::error)
                .ifPresent(decodedManager -> compoundTag.method_10566(OBAConstants.MANAGER_NBT_TAG, decodedManager));
        return compoundTag;
    }

    public static OBASavedData get(MinecraftServer server) {
        return server.method_30002().method_17983()
                .method_17924(
                        new class_18.class_8645<>(
                                OBASavedData::new,
                                OBASavedData::load,
                                null
                        ),
                        OBAConstants.DATA_NAME
                );
    }

}
