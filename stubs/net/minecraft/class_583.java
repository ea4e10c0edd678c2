// Stand-in for Minecraft 1.20.1's EntityModel (class_583).
package net.minecraft;

public class class_583<T extends class_1297> {
}
