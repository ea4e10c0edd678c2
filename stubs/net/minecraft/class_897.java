// Stand-in for Minecraft 1.20.1's EntityRenderer (class_897).
package net.minecraft;

public class class_897<T extends class_1297> {
    /** shouldRender: with no frustum here, the game's answer is always yes. */
    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) {
        return true;
    }
}
