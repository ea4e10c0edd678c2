// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310): the client and its player.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** player: null until the client has joined a world */
    public class_746 field_1724;

    /** getInstance */
    public static class_310 method_1551() {
        return INSTANCE;
    }
}
