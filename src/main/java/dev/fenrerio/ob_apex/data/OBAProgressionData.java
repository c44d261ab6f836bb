/*
 * Tracks island points, prestige points and a map from result id to OBResultLevel. The codec
 * requires all three fields and copies the decoded map into this object's own HashMap;
 * OBAResultLevel.CODEC lets each entry be either a bare int or an object.
 */
package dev.fenrerio.ob_apex.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.ob_apex.api.data.OBProgressionData;
import dev.fenrerio.ob_apex.api.data.OBResultLevel;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class OBAProgressionData implements OBProgressionData {

    public static final Codec<OBProgressionData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("islandPoints").forGetter(OBProgressionData::getIslandPoints),
            Codec.INT.fieldOf("prestigePoints").forGetter(OBProgressionData::getPrestigePoints),
            Codec.unboundedMap(class_2960.field_25139, OBAResultLevel.CODEC).fieldOf("learnedResults").forGetter(OBProgressionData::getLearnedResults)
    ).apply(instance, (islandPoints, prestigePoints, learnedResults) -> {
        var data = new OBAProgressionData();
        data.islandPoints = islandPoints;
        data.prestigePoints = prestigePoints;
        // The map field is final, so decoded entries are copied in rather than assigned.
        data.learnedResults.putAll(learnedResults);
        return data;
    }));

    int islandPoints = 0;
    int prestigePoints = 0;

    private final Map<class_2960, OBResultLevel> learnedResults = new HashMap<>();

    @Override
    public int getIslandPoints() {
        return this.islandPoints;
    }

    @Override
    public void setIslandPoints(int islandPoints) {
        this.islandPoints = islandPoints;
    }

    @Override
    public void addIslandPoints(int islandPoints) {
        // Adding goes through the setter; negative amounts subtract and the int sum wraps on
        // overflow.
        setIslandPoints(getIslandPoints() + islandPoints);
    }

    @Override
    public void addIslandPoint() {
        addIslandPoints(1);
    }

    @Override
    public int getPrestigePoints() {
        return prestigePoints;
    }

    @Override
    public void setPrestigePoints(int prestigePoints) {
        this.prestigePoints = prestigePoints;
    }

    @Override
    public void addPrestigePoints(int prestigePoints) {
        setPrestigePoints(getPrestigePoints() + prestigePoints);
    }

    @Override
    public void addPrestigePoint() {
        addPrestigePoints(1);
    }

    @Override
    public Map<class_2960, OBResultLevel> getLearnedResults() {
        return learnedResults;
    }

    @Override
    public OBResultLevel getLearnedResult(class_2960 id) {
        // Returns null for an id that was never set or discovered.
        return learnedResults.get(id);
    }

    @Override
    public void setLearnedResult(class_2960 id, OBResultLevel result) {
        learnedResults.put(id, result);
    }

    @Override
    public void discoverResult(class_2960 id) {
        if(!learnedResults.containsKey(id)) {
            setLearnedResult(id, new OBAResultLevel());
        }
    }
}
