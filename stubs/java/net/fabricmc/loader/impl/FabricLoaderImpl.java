// Stand-in for Fabric Loader: a Java agent that applies the mod's mixins through sponge-mixin, and the entrypoint calls.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.launch.MixinServiceKnot;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

import snownee.jade.api.IWailaPlugin;
import snownee.jade.impl.WailaRegistration;

public final class FabricLoaderImpl implements FabricLoader {
	public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
	private final JsonObject metadata;

	private FabricLoaderImpl() {
		try (InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json")) {
			metadata = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void premain(String arguments, Instrumentation instrumentation) throws ReflectiveOperationException {
		MixinBootstrap.init();
		INSTANCE.metadata.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader != ClassLoader.getSystemClassLoader()) {
					return null;
				}
				try {
					String name = className.replace('/', '.');
					return MixinServiceKnot.transformer.transformClassBytes(name, name, bytes);
				} catch (Throwable t) {
					// The JVM drops a transformer's exception silently and loads the class unchanged.
					t.printStackTrace();
					throw t;
				}
			}
		});
	}

	public String modId() {
		return metadata.get("id").getAsString();
	}

	@Override
	public Path getConfigDir() {
		return Path.of(System.getProperty("fabric.gameDir", ".")).resolve("config");
	}

	public void invokeEntrypoints() {
		for (ModInitializer entrypoint : getEntrypoints("main", ModInitializer.class)) {
			entrypoint.onInitialize();
		}
		// Client entrypoints always run, straight after the main ones; Fabric Loader runs them
		// only in a client environment.
		for (ClientModInitializer entrypoint : getEntrypoints("client", ClientModInitializer.class)) {
			entrypoint.onInitializeClient();
		}
		// Jade's own entrypoint: common registration first, then the client's.
		for (IWailaPlugin plugin : getEntrypoints("jade", IWailaPlugin.class)) {
			plugin.register(WailaRegistration.INSTANCE);
			plugin.registerClient(WailaRegistration.INSTANCE);
		}
	}

	private <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		// A missing key gives null and a NullPointerException here, where Fabric Loader returns an
		// empty list; only plain class names with a no-argument constructor are understood.
		for (JsonElement name : metadata.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
			try {
				entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot create entrypoint " + name, e);
			}
		}
		return entrypoints;
	}
}
