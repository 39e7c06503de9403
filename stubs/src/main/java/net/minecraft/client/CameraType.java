package net.minecraft.client;

/** Stand-in for the host's CameraType: first person or one of the third-person views. */
public enum CameraType {
    FIRST_PERSON,
    THIRD_PERSON_BACK;

    public boolean m_90612_() {
        return this == FIRST_PERSON;
    }
}
