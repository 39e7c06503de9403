package com.mojang.serialization;

/** Stand-in for the host's Codec: names how a value of type A is read and written; unused here. */
public interface Codec<A> {
}
