/*
 * Defines an entity tied to one OBBlockData, with its block position in synced key BLOCK_POS and a
 * colour value in HEX_COLOR. Only the owner's UUID is saved. After a load, each method_5773 call
 * asks OBAManager for block data by that UUID until it gets some. Once it has block data, it asks
 * OBAIslandGridUtils whether the block at the data's position is fully broken and, if so, passes
 * the data to OBAManager.handleBlockBreak. Setting the target position moves the entity and its
 * box onto that block.
 */
package dev.fenrerio.ob_apex.entity;

import dev.fenrerio.ob_apex.api.data.OBBlockData;
import dev.fenrerio.ob_apex.libs.OBAIslandGridUtils;
import dev.fenrerio.ob_apex.managers.OBAManager;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

public class OBAEntity extends class_1297 {

    // Network Data
    private static final class_2940<class_2338> BLOCK_POS = class_2945.method_12791(OBAEntity.class, class_2943.field_13324);
    private static final class_2940<Integer> HEX_COLOR = class_2945.method_12791(OBAEntity.class, class_2943.field_13327);

    // Local Data
    private UUID ownerUUID;
    private OBBlockData obBlockData;

    public OBAEntity(class_1299<?> entityType, class_1937 level) {
        this(entityType, level, null);
    }

    public OBAEntity(class_1299<?> entityType, class_1937 level, OBBlockData data) {
        super(entityType, level);
        field_5960 = true;
        this.obBlockData = data;
        method_5834(true);
        method_5753();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Returns early when the level's method_8608() is true or method_5682() is null, so the
        // lookup and break handling run only when both checks pass.
        if(method_37908().method_8608() || method_5682() == null) return;

        // ownerUUID is only set by method_5749 on load, so this path restores the link after a
        // reload. It retries on every call while OBAManager returns null.
        if(obBlockData == null && ownerUUID != null) {
            OBBlockData data = OBAManager.getBlockData(ownerUUID);
            if(data != null) {
                obBlockData = data;
            }
        }
        if(obBlockData == null) return;

        // Runs the break check only on even values of field_6012.
        if(this.field_6012 % 2 == 0) {
            if(OBAIslandGridUtils.blockFullyBroken(method_37908(), obBlockData.getPos())) {
                OBAManager.handleBlockBreak(
                        method_5682(),
                        obBlockData
                );
            }
        }
    }

    @Override
    public void method_5674(class_2940<?> key) {
        super.method_5674(key);

        // Runs for every synced key change, but only BLOCK_POS moves the entity. The default value
        // registered in method_5693 is skipped, so a fresh entity is not moved to it.
        if (BLOCK_POS.equals(key)) {
            class_2338 pos = getTargetPos();
            if (pos != null && !pos.equals(class_2338.field_10980)) {
                // Centres on the block in x and z and keeps its y, so pos (10, 64, -3) gives
                // position (10.5, 64, -2.5). The box is then built from pos.
                this.method_23327(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
                this.method_5857(new class_238(pos));
            }
        }
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(BLOCK_POS, class_2338.field_10980);
        // Colour stays 0xFFD700 until setHexColor is called.
        builder.method_56912(HEX_COLOR, 0xFFD700);
    }

    @Override
    protected void method_5749(class_2487 compoundTag) {
        if(compoundTag.method_25928("OwnerUUID")) {
            this.ownerUUID = compoundTag.method_25926("OwnerUUID");
        }
    }

    @Override
    protected void method_5652(class_2487 compoundTag) {
        // The owner from the live block data wins over the loaded ownerUUID, so the saved owner
        // follows setObBlockData. If both are null, no OwnerUUID is written.
        if(obBlockData != null) {
            compoundTag.method_25927("OwnerUUID", obBlockData.getOwnerID());
        } else if (ownerUUID != null) {
            compoundTag.method_25927("OwnerUUID", ownerUUID);
        }
    }

    public OBBlockData getObBlockData() {
        return obBlockData;
    }

    public void setObBlockData(OBBlockData obBlockData) {
        this.obBlockData = obBlockData;
    }

    public class_2338 getTargetPos() {
        return this.field_6011.method_12789(BLOCK_POS);
    }

    public void setTargetPos(class_2338 targetPos) {
        this.field_6011.method_12778(BLOCK_POS, targetPos);
    }

    public int getHexColor() {
        return this.field_6011.method_12789(HEX_COLOR);
    }

    public void setHexColor(int hexColor) {
        this.field_6011.method_12778(HEX_COLOR, hexColor);
    }
}
