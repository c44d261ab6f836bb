/*
 * Holds island points, prestige points and per-result learned levels keyed by class_2960
 * identifiers.
 */
package dev.fenrerio.ob_apex.api.data;

import java.util.Map;

import net.minecraft.class_2960;

public interface OBProgressionData {
    int getIslandPoints();
    void setIslandPoints(int points);
    void addIslandPoints(int points);
    void addIslandPoint();

    int getPrestigePoints();
    void setPrestigePoints(int points);
    void addPrestigePoints(int points);
    void addPrestigePoint();

    /**
     * The map ties each result ID to its OBResultLevel; setLearnedResult stores a level under an
     * ID, and discoverResult also takes an ID.
     */
    Map<class_2960, OBResultLevel> getLearnedResults();
    OBResultLevel getLearnedResult(class_2960 resultID);
    void setLearnedResult(class_2960 resultID, OBResultLevel result);
    void discoverResult(class_2960 resultID);
}
