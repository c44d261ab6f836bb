/*
 * Holds one game mode's name, start block ID, ordered stage ID list and a map of property values
 * keyed by property ID, and defines the Codec that builds it from data. The codec reads name,
 * startingBlock and stages as required fields and properties as optional. It fills a fresh OBAMode
 * through its setters and through the live list and map that the getters return. getProperty falls
 * back to the property's own default when nothing is stored, and getBlocksRequired asks the API's
 * stage registry for the stage's block count.
 */
package dev.fenrerio.ob_apex.modes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.api.modes.OBMode;
import dev.fenrerio.ob_apex.api.properties.OBModeProperty;
import dev.fenrerio.ob_apex.api.stages.OBStage;
import dev.fenrerio.ob_apex.libs.OBACodecs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public class OBAMode implements OBMode {

    /**
     * Encoding goes through the OBMode getters, so any OBMode can be written, but decoding always
     * yields an OBAMode. A missing "properties" field decodes to an empty map.
     */
    public static final Codec<OBMode> CODEC = RecordCodecBuilder.create(instance ->
        instance.group(
            Codec.STRING.fieldOf("name").forGetter(OBMode::getName),
            class_2960.field_25139.fieldOf("startingBlock").forGetter(OBMode::getStartBlock),
            class_2960.field_25139.listOf().fieldOf("stages").forGetter(OBMode::getStageIDs),
            OBACodecs.DYNAMIC_VALUES_CODEC.optionalFieldOf("properties", Map.of()).forGetter(OBMode::getProperties)
        ).apply(instance, (name, startBlock, stages, properties) -> {
            OBAMode data = new OBAMode();
            data.setName(name);
            data.startingBlock = startBlock;
            stages.forEach(data::addStage);
            // Copies the decoded entries into the instance's own map, which only works because
            // getProperties returns that map itself rather than a copy.
            data.getProperties().putAll(properties);
            return data;
        })
    );

    private String name;
    /**
     * Default start block for instances made directly; the codec always overwrites it with the
     * decoded value.
     */
    private class_2960 startingBlock = class_2960.method_60656("grass_block");
    private final List<class_2960> stages = new ArrayList<>();
    private final Map<class_2960, Object> values = new HashMap<>();

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<class_2960> getStageIDs() {
        // Returns the live list, so callers' changes reach this mode directly.
        return stages;
    }

    @Override
    public class_2960 getStartBlock() {
        return startingBlock;
    }

    @Override
    public void addStage(class_2960 stageID) {
        this.stages.add(stageID);
    }

    @Override
    public void addStage(class_2960 stageID, int index) {
        // Follows List.add(index, element): the index may range from 0 to the current size, e.g.
        // with two stages index 2 appends and index 3 throws IndexOutOfBoundsException.
        this.stages.add(index, stageID);
    }

    @Override
    public <T> void addProperty(@NotNull OBModeProperty<T> property, T value) {
        this.values.put(property.getID(), value);
    }

    @Override
    public <T> T getProperty(@NotNull OBModeProperty<T> property) {
        Object value = this.values.get(property.getID());
        if (value == null) {
            return property.getDefaultValue();
        }
        // The cast is unchecked, so the returned value is only of type T if whatever was stored
        // under this ID was.
        return (T) value;
    }

    @Override
    public int getBlocksRequired(class_2960 id) {
        OBStage stage = OneBlockApexAPI.instance().getStageRegistry().getStage(id);
        // An ID the stage registry does not know gives 0 instead of an exception.
        return stage == null ? 0 : stage.getBlocks();
    }

    @Override
    public Map<class_2960, Object> getProperties() {
        // Returns the map itself; the codec's putAll above depends on this.
        return this.values;
    }
}
