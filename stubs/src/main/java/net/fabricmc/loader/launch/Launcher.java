// Stand-in for Fabric Loader's launcher: boots Sponge Mixin with MixinExtras, adds the mod's mixin configs, loads the game and the mod through the mixin transformer and calls the entrypoints of one side.
package net.fabricmc.loader.launch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
    /** Packages of the game, of Fabric API and of the mod: the classes that go through the transformer. */
    private static final List<String> TRANSFORMED = List.of("net.minecraft.", "net.fabricmc.fabric.", "net.sydaren.");
    static IMixinTransformer transformer;
    private static JsonObject mod;
    private static ClassLoader loader;

    /** Starts the side named by the first argument: client (the default) or server. */
    public static void main(String[] args) throws ReflectiveOperationException {
        start(args.length > 0 ? args[0] : "client");
    }

    /** Boots on the first call, then runs the main entrypoints and those of the side; returns the game's class loader. */
    public static synchronized ClassLoader start(String side) throws ReflectiveOperationException {
        if (loader == null) boot(side);
        for (var key : List.of("main", side)) {
            for (var name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                var entrypoint = loader.loadClass(name.getAsString()).getConstructor().newInstance();
                switch (key) {
                    case "main" -> ((ModInitializer) entrypoint).onInitialize();
                    case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
                    default -> ((DedicatedServerModInitializer) entrypoint).onInitializeServer();
                }
                System.out.println("Entrypoint " + key + ": " + name.getAsString());
            }
        }
        return loader;
    }

    private static void boot(String side) {
        System.setProperty("mixin.service", MixinServiceStandIn.class.getName());
        MixinBootstrap.init();
        MixinExtrasBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(side.equals("client") ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        var json = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json");
        mod = JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject();
        for (var config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
            System.out.println("Mixin config: " + config.getAsString());
        }
        MixinServiceStandIn.phases.accept(MixinEnvironment.Phase.DEFAULT);
        loader = new TransformingClassLoader(Launcher.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
    }

    /** Defines the transformed packages itself, each class through the mixin transformer, and leaves the rest to its parent. */
    private static final class TransformingClassLoader extends ClassLoader {
        TransformingClassLoader(ClassLoader parent) {
            super(parent);
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (TRANSFORMED.stream().noneMatch(name::startsWith)) return super.loadClass(name, resolve);
            synchronized (getClassLoadingLock(name)) {
                var loaded = findLoadedClass(name);
                if (loaded != null) return loaded;
                var bytes = transformer.transformClassBytes(name, name, MixinServiceStandIn.readClass(name));
                return defineClass(name, bytes, 0, bytes.length);
            }
        }
    }
}
