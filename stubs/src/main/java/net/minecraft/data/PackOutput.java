package net.minecraft.data;

import java.nio.file.Path;

/** Stand-in for the host's PackOutput: where generated data would be written. */
public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public Path getOutputFolder() {
        return outputFolder;
    }
}
