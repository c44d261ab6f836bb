/*
 * Declares a stage as mutable data: a name, a display class_1799, a block count, a class_6005 of
 * result keys, and a total weight.
 */
package dev.fenrerio.ob_apex.api.stages;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6005;

public interface OBStage {


    String getName();
    void setName(String value);
    class_1799 getDisplayItem();
    void setDisplayItem(class_1799 value);
    int getBlocks();
    void setBlocks(int value);
    class_6005<class_2960> getResults();
    void setResults(class_6005<class_2960> newList);

    int getTotalWeight();
}
