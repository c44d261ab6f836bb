/*
 * Contract for a mode: a name, stage ids each with a required block count, a start block, and
 * property values whose type is tied to their OBModeProperty key.
 */
package dev.fenrerio.ob_apex.api.modes;

import dev.fenrerio.ob_apex.api.properties.OBModeProperty;

import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public interface OBMode {
    String getName();
    void setName(String name);
    List<class_2960> getStageIDs();
    class_2960 getStartBlock();
    void addStage(class_2960 id);
    void addStage(class_2960 id, int blockAmount);
    int getBlocksRequired(class_2960 id);
    <T> void addProperty(@NotNull OBModeProperty<T> property, T value);
    <T> T getProperty(OBModeProperty<T> property);
    Map<class_2960, Object> getProperties();
}
