/*
 * Renders SurveyorEntity with a model baked from a layer in the renderer context, a fixed texture
 * and a shadow radius of zero, and the scale hook stretches it.
 */
package com.quaronix.client;

import com.quaronix.LacunaMod;
import com.quaronix.entity.SurveyorEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_927;

public class SurveyorRenderer extends class_927<SurveyorEntity, class_572<SurveyorEntity>> {
    private static final class_2960 TEXTURE = LacunaMod.id("textures/entity/surveyor.png");

    public SurveyorRenderer(class_5617.class_5618 ctx) {
        super(ctx, new class_572<>(ctx.method_32167(class_5602.field_27638)), 0.0f);
    }

    @Override
    public class_2960 method_3931(SurveyorEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void method_4042(SurveyorEntity entity, class_4587 matrices, float amount) {
        // Scales width and depth by 0.85 and height by 1.45, so a model two blocks tall draws
        // about 2.9 blocks high and 15% narrower.
        matrices.method_22905(0.85f, 1.45f, 0.85f); // unsettling elongation
    }
}
