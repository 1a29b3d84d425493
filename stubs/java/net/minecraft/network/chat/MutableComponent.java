// Stand-in for Minecraft's MutableComponent: here a translatable text, resolved by Language.
package net.minecraft.network.chat;

import java.util.Locale;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String key;
	private final Object[] args;

	MutableComponent(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	@Override
	public String getString() {
		return String.format(Locale.ROOT, Language.getInstance().getOrDefault(key), args);
	}
}
