package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for the host's MultiBufferSource: hands out a vertex consumer per render type. */
public interface MultiBufferSource {

    VertexConsumer m_6299_(RenderType renderType);

    /**
     * Stand-in for the host's MultiBufferSource.BufferSource: counts the vertices finished for
     * each render type until m_109911_ or m_109912_ ends the batch, and keeps each vertex position
     * as its pose matrix placed it. Nothing is drawn.
     */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, Integer> pending = new LinkedHashMap<>();
        private final Map<RenderType, Integer> drawn = new LinkedHashMap<>();
        private final List<Vector3f> positions = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            pending.putIfAbsent(renderType, 0);
            return new CountingConsumer(renderType);
        }

        /** Ends the batch: the pending vertices count as drawn. */
        public void m_109911_() {
            pending.forEach((type, count) -> drawn.merge(type, count, Integer::sum));
            pending.clear();
        }

        /** Ends the batch of one render type. */
        public void m_109912_(RenderType renderType) {
            Integer count = pending.remove(renderType);
            if (count != null) {
                drawn.merge(renderType, count, Integer::sum);
            }
        }

        /** Vertices finished per render type in ended batches only. */
        public Map<RenderType, Integer> drawnCounts() {
            return drawn;
        }

        /** The position of each vertex given, in order, moved by the pose matrix it came with. */
        public List<Vector3f> positions() {
            return positions;
        }

        /** Vertices finished per render type, in both ended and pending batches. */
        public Map<RenderType, Integer> vertexCounts() {
            Map<RenderType, Integer> all = new LinkedHashMap<>(drawn);
            pending.forEach((type, count) -> all.merge(type, count, Integer::sum));
            return all;
        }

        private final class CountingConsumer implements VertexConsumer {
            private final RenderType renderType;

            CountingConsumer(RenderType renderType) {
                this.renderType = renderType;
            }

            @Override
            public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
                positions.add(pose.transformPosition(x, y, z, new Vector3f()));
                return this;
            }

            @Override
            public void m_5752_() {
                pending.merge(renderType, 1, Integer::sum);
            }
        }
    }
}
