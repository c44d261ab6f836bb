/*
 * JEI category that shows one mode per page: its name, a grid holding the display items of up to
 * 30 of its stages, and the mode's start block as a catalyst slot. getPos lays the stage slots out
 * in a 6 by 5 grid. draw, getTooltip and createRecipeExtras each repeat the same position
 * arithmetic, so the painted slot, its hover tooltip and its click area line up only while those
 * three stay identical. A click handler on each stage slot can open the stage category for that
 * stage through the static fields of OneBlockApexJeiPlugin.
 */
package dev.fenrerio.ob_apex.compat.jei.categories;

import dev.fenrerio.ob_apex.api.modes.OBMode;
import dev.fenrerio.ob_apex.api.stages.OBStage;
import dev.fenrerio.ob_apex.client.OBAClientEventRegistry;
import dev.fenrerio.ob_apex.client.libs.OBAClientUtils;
import dev.fenrerio.ob_apex.compat.jei.OneBlockApexJeiPlugin;
import dev.fenrerio.ob_apex.compat.jei.libs.OBAJeiTypes;
import dev.fenrerio.ob_apex.libs.OBAConstants;
import dev.fenrerio.ob_apex.registries.OBAItemRegistry;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.gui.inputs.IJeiInputHandler;
import mezz.jei.api.gui.inputs.IJeiUserInput;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_7923;
import net.minecraft.class_8030;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector2i;

public class OBAModeCategory implements IRecipeCategory<OBMode> {
    /**
     * Matches the texture size given to the background builder, and is also what getWidth and
     * getHeight report.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 225;
    /**
     * Grid capacity is columns times rows, which is 30 slots; stages past the 30th are not drawn,
     * hovered or clickable.
     */
    private static final int columns = 6;
    private static final int rows = 5;
    private static final int xOffset = 4;
    private static final int yOffset = 4;
    private static final String indent = "   ";

    private final IDrawable icon;
    private final IDrawable background;
    private final IDrawable slot;

    public OBAModeCategory(IGuiHelper guiHelper) {
        IDrawableBuilder builder = guiHelper.drawableBuilder(OBAConstants.of("textures/gui/jei/mode_background.png"), 0, 0, WIDTH, HEIGHT);
        builder.setTextureSize(WIDTH, HEIGHT);

        this.icon = guiHelper.createDrawableItemStack(new class_1799(OBAItemRegistry.MENU_ITEM.get()));
        this.background = builder.build();
        this.slot = guiHelper.getSlotDrawable();
    }

    @Override
    public @NotNull RecipeType<OBMode> getRecipeType() {
        return OBAJeiTypes.MODE_TYPE;
    }

    @Override
    public @NotNull class_2561 getTitle() {
        return class_2561.method_43471("gui.jei.oneblock.mode.title");
    }

