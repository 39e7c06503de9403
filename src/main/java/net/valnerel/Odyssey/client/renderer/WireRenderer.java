/*
 * Draws the connections stored on EnergyReceiverBlockEntity instances as orange lines that sag
 * between their ends. On the after-translucent stage it scans a square of chunks around the
 * camera's chunk and visits each receiver within range. Each stored connection is drawn once,
 * because an order-independent ConnectionPair set drops the reverse entry. Vertices are made
 * relative to the camera and written to the lines render type, whose batch is ended at the end of
 * the handler.
 */
package net.valnerel.Odyssey.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valnerel.Odyssey.block.entity.EnergyReceiverBlockEntity;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class WireRenderer {
    private static final int WIRE_COLOR = 0xFFFF7700;
    /**
     * This sets the chunk scan radius, 128 / 16 + 1 = 9 chunks. It also sets the receiver cut-off,
     * which is compared squared as 16384.
     */
    private static final int RENDER_DISTANCE = 128;
    private static final int SEGMENTS = 24;
    /**
     * Fraction of the horizontal span that the midpoint drops: a 10-block span sags 2.5 blocks.
     */
    private static final float SAG_MULTIPLIER = 0.25f;

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires once per stage, so without this filter the wires would be drawn several
        // times a frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        if (level == null) {
            return;
        }

        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();
        Vec3 camera = event.getCamera().m_90583_();
        BlockPos cameraPos = BlockPos.m_274446_(camera);

        // Track rendered connections to avoid duplicates
        Set<ConnectionPair> renderedConnections = new HashSet<>();

        poseStack.m_85836_();

        // Render all block entities in range
        int chunkRange = RENDER_DISTANCE / 16 + 1;
        ChunkPos cameraChunk = new ChunkPos(cameraPos);

        // Offsets run from -9 to 9 on both axes, 19 by 19 = 361 chunks. The extra chunk covers
        // receivers near the range edge.
        for (int x = -chunkRange; x <= chunkRange; x++) {
            for (int z = -chunkRange; z <= chunkRange; z++) {
                ChunkPos chunkPos = new ChunkPos(cameraChunk.f_45578_ + x, cameraChunk.f_45579_ + z);

                try {
                    LevelChunk chunk = level.m_6325_(chunkPos.f_45578_, chunkPos.f_45579_);
                    if (chunk != null && chunk.m_62954_() != null) {
                        for (BlockEntity blockEntity : chunk.m_62954_().values()) {
                            if (blockEntity instanceof EnergyReceiverBlockEntity receiver) {
                                BlockPos startPos = receiver.m_58899_();

                                // Skip if too far from camera
                                if (startPos.m_123331_(cameraPos) > (RENDER_DISTANCE * RENDER_DISTANCE)) {
                                    // Only the start receiver is range-checked, so a connection
                                    // whose far end lies beyond range is still drawn from this
                                    // side.
                                    continue;
                                }

                                // Use the connections stored on the receiver
                                for (BlockPos endPos : receiver.getConnections()) {
                                    // The pair is built from both ends in sorted order. A link
                                    // stored on both receivers therefore matches the first time it
                                    // was drawn and is skipped.
                                    ConnectionPair pair = new ConnectionPair(startPos, endPos);
                                    if (!renderedConnections.contains(pair)) {
                                        renderedConnections.add(pair);
                                        renderCatenaryWire(poseStack, bufferSource, startPos, endPos, camera);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Ignore chunk loading errors
                }
            }
        }

        poseStack.m_85849_();
        // The host has already ended its batches before this stage, so the lines are ended here.
        bufferSource.m_109912_(RenderType.m_173247_());
    }

    /**
     * Draws 25 points along the straight line between the two ends and lowers each by maxSag times
     * 4t(1 - t). maxSag is a quarter of the horizontal span only. For example, ends 3 and 4 blocks
     * apart in x and z give a span of 5 and a mid-span drop of 1.25.
     */
    private static void renderCatenaryWire(PoseStack poseStack, MultiBufferSource bufferSource,
                                           BlockPos start, BlockPos end, Vec3 camera) {
        Vec3 startVec = Vec3.m_82512_(start).m_82546_(camera);
        Vec3 endVec = Vec3.m_82512_(end).m_82546_(camera);

        // Get vertex consumer for lines
        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_173247_());

        // Camera-relative coordinates let the current pose matrix be used as it stands.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();

        // Extract color components
        float r = 1.0f;          // Red (255/255)
        float g = 0.46666667f;   // Green (119/255)
        float b = 0.0f;          // Blue (0/255)
        float a = 1.0f;          // Alpha

        // Calculate horizontal distance for proportional sag
        double horizontalDistance = Math.sqrt(
                (endVec.f_82479_ - startVec.f_82479_) * (endVec.f_82479_ - startVec.f_82479_) +
                        (endVec.f_82481_ - startVec.f_82481_) * (endVec.f_82481_ - startVec.f_82481_)
        );

        // Sag is proportional to distance
        double maxSag = horizontalDistance * SAG_MULTIPLIER;

        // Create catenary curve
        for (int i = 0; i <= SEGMENTS; i++) {
            // t runs from 0 to 1 in steps of 1/24, so both ends are hit exactly.
            float t = i / (float) SEGMENTS;

            double x = Mth.m_14139_(t, startVec.f_82479_, endVec.f_82479_);
            double y = Mth.m_14139_(t, startVec.f_82480_, endVec.f_82480_);
            double z = Mth.m_14139_(t, startVec.f_82481_, endVec.f_82481_);

            // Apply catenary curve (sagging)
            // Parabolic approximation of catenary
            double sagFactor = 4.0f * t * (1.0f - t);
            y -= maxSag * sagFactor;

            consumer.m_252986_(matrix, (float)x, (float)y, (float)z)
                    .m_85950_(r, g, b, a)
                    .m_5601_(0.0F, 1.0F, 0.0F)
                    .m_5752_();
        }
    }

    /**
     * Holds the two ends in compareTo order, so (A, B) and (B, A) store identical fields and
     * compare equal.
     */
    private static class ConnectionPair {
        private final BlockPos pos1;
        private final BlockPos pos2;

        public ConnectionPair(BlockPos first, BlockPos second) {
            // When both positions are equal the else branch runs, and both fields hold the same
            // position.
            if (first.compareTo(second) < 0) {
                this.pos1 = first;
                this.pos2 = second;
            } else {
                this.pos1 = second;
                this.pos2 = first;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ConnectionPair) {
                ConnectionPair other = (ConnectionPair) obj;
                return pos1.equals(other.pos1) && pos2.equals(other.pos2);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A sum does not depend on order, so equal pairs always share a hash code.
            return pos1.hashCode() + pos2.hashCode();
        }
    }
}
