/*
 * Describes one stage as a name, a display stack labelled with that name, a block count and a
 * weighted list of result IDs, and provides a codec and a builder to create one. Both the codec
 * and the builder set the name before the display item, because setDisplayItem copies the stack
 * and labels it with the current name.
 */
package dev.fenrerio.ob_apex.stages;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.ob_apex.api.stages.OBStage;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_6005;
import net.minecraft.class_9334;

public class OBAStage implements OBStage {

    /**
     * Decoding reads the four fields and goes through the four-argument constructor, so decoded
     * stages also get a renamed copy of their display stack. Encoding reads the fields back
     * through the getters.
     */
    public static final Codec<OBStage> CODEC = RecordCodecBuilder.create((instance) -> {
        return instance.group(
                Codec.STRING.fieldOf("name").forGetter(OBStage::getName),
                class_1799.field_24671.fieldOf("displayItem").forGetter(OBStage::getDisplayItem),
                Codec.INT.fieldOf("blocks").forGetter(OBStage::getBlocks),
                class_6005.method_34972(class_2960.field_25139).fieldOf("results").forGetter(OBStage::getResults)
        ).apply(instance, OBAStage::new);
    });

    private String name;
    private class_1799 displayItem;
    private int blocks;
    private class_6005<class_2960> results;

    public OBAStage(){}

    public OBAStage(String name, class_1799 displayItem, int blocks, class_6005<class_2960> results) {
        this.name = name;
        this.blocks = blocks;
        this.results = results;
        // This is called after the name is assigned, since it labels the copied stack with
        // this.name.
        setDisplayItem(displayItem);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        // Changing the name does not relabel the current display item, which keeps the old name
        // until setDisplayItem runs again.
        this.name = name;
    }

    @Override
    public class_1799 getDisplayItem() {
        return displayItem;
    }

    @Override
    public void setDisplayItem(class_1799 itemStack) {
        // Copy the stack and give it a non-italic custom name matching the stage name
        this.displayItem = itemStack.method_7972();
        this.displayItem.method_57379(class_9334.field_49631, class_2561.method_43470(this.name).method_10862(itemStack.method_7954().method_10866().method_10978(false)));
    }

    @Override
    public int getBlocks() {
        return blocks;
    }

    @Override
    public void setBlocks(int blocksRequired) {
        this.blocks = blocksRequired;
    }

    @Override
    public class_6005<class_2960> getResults() {
        return results;
    }

    @Override
    public void setResults(class_6005<class_2960> results) {
        this.results = results;
    }

    @Override
    public int getTotalWeight(){
        // Adds up the weight of every entry, so results weighted 3 and 7 give 10 and an empty list
        // gives 0. The results must already be set, because the no-argument constructor leaves
        // them null.
        return this.results.method_34994().stream().mapToInt(e -> e.method_34979().method_34976()).sum();
    }

    public static Builder builder(){
        return new Builder();
    }

    public static class Builder{

        private final class_6005.class_6006<class_2960> resultBuilder = class_6005.method_34971();
        private class_1799 stack = new class_1799(class_1802.field_8270);
        /**
         * A stage built without calling blocks() requires one block.
         */
        private int blocks = 1;
        /**
         * Left unset unless name() is called before build.
         */
        private String name;

        public Builder name(String name){
            this.name = name;
            return this;
        }

        public Builder display(class_1799 itemStack){
            this.stack = itemStack;
            return this;
        }

        public Builder blocks(int blocks){
            this.blocks = blocks;
            return this;
        }

        public Builder add(class_2960 id, int weight){
            resultBuilder.method_34975(id, weight);
            return this;
        }

        public OBAStage build(){
            OBAStage stage = new OBAStage();
            // The name is set first, because the display item is named after it.
            stage.setName(this.name);
            stage.setDisplayItem(this.stack);
            stage.setBlocks(this.blocks);
            // Assigned directly rather than through setResults, as the weighted list built from
            // the entries passed to add.
            stage.results = this.resultBuilder.method_34974();
            return stage;
        }

    }

}
