package net.minecraft.client;

/** Stand-in for the host's User: the signed-in player's name. */
public class User {
    private final String name;

    public User(String name) {
        this.name = name;
    }

    public String m_92546_() {
        return name;
    }
}
