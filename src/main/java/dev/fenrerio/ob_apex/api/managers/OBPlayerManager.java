/*
 * Contract for the store of per-player data, per-team data and an instance counter, plus a codec
 * that saves it. Both map codecs write UUID keys as strings, because the map codecs use
 * Codec.STRING for keys, and parse them back with UUID.fromString. CODEC encodes through the
 * getters of any implementation but always decodes into a new OBAPlayerManager.
 */
package dev.fenrerio.ob_apex.api.managers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.ob_apex.api.data.OBPlayerData;
import dev.fenrerio.ob_apex.api.data.OBTeamData;
import dev.fenrerio.ob_apex.data.OBAPlayerData;
import dev.fenrerio.ob_apex.data.OBATeamData;
import dev.fenrerio.ob_apex.managers.OBAPlayerManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OBPlayerManager {
    Codec<Map<UUID, OBPlayerData>> PLAYER_MAP_CODEC = Codec.unboundedMap(Codec.STRING, OBAPlayerData.CODEC).<Map<UUID, OBPlayerData>>xmap(stringMap -> {
        Map<UUID, OBPlayerData> uuidMap = new HashMap<>();
        for (Map.Entry<String, OBPlayerData> entry : stringMap.entrySet()) {
            // UUID.fromString throws IllegalArgumentException on a malformed key; it is not turned
            // into a codec error, so it propagates to whoever runs the decode.
            uuidMap.put(UUID.fromString(entry.getKey()), entry.getValue());
        }
        return uuidMap;
    }, uuidMap -> {
        Map<String, OBPlayerData> map = new HashMap<>();
        for (Map.Entry<UUID, OBPlayerData> entry : uuidMap.entrySet()) {
            // toString writes the canonical hyphenated form that fromString reads back, so keys
            // round-trip unchanged.
            map.put(entry.getKey().toString(), entry.getValue());
        }
        return map;
    });
    Codec<Map<UUID, OBTeamData>> TEAM_MAP_CODEC = Codec.unboundedMap(Codec.STRING, OBATeamData.CODEC).<Map<UUID, OBTeamData>>xmap(stringMap -> {
        Map<UUID, OBTeamData> uuidMap = new HashMap<>();
        for (Map.Entry<String, OBTeamData> entry : stringMap.entrySet()) {
            uuidMap.put(UUID.fromString(entry.getKey()), entry.getValue());
        }
        return uuidMap;
    }, uuidMap -> {
        Map<String, OBTeamData> map = new HashMap<>();
        for (Map.Entry<UUID, OBTeamData> entry : uuidMap.entrySet()) {
            map.put(entry.getKey().toString(), entry.getValue());
        }
        return map;
    });

    Codec<OBPlayerManager> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                PLAYER_MAP_CODEC.fieldOf("playerDataMap").forGetter(OBPlayerManager::getPlayerDataMap),
                TEAM_MAP_CODEC.fieldOf("teamDataMap").forGetter(OBPlayerManager::getTeamDataMap),
                Codec.INT.fieldOf("totalInstances").forGetter(OBPlayerManager::getTotalInstances)
            ).apply(instance, (playerMap, teamMap, totalInstances) -> {
                // Only the map values are used: the saved keys are dropped and each entry goes
                // through setPlayerData or setTeamData, so the key each entry ends up under is
                // decided by those setters.
                OBAPlayerManager data = new OBAPlayerManager();
                playerMap.forEach((key, value) -> data.setPlayerData(value));
                teamMap.forEach((key, value) -> data.setTeamData(value));
                data.setTotalInstances(totalInstances);
                return data;
            })
    );

    /**
     * Encoding reads these getters, so whatever maps they return is exactly what gets saved.
     */
    Map<UUID, OBPlayerData> getPlayerDataMap();
    Map<UUID, OBTeamData> getTeamDataMap();
    int getTotalInstances();
    void setTotalInstances(int totalInstances);
    /**
     * May return null, unlike getOrCreatePlayerData, whose annotation rules null out.
     */
    @Nullable
    OBPlayerData getPlayerData(UUID playerId);
    @NotNull OBPlayerData getOrCreatePlayerData(UUID id);
    void setPlayerData(OBPlayerData playerData);
    OBTeamData getTeamData(UUID teamId);
    OBTeamData getOrCreateTeamData(UUID teamId, UUID playerId);
    void setTeamData(OBTeamData teamData);
    void removeTeamData(UUID teamId);
}
