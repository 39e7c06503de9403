package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Stand-in for the host's MultiBufferSource: hands out a vertex consumer per render type. */
public interface MultiBufferSource {

    VertexConsumer m_6299_(RenderType renderType);

    /**
     * Stand-in for the host's MultiBufferSource.BufferSource: counts the vertices finished for
     * each render type until m_109911_ ends the batch. Nothing is drawn.
     */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, Integer> pending = new LinkedHashMap<>();
        private final Map<RenderType, Integer> drawn = new LinkedHashMap<>();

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
            public void m_5752_() {
                pending.merge(renderType, 1, Integer::sum);
            }
        }
    }
}
