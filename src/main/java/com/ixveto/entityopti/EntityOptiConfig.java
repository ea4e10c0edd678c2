package com.ixveto.entityopti;

/**
 * Конфиг оптимизаций - можно настраивать под себя
 */
public class EntityOptiConfig {
    
    // 1. DISTANCE CULLING - не рендерить далеко
    public static boolean enableDistanceCulling = true;
    /**
     * Compared squared against squared distance, so 96 becomes 9216.
     */
    public static double maxRenderDistance = 96.0; // в блоках
    
    // 2. OCCLUSION CULLING - за стенами не виден?Не рендерить!
    public static boolean enableOcclusionCulling = true;
    /**
     * Entities closer than this skip the cache and raycast entirely.
     */
    public static double occlusionMinDistance = 8.0; // близко - всегда рендер
    /**
     * After a raycast, the next 10 calls reuse the cached result, so each entity is raycast once
     * every 11 calls; zero or negative raycasts every call.
     */
    public static int occlusionCheckInterval = 10; // сколько проверок брать результат из кэша между райкастами
    
    // 3. SHADOW CULLING - тени далеко? Нинадо!
    public static boolean enableShadowCulling = true;
    public static double shadowDistance = 32.0;
    
    // 4. ANIMATION CULLING
    public static boolean enableAnimationCulling = true;
    public static double animationDistance = 48.0;
    
    // 5. PARTICLE REDUCTION
    public static boolean enableParticleReduction = true;
    public static double particleDistance = 32.0;
    
    // 6. SMART LOD
    public static boolean enableSmartLOD = true;
    /**
     * Past this distance model feature layers are skipped; compared squared.
     */
    public static double lodDistance = 40.0;
}
