/*
 * JEI category that shows one stage per page: its name, the number of blocks to break, and each
 * result it can resolve as an output slot with its drop chance. setRecipe first adds every output
 * slot at 0,0, and createRecipeExtras then gathers those same slots into a scroll grid placed
 * below the header text. Each chance is the entry's weight over the stage's total weight.
 */
package dev.fenrerio.ob_apex.compat.jei.categories;

import dev.fenrerio.ob_apex.api.data.OBAResult;
import dev.fenrerio.ob_apex.api.stages.OBStage;
import dev.fenrerio.ob_apex.client.OBAClientEventRegistry;
import dev.fenrerio.ob_apex.client.libs.OBAClientUtils;
import dev.fenrerio.ob_apex.compat.jei.libs.OBAJeiTypes;
import dev.fenrerio.ob_apex.libs.OBAConstants;
import dev.fenrerio.ob_apex.registries.OBAItemRegistry;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.gui.widgets.IScrollGridWidget;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_6008;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OBAStageCategory implements IRecipeCategory<OBStage> {
    private static final int WIDTH = 200;
    private static final int HEIGHT = 225;
    /**
     * Caps the scroll grid at 9 slots across.
     */
    private static final int COLUMNS = 9;

    private final IDrawable icon;
    private final IDrawable background;
    private final IDrawable slot;

    public OBAStageCategory(IGuiHelper guiHelper) {
        IDrawableBuilder builder = guiHelper.drawableBuilder(OBAConstants.of("textures/gui/jei/stage_background.png"), 0, 0, WIDTH, HEIGHT);
        builder.setTextureSize(WIDTH, HEIGHT);

        this.icon = guiHelper.createDrawableItemStack(new class_1799(OBAItemRegistry.MENU_ITEM.get()));
        this.background = builder.build();
        this.slot = guiHelper.getSlotDrawable();
    }

    @Override
    public @NotNull RecipeType<OBStage> getRecipeType() {
        return OBAJeiTypes.STAGE_TYPE;
    }

    @Override
    public @NotNull class_2561 getTitle() {
        return class_2561.method_43471("gui.jei.oneblock.stage.title");
    }

    @Nullable
    @Override
    public IDrawable getIcon() { return icon; }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public void draw(OBStage recipe, IRecipeSlotsView recipeSlotsView, class_332 guiGraphics, double mouseX, double mouseY) {
        background.draw(guiGraphics, 0, 0);

        class_327 font = class_310.method_1551().field_1772;
        int color = OBAClientUtils.getOneBlockColor();

        // Draws the stage name at 10,8 in the shared one-block color, with the block count below
        // it at 10,22 in gray.
        guiGraphics.method_51439(font, class_2561.method_43470(recipe.getName()).method_27692(class_124.field_1067), 10, 8, color, true);

        class_2561 blocksText = class_2561.method_43469("gui.jei.oneblock.stage.blocks_to_break", recipe.getBlocks());
        guiGraphics.method_51439(font, blocksText, 10, 22, 0x888888, false);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, OBStage recipe, IFocusGroup focuses) {
        // Walks the raw weighted entries from the stage results' method_34994, reading each
        // entry's ID from comp_2542 and its weight from method_34979().method_34976().
        List<class_6008.class_6010<class_2960>> unwrapped = recipe.getResults().method_34994();

        for (class_6008.class_6010<class_2960> entry : unwrapped) {
            class_2960 resultId = entry.comp_2542();
            OBAResult result = OBAClientEventRegistry.getResult(resultId);
            // Result IDs with no entry in OBAClientEventRegistry get no slot.
            if (result == null) continue;

            int weight = entry.method_34979().method_34976();
            // Weight 25 of a total of 200 gives 12.5, shown as 12.5%; a total of 0 or less gives 0
            // instead of a division by zero.
            double percent = recipe.getTotalWeight() > 0 ? ((double) weight / recipe.getTotalWeight()) * 100 : 0;

            // The slot shows the item form of the result's block, reached through method_26204 and
            // then method_8389.
            class_1799 itemStack = new class_1799(result.block().method_26204().method_8389());

            // Each slot starts at 0,0 and is only moved into place by the scroll grid in
            // createRecipeExtras.
            builder.addSlot(RecipeIngredientRole.OUTPUT, 0, 0)
                    .addItemStack(itemStack)
                    .addRichTooltipCallback((view, tooltip) -> {
                        tooltip.add(class_2561.method_43470(result.name()).method_27692(class_124.field_1065));
                        tooltip.add(class_2561.method_43470(String.format("Chance: %.1f%% (Weight: %d)", percent, weight)).method_27692(class_124.field_1054));

                        // Results whose commands list is not empty get an extra marker line.
                        if (!result.commands().isEmpty()) {
                            tooltip.add(class_2561.method_43470("Has Special Actions").method_27692(class_124.field_1064));
                        }
                    });
        }
    }

    @Override
    public void createRecipeExtras(IRecipeExtrasBuilder builder, OBStage recipe, IFocusGroup focuses) {
        var slots = builder.getRecipeSlots().getSlots(RecipeIngredientRole.OUTPUT);
        // Returning early when there are no outputs also keeps cols above zero for the division
        // below.
        if (slots.isEmpty()) return;

        int cols = Math.min(COLUMNS, slots.size());
        // Example: 20 outputs give 9 columns and min(4, 20/9) = 2 visible rows; 5 outputs give 5
        // columns and 1 row; 36 or more give 9 by 4.
        int visibleRows = Math.min(4, slots.size() / cols);

        System.out.println();

        IScrollGridWidget scrollWidget = builder.addScrollGridWidget(slots, cols, visibleRows);
        // Placed at 5,36, below the name and block count lines.
        scrollWidget.setPosition(5, 36);
    }
}
