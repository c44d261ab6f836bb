/*
 * Defines an item that opens the one-block menu through OBAClientUtils when method_7836 or
 * method_7884 is called with a class_3222 player. Any other user gets no menu.
 */
package dev.fenrerio.ob_apex.items;

import dev.fenrerio.ob_apex.client.libs.OBAClientUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class MenuItem extends class_1792 {
    public MenuItem() {
        super(new class_1792.class_1793()
                .method_7889(1)
                .method_7894(class_1814.field_8907));
    }

    @Override
    public @NotNull class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 interactionHand) {
        if(player instanceof class_3222 serverPlayer) {
            OBAClientUtils.openOneBlockMenu(serverPlayer);
        }
        // Returns the stack in the used hand. The second argument is the level's method_8608()
        // value, so the kind of result differs between levels where that value is true and where
        // it is false.
        return class_1271.method_29237(player.method_5998(interactionHand), level.method_8608());
    }

    @Override
    public @NotNull class_1269 method_7884(class_1838 useOnContext) {
        if(useOnContext.method_8036() instanceof class_3222 serverPlayer) {
            OBAClientUtils.openOneBlockMenu(serverPlayer);
        }
        return class_1269.field_5812;
    }
}
