// Stand-in for Minecraft 1.20.1's HitResult (class_239).
package net.minecraft;

public class class_239 {
    private final class_240 type;

    public class_239(class_240 type) {
        this.type = type;
    }

    /** getType */
    public class_240 method_17783() {
        return type;
    }

    /** Type: MISS, BLOCK */
    public enum class_240 { field_1333, field_1332 }
}
