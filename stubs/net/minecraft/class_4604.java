// Stand-in for Minecraft 1.20.1's Frustum (class_4604).
package net.minecraft;

public class class_4604 {
}
