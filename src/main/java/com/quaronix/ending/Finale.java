/*
 * Handles a player using an anchor stone in the final chamber. Progress lives in the shared
 * LacunaState: the anchors lit so far, the strike count and the finished flag. The stone's INDEX
 * must match the next entry of FinalChamber.ANCHOR_ORDER. A match lights the stone and records it,
 * and finishing the order sets anchorsSet. A mismatch unlights every anchor, clears progress and
 * counts a strike; the third strike runs Ending C through Endings.run, and earlier strikes spawn a
 * reckoning Surveyor.
 */
package com.quaronix.ending;

import com.quaronix.block.AnchorStoneBlock;
import com.quaronix.entity.SurveyorEntity;
import com.quaronix.event.SightingManager;
import com.quaronix.lore.Voice;
import com.quaronix.progress.Ending;
import com.quaronix.progress.LacunaState;
import com.quaronix.registry.ModSounds;
import com.quaronix.world.FinalChamber;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

/**
 * The anchor sequence. Lighting all four anchors in FinalChamber.ANCHOR_ORDER
 * holds the account; a wrong anchor dims them all and counts a strike, and the
 * third strike leads to Ending C.
 */
public final class Finale {
    private Finale() {}

    public static void touchAnchor(class_3218 world, class_3222 player, class_2338 pos, class_2680 state) {
        var ls = LacunaState.get(world.method_8503());
        class_2338 o = ls.stationOrigin;
        // Ignored with no station, after the order is complete, or on an already lit stone, so
        // touching a lit anchor again never counts as a strike.
        if (o == null || ls.anchorsSet || state.method_11654(AnchorStoneBlock.LIT)) return;
        int idx = state.method_11654(AnchorStoneBlock.INDEX);
        // The count lit so far is the position expected next; after two correct anchors this reads
        // ANCHOR_ORDER[2]. The anchorsSet guard stops further calls once the count reaches the
        // array length.
        int need = FinalChamber.ANCHOR_ORDER[ls.anchorOrder.size()];
        if (idx == need) {
            world.method_8501(pos, state.method_11657(AnchorStoneBlock.LIT, true));
            ls.anchorOrder.add(idx);
            world.method_8396(null, pos, ModSounds.ANCHOR_LIT, class_3419.field_15245,
                    1.4F, 0.7F + 0.15F * ls.anchorOrder.size());
            if (ls.anchorOrder.size() == FinalChamber.ANCHOR_ORDER.length) {
                ls.anchorsSet = true;
                Voice.ledger(player, "the account is held.");
                Voice.surveyor(player, "now. the console. choose carefully.");
            }
        } else {
            // Wrong anchor: dim them all and count a strike
            for (int i = 0; i < FinalChamber.ANCHOR_ORDER.length; i++) {
                // Only blocks that are still anchor stones are changed, so a broken or replaced
                // anchor position is skipped.
                class_2338 ap = FinalChamber.anchor(o, i);
                class_2680 as = world.method_8320(ap);
                if (as.method_26204() instanceof AnchorStoneBlock)
                    world.method_8501(ap, as.method_11657(AnchorStoneBlock.LIT, false));
            }
            ls.anchorOrder.clear();
            // Never reset here, so strikes add up across attempts.
            ls.wrongAnchors++;
            Voice.ledger(player, "order rejected. strike " + ls.wrongAnchors + " of 3.");
            world.method_8396(null, pos, ModSounds.HEARTBEAT, class_3419.field_15251, 1.5F, 0.8F);
            // Endings.run guards against repeats itself, so a later strike does not replay Ending
            // C.
            if (ls.wrongAnchors >= 3) Endings.run(player, Ending.FILED);
            else SightingManager.spawn(world, player, SurveyorEntity.Mode.RECKONING, true);
        }
        // Runs on both the correct and the wrong path.
        ls.method_80();
    }
}
