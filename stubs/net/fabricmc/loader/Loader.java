// Stand-in for Fabric Loader on the client: starts the real Mixin, adds the mixin configs that
// fabric.mod.json names, runs its client entrypoints, then the game's main. Game and mod classes load
// through CLASSES, which passes their bytes through Mixin's transformer. As a JUnit launcher session
// listener it does the same for the tests, which then use the woven classes as the game does.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.lang.reflect.Method;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Loader implements LauncherSessionListener {

    /** The JDK, the libraries and the loader itself load from the class path as they are. */
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "com.google.",
        "org.spongepowered.", "org.objectweb.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.slf4j.",
        "net.fabricmc."};

    public static final ClassLoader CLASSES = new ClassLoader(Loader.class.getClassLoader()) {
        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            for (String prefix : PARENT_FIRST) {
                if (name.startsWith(prefix)) {
                    return super.loadClass(name, resolve);
                }
            }
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded == null) {
                    byte[] bytes = MixinService.transformer.transformClassBytes(name, name, MixinService.bytes(name));
                    loaded = defineClass(name, bytes, 0, bytes.length);
                }
                return loaded;
            }
        }
    };

    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        load();
        Class.forName("net.minecraft.client.main.Main", true, CLASSES)
            .getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** As Fabric does before the game's classes load: Mixin and the mod's configs first, then the mod. */
    public static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonElement config : modJson().getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        runClientEntrypoints();
    }

    /**
     * Unlike Fabric, which runs entrypoints once per launch, this runs them again on every call.
     */
    public static void runClientEntrypoints() throws Exception {
        // Entries must be plain class names; Fabric also accepts objects with an adapter and a
        // value.
        for (JsonElement entry : modJson().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entry.getAsString(), true, CLASSES)
                .getConstructor().newInstance()).onInitializeClient();
        }
    }

    private static JsonObject modJson() throws Exception {
        try (InputStreamReader in = new InputStreamReader(CLASSES.getResourceAsStream("fabric.mod.json"), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Thread.currentThread().setContextClassLoader(CLASSES);
    }
}
