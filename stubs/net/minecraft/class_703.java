// Stand-in for Minecraft 1.20.1's Particle (class_703).
package net.minecraft;

public class class_703 {
}
