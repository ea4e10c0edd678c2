// Stand-in for Minecraft 1.20.1's ParticleManager (class_702).
package net.minecraft;

public class class_702 {
    /** addParticle: creates the particle. */
    public class_703 method_3056(class_2394 parameters, double x, double y, double z,
                                 double velocityX, double velocityY, double velocityZ) {
        // Always a particle, where the game gives null for a type with no registered factory.
        return new class_703();
    }
}
