// Stand-in for Minecraft's MutableComponent: here a translatable text, resolved from the mod's en_us lang file.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public class MutableComponent implements Component {
	private static final JsonObject LANGUAGE = JsonParser.parseReader(new InputStreamReader(ClassLoader.getSystemResourceAsStream(
			"assets/" + FabricLoaderImpl.INSTANCE.modId() + "/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();
	private final String key;
	private final Object[] args;

	MutableComponent(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	@Override
	public String getString() {
		// String.format accepts any specifier here, while the game's translatable text handles
		// only %s and %1$s style.
		return String.format(Locale.ROOT, LANGUAGE.has(key) ? LANGUAGE.get(key).getAsString() : key, args);
	}
}
