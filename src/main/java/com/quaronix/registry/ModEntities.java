/*
 * Registers the surveyor entity type under the mod's namespace, with a 0.6 by 2.7 hitbox and a
 * tracking range of 10. init registers its default attributes with Fabric, and that must happen
 * before any surveyor is spawned.
 */
package com.quaronix.registry;

import com.quaronix.LacunaMod;
import com.quaronix.entity.SurveyorEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class ModEntities {

    private ModEntities() {}

    public static final class_1299<SurveyorEntity> SURVEYOR =
            class_2378.method_10230(
                    class_7923.field_41177,
                    LacunaMod.id("surveyor"),
                    class_1299.class_1300.<SurveyorEntity>method_5903(SurveyorEntity::new, class_1311.field_17715)
                            .method_17687(0.6f, 2.7f)
                            .method_27299(10)
                            .method_5905("surveyor"));

    /**
     * Referencing SURVEYOR here also forces the static registration above to run first.
     */
    public static void init() {
        FabricDefaultAttributeRegistry.register(SURVEYOR, SurveyorEntity.createSurveyorAttributes());
    }
}
