// Stand-in for Minecraft 1.20.1's BlockHitResult (class_3965).
package net.minecraft;

public class class_3965 extends class_239 {
    public class_3965(class_240 type) {
        super(type);
    }
}
