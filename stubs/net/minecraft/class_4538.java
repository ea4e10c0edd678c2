// Stand-in for Minecraft 1.20.1's WorldView (class_4538).
package net.minecraft;

public interface class_4538 {
}