    @Override
    public @Nullable IDrawable getIcon() {
        return icon;
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public void draw(OBMode recipe, IRecipeSlotsView recipeSlotsView, class_332 guiGraphics, double mouseX, double mouseY) {
        background.draw(guiGraphics, 0, 0);

        class_327 font = class_310.method_1551().field_1772;
        int color = OBAClientUtils.getOneBlockColor();

        //Name
        guiGraphics.method_51439(font, class_2561.method_43470(recipe.getName()).method_27692(class_124.field_1067), xOffset, yOffset, color, true);

        guiGraphics.method_51439(font, class_2561.method_43471("gui.jei.oneblock.mode.stages").method_27692(class_124.field_1067), 4, 22, 0x888888, false);
        int slotIndex = 0;
        for (class_2960 stageID : recipe.getStageIDs()) {
            Vector2i pos = getPos(slotIndex);
            // getPos returns null from index 30 on, which ends the loop.
            if (pos == null) break;

            int posX = xOffset + (pos.x * 18);
            // Example: index 7 is column 1, row 1, so the slot goes at x 4+18 = 22 and y 4+18+36 =
            // 58.
            int posY = yOffset + (pos.y * 18) + 36;

            slot.draw(guiGraphics, posX, posY);
            OBStage stage = OBAClientEventRegistry.getStage(stageID);
            // A stage ID with no entry in OBAClientEventRegistry still gets an empty slot frame,
            // which keeps the later stages in their grid places.
            if(stage != null) {
                guiGraphics.method_51445(stage.getDisplayItem(),  posX + 1, posY + 1);
            }

            slotIndex++;
        }

    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, OBMode recipe, IFocusGroup iFocusGroup) {
        // Looks the start block up in class_7923.field_41175 and takes its method_8389 result,
        // then places it as a catalyst at x 178, y 4.
        class_1792 modeItem = class_7923.field_41175.method_10223(recipe.getStartBlock()).method_8389();
        builder.addSlot(RecipeIngredientRole.CATALYST, 178, 4)
                .addItemLike(modeItem);
    }

    @Override
    public void getTooltip(ITooltipBuilder tooltip, OBMode recipe, IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        int slotIndex = 0;

        for (class_2960 stageID : recipe.getStageIDs()) {
            Vector2i pos = getPos(slotIndex);
            if (pos == null) break;

            int slotX = xOffset + (pos.x * 18);
            int slotY = yOffset + (pos.y * 18) + 36;

            // Both bounds are inclusive, so the hit area spans 19 pixels; where two slots share an
            // edge, the earlier slot wins because the loop returns on the first match.
            if (mouseX >= slotX && mouseX <= slotX + 18 && mouseY >= slotY && mouseY <= slotY + 18) {
                OBStage stage = OBAClientEventRegistry.getStage(stageID);
                // A hovered slot whose stage is unknown ends the search with no tooltip lines.
                if (stage != null) {
                    tooltip.add(class_2561.method_43470(stage.getName()).method_27692(class_124.field_1065));
                    tooltip.add(class_2561.method_43469("gui.jei.oneblock.stage.blocks_to_break", stage.getBlocks()).method_27692(class_124.field_1080));
                    tooltip.add(class_2561.method_43470("Click to view drops").method_27692(class_124.field_1054));
                }
                return;
            }
            slotIndex++;
        }
    }

    @Override
    public void createRecipeExtras(IRecipeExtrasBuilder builder, OBMode recipe, IFocusGroup focuses) {
        // Adds one input handler per grid slot; slotX, slotY and stageID are new on each
        // iteration, so each anonymous handler captures its own slot.
        int slotIndex = 0;
        for (class_2960 stageID : recipe.getStageIDs()) {
            Vector2i pos = getPos(slotIndex);
            if (pos == null) break;

            int slotX = xOffset + (pos.x * 18);
            int slotY = yOffset + (pos.y * 18) + 36;

            // Left click on a stage slot opens that stage's drops
            builder.addInputHandler(new IJeiInputHandler() {
                @Override
                public @NotNull class_8030 getArea() {
                    // The same 18 by 18 square that draw paints at this grid position.
                    return new class_8030(slotX, slotY, 18, 18);
                }

                @Override
                public boolean handleInput(double mouseX, double mouseY, IJeiUserInput input) {
                    // Claims only input whose key type is class_3675.class_307.field_1672 with
                    // code 0; any other input returns false and is left unhandled.
                    if (input.getKey().method_1442() == class_3675.class_307.field_1672 && input.getKey().method_1444() == 0) {
                        // A simulated pass reports true without opening anything, so only real
                        // input switches the view.
                        if (!input.isSimulate()) {
                            OBStage stage = OBAClientEventRegistry.getStage(stageID);
                            // Does nothing if the stage is unknown or if the plugin has not yet
                            // received the runtime or built the stage category.
                            if (stage != null && OneBlockApexJeiPlugin.RUNTIME != null && OneBlockApexJeiPlugin.STAGE_CATEGORY != null) {
                                // Opens the stage category with this single stage as its only
                                // recipe and with no focuses.
                                OneBlockApexJeiPlugin.RUNTIME.getRecipesGui().showRecipes(OneBlockApexJeiPlugin.STAGE_CATEGORY, List.of(stage), List.of());
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });
            slotIndex++;
        }
    }

    private @Nullable Vector2i getPos(int index) {
        // Fills each row of 6 from left to right: index 13 becomes column 1, row 2, and indexes of
        // 30 and above return null.
        int max = columns * rows;
        if (index >= max) return null;

        int x = index % columns;
        int y = index / columns;

        return new Vector2i(x, y);
    }
}
