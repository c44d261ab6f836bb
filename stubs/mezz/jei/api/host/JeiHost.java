// Stand-in JEI host (invented, not JEI's): runs the plugins' registrations and shows recipe views as [jei] lines.
package mezz.jei.api.host;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.gui.inputs.IJeiInputHandler;
import mezz.jei.api.gui.inputs.IJeiUserInput;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.gui.widgets.IScrollGridWidget;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;
import mezz.jei.api.runtime.IRecipesGui;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_7923;
import net.minecraft.class_8030;

public class JeiHost implements IRecipeCategoryRegistration, IRecipeCatalystRegistration, IRecipeRegistration,
        IJeiRuntime, IRecipeManager, IRecipesGui, IJeiHelpers, IGuiHelper {
    private static final class_3675.class_306 LEFT_CLICK = new class_3675.class_306(class_3675.class_307.field_1672, 0);

    private record Cat(IRecipeCategory<Object> category, List<class_1935> catalysts, List<Object> recipes) {}

    private record Input(class_3675.class_306 getKey, boolean isSimulate) implements IJeiUserInput {}

    private final List<IModPlugin> plugins = new ArrayList<>();
    private final Map<RecipeType<?>, Cat> cats = new LinkedHashMap<>();
    private boolean started;

    public void addPlugin(IModPlugin plugin) {
        plugins.add(plugin);
    }

    public void start() {
        if (started) return;
        started = true;
        plugins.forEach(p -> p.registerCategories(this));
        plugins.forEach(p -> p.registerRecipeCatalysts(this));
        plugins.forEach(p -> p.registerRecipes(this));
        System.out.println("[jei] started");
        cats.forEach((type, c) -> System.out.println("[jei] category " + type.uid() + ": " + c.category.getTitle().getString()
                + " icon " + c.category.getIcon() + " catalysts "
                + c.catalysts.stream().map(i -> String.valueOf(class_7923.field_41178.method_10221(i.method_8389()))).collect(Collectors.joining(", "))));
        plugins.forEach(p -> p.onRuntimeAvailable(this));
    }

    public void printViews() {
        List<Map.Entry<Cat, Object>> all = views();
        for (int i = 0; i < all.size(); i++) printView(i + 1, all.get(i).getKey().category, all.get(i).getValue());
    }

    public void click(int view, double x, double y) {
        List<Map.Entry<Cat, Object>> all = views();
        IJeiInputHandler hit = null;
        if (view >= 1 && view <= all.size()) {
            for (IJeiInputHandler h : new View(all.get(view - 1).getKey().category, all.get(view - 1).getValue()).handlers) {
                if (h.getArea().contains(x, y) && h.handleInput(x, y, new Input(LEFT_CLICK, true))) {
                    hit = h;
                    break;
                }
            }
        }
        System.out.println("[jei] click " + view + " " + num(x) + " " + num(y) + (hit != null ? " handled" : " ignored"));
        if (hit != null) hit.handleInput(x, y, new Input(LEFT_CLICK, false));
    }

    private List<Map.Entry<Cat, Object>> views() {
        List<Map.Entry<Cat, Object>> all = new ArrayList<>();
        for (Cat c : cats.values()) for (Object r : c.recipes) all.add(Map.entry(c, r));
        return all;
    }

    private static String num(double d) {
        return d == (long) d ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static List<class_2561> tooltip(Consumer<ITooltipBuilder> fill) {
        List<class_2561> lines = new ArrayList<>();
        fill.accept(lines::add);
        return lines;
    }

    // The recipe's name when it has a public getName(), else its toString().
    private static String summary(Object recipe) {
        try {
            return String.valueOf(recipe.getClass().getMethod("getName").invoke(recipe));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(recipe);
        }
    }

    private void printView(int n, IRecipeCategory<Object> cat, Object recipe) {
        View v = new View(cat, recipe);
        System.out.println("[jei] view " + n + " " + cat.getTitle().getString() + ": " + summary(recipe));
        for (int i = 0; i < v.slots.size(); i++) {
            Slot s = v.slots.get(i);
            String tag = "[jei] slot " + (i + 1);
            System.out.println(tag + " " + s.role + " at " + s.x + " " + s.y + ": "
                    + s.items.stream().map(String::valueOf).collect(Collectors.joining(", ")));
            if (s.callback != null) {
                for (class_2561 line : tooltip(b -> s.callback.onRichTooltip(s, b))) System.out.println(tag + " tooltip: " + line.getString());
            }
        }
        if (v.grid != null) {
            System.out.println("[jei] scroll grid " + v.cols + " columns " + v.rows + " visible rows at " + v.gx + " " + v.gy + ": " + v.grid.size() + " slots");
        }
        for (IJeiInputHandler h : v.handlers) {
            class_8030 a = h.getArea();
            System.out.println("[jei] input handler at " + a.x() + " " + a.y() + " " + a.width() + "x" + a.height());
        }
        // Drawn once with the mouse at -1, -1, so no hover state is ever shown; JEI passes the
        // real mouse position on each frame.
        cat.draw(recipe, v, new class_332(class_310.method_1551()), -1, -1);
        for (IJeiInputHandler h : v.handlers) {
            class_8030 a = h.getArea();
            double x = a.x() + a.width() / 2.0, y = a.y() + a.height() / 2.0;
            for (class_2561 line : tooltip(b -> cat.getTooltip(b, recipe, v, x, y))) {
                System.out.println("[jei] tooltip at " + num(x) + " " + num(y) + ": " + line.getString());
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addRecipeCategories(IRecipeCategory<?>... categories) {
        for (IRecipeCategory<?> c : categories) {
            cats.put(c.getRecipeType(), new Cat((IRecipeCategory<Object>) c, new ArrayList<>(), new ArrayList<>()));
        }
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public void addRecipeCatalyst(class_1935 item, RecipeType<?>... types) {
        for (RecipeType<?> t : types) if (cats.containsKey(t)) cats.get(t).catalysts.add(item);
    }

    // Appends, skipping recipes already shown (same object or equal).
    @Override
    public <T> void addRecipes(RecipeType<T> type, List<T> recipes) {
        Cat c = cats.get(type);
        if (c != null) for (T r : recipes) if (!c.recipes.contains(r)) c.recipes.add(r);
    }

    @Override
    public IRecipeManager getRecipeManager() {
        return this;
    }

    @Override
    public IRecipesGui getRecipesGui() {
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void showRecipes(IRecipeCategory<T> category, List<T> recipes, List<IFocus<?>> focuses) {
        System.out.println("[jei] showing " + category.getTitle().getString());
        List<Map.Entry<Cat, Object>> all = views();
        for (T r : recipes) {
            int n = 0;
            for (int i = 0; i < all.size() && n == 0; i++) {
                if (all.get(i).getKey().category == category && all.get(i).getValue().equals(r)) n = i + 1;
            }
            printView(n, (IRecipeCategory<Object>) category, r);
        }
    }

    /**
     * The u and v offsets are ignored and nothing is rendered: unlike JEI's builder, which cuts
     * that region out of the texture, this one only keeps the id and size, and its draw prints
     * them with whether the resource exists.
     */
    @Override
    public IDrawableBuilder drawableBuilder(class_2960 texture, int u, int v, int width, int height) {
        return new Texture(texture, width, height);
    }

    @Override
    public IDrawable createDrawableItemStack(class_1799 stack) {
        return new ItemIcon(stack);
    }

    @Override
    public IDrawable getSlotDrawable() {
        // Prints a line instead of drawing JEI's slot background.
        return (g, x, y) -> System.out.println("[draw] slot 18x18 at " + x + " " + y);
    }

    private record Texture(class_2960 id, int width, int height) implements IDrawableBuilder, IDrawable {
        /**
         * The texture size is ignored here, whereas JEI's builder uses it to map the region
         * coordinates onto the texture.
         */
        public IDrawableBuilder setTextureSize(int w, int h) {
            return this;
        }

        public IDrawable build() {
            return this;
        }

        public void draw(class_332 g, int x, int y) {
            boolean found = Thread.currentThread().getContextClassLoader()
                    .getResource("assets/" + id.method_12836() + "/" + id.method_12832()) != null;
            System.out.println("[draw] texture " + id + " " + width + "x" + height + " at " + x + " " + y + (found ? " (found)" : " (missing)"));
        }

        public String toString() {
            return "texture " + id;
        }
    }

    private record ItemIcon(class_1799 stack) implements IDrawable {
        public void draw(class_332 g, int x, int y) {
            g.method_51445(stack, x, y);
        }

        public String toString() {
            return stack.toString();
        }
    }

    private static class Slot implements IRecipeSlotBuilder, IRecipeSlotView {
        final RecipeIngredientRole role;
        final int x, y;
        final List<class_1799> items = new ArrayList<>();
        IRecipeSlotRichTooltipCallback callback;

        Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        public IRecipeSlotBuilder addItemLike(class_1935 item) {
            items.add(new class_1799(item));
            return this;
        }

        public IRecipeSlotBuilder addItemStack(class_1799 stack) {
            items.add(stack);
            return this;
        }

        public IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback c) {
            callback = c;
            return this;
        }
    }

    // One recipe laid out: setRecipe, then createRecipeExtras.
    private static class View implements IRecipeLayoutBuilder, IRecipeExtrasBuilder, IRecipeSlotsView, IScrollGridWidget {
        final List<Slot> slots = new ArrayList<>();
        final List<IJeiInputHandler> handlers = new ArrayList<>();
        List<IRecipeSlotView> grid;
        int cols, rows, gx, gy;

        View(IRecipeCategory<Object> cat, Object recipe) {
            IFocusGroup focuses = new IFocusGroup() {};
            cat.setRecipe(this, recipe, focuses);
            cat.createRecipeExtras(this, recipe, focuses);
        }

        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            Slot s = new Slot(role, x, y);
            slots.add(s);
            return s;
        }

        public IRecipeSlotsView getRecipeSlots() {
            return this;
        }

        public List<IRecipeSlotView> getSlots(RecipeIngredientRole role) {
            return slots.stream().filter(s -> s.role == role).map(s -> (IRecipeSlotView) s).toList();
        }

        public IScrollGridWidget addScrollGridWidget(List<IRecipeSlotView> s, int columns, int visibleRows) {
            grid = s;
            cols = columns;
            rows = visibleRows;
            return this;
        }

        /**
         * The position is only recorded for the printed scroll-grid line; unlike JEI's widget, no
         * grid is laid out or scrolled.
         */
        public void setPosition(int x, int y) {
            gx = x;
            gy = y;
        }

        public void addInputHandler(IJeiInputHandler h) {
            handlers.add(h);
        }
    }
}
