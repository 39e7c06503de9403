/*
 * Places mod signs by clicking faces of a support block and checks each result's block, block
 * entity class and block entity type. It then round-trips the entity through saveWithId and
 * BlockEntity.loadStatic. place() returns the sign's block entity and reloaded() rebuilds a new
 * one from the saved data, so a class check after reload shows the saved id maps back to the mod's
 * own type. The clicked face decides the form: UP gives a standing sign, DOWN a hanging one, and a
 * side a wall or wall hanging sign.
 */
package net.valnerel.Odyssey.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.block.entity.RubberHangingSignBlockEntity;
import net.valnerel.Odyssey.block.entity.RubberSignBlockEntity;
import net.valnerel.Odyssey.block.entity.YbrialHangingSignBlockEntity;
import net.valnerel.Odyssey.block.entity.YbrialSignBlockEntity;
import net.valnerel.Odyssey.item.ModItems;

import org.junit.jupiter.api.Test;

/** Signs: ybrial and rubber signs place their own block entities, which keep their text through a save and load. */
class SignsTest {
    private static final BlockPos SUPPORT = new BlockPos(0, 64, 3);

    /** The block entity of the sign the player places by clicking the support's face with the item. */
    private static SignBlockEntity place(StandInGame game, Supplier<Item> item, Direction face) {
        // Both the support and the target neighbour are reset on each call. This matters in the
        // loop below, where one game is reused and DOWN is clicked by two forms.
        game.level.m_46597_(SUPPORT, Blocks.f_50069_.m_49966_());
        game.level.m_46597_(SUPPORT.m_121945_(face), Blocks.f_50016_.m_49966_());
        game.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item.get()));
        Launch.useOn(game.player, SUPPORT, face);
        // The cast fails if the block entity at the target is not a sign entity; nothing checks
        // the useOn result first.
        return (SignBlockEntity) game.level.m_7702_(SUPPORT.m_121945_(face));
    }

    private static SignBlockEntity reloaded(SignBlockEntity sign) {
        // loadStatic picks the class from the id that saveWithId writes, so the loaded object is a
        // fresh entity, not the one passed in.
        return (SignBlockEntity) BlockEntity.loadStatic(sign.m_58899_(), sign.m_58900_(), sign.saveWithId());
    }

    @Test
    void rubberSignKeepsItsTextThroughASaveAndLoad() {
        StandInGame game = Launch.game();
        SignBlockEntity sign = place(game, ModItems.RUBBER_SIGN, Direction.UP);
        assertSame(ModBlocks.RUBBER_SIGN.get(), sign.m_58900_().m_60734_());
        sign.setText(new SignText().setMessage(0, Component.m_237113_("Rubber")).setColor(DyeColor.RED), true);

        SignBlockEntity loaded = reloaded(sign);
        assertTrue(loaded instanceof RubberSignBlockEntity);
        assertSame(ModBlocks.RUBBER_SIGN.get(), loaded.m_58900_().m_60734_());
        assertEquals("Rubber", loaded.m_277142_().getMessage(0).getString());
        assertEquals(DyeColor.RED, loaded.m_277142_().m_276773_());
    }

    @Test
    void everySignFormPlacesItsOwnBlockEntityOfAMatchingType() {
        // Each form pairs the item held and the face clicked with the expected block and block
        // entity class.
        record Form(Supplier<Item> item, Direction face, Supplier<Block> block, Class<?> entity) {
        }
        List<Form> forms = List.of(
                new Form(ModItems.RUBBER_SIGN, Direction.NORTH, ModBlocks.RUBBER_WALL_SIGN, RubberSignBlockEntity.class),
                new Form(ModItems.RUBBER_HANGING_SIGN, Direction.DOWN, ModBlocks.RUBBER_HANGING_SIGN, RubberHangingSignBlockEntity.class),
                new Form(ModItems.RUBBER_HANGING_SIGN, Direction.EAST, ModBlocks.RUBBER_WALL_HANGING_SIGN, RubberHangingSignBlockEntity.class),
                new Form(ModItems.YBRIAL_SIGN, Direction.UP, ModBlocks.YBRIAL_SIGN, YbrialSignBlockEntity.class),
                new Form(ModItems.YBRIAL_SIGN, Direction.WEST, ModBlocks.YBRIAL_WALL_SIGN, YbrialSignBlockEntity.class),
                new Form(ModItems.YBRIAL_HANGING_SIGN, Direction.DOWN, ModBlocks.YBRIAL_HANGING_SIGN, YbrialHangingSignBlockEntity.class),
                new Form(ModItems.YBRIAL_HANGING_SIGN, Direction.SOUTH, ModBlocks.YBRIAL_WALL_HANGING_SIGN, YbrialHangingSignBlockEntity.class));
        StandInGame game = Launch.game();
        for (Form form : forms) {
            SignBlockEntity sign = place(game, form.item(), form.face());
            // The block's toString labels each failure, so a failing form can be told apart from
            // the others.
            String what = form.block().get().toString();
            assertSame(form.block().get(), sign.m_58900_().m_60734_(), what);
            // assertSame on Class demands the exact class, so a subclass or a shared sign entity
            // fails.
            assertSame(form.entity(), sign.getClass(), what);
            // Beyond the class matching, the block entity's type must also accept the placed
            // state.
            assertTrue(sign.m_58903_().isValid(sign.m_58900_()), what);
            assertSame(form.entity(), reloaded(sign).getClass(), what);
        }
    }
}
