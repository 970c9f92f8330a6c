/*
 * Lazily created singleton that holds registered replacers; replace finds each %name% token and
 * asks the replacers in registration order, using the first non-null answer, while tokens no
 * replacer handles stay as written.
 */
package ru.velrira.mgui.internal.variables;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.math.NumberUtils;
import org.bukkit.entity.Player;

public class ReplaceManager {
	public static ReplaceManager instance;

	private List<VariableReplacer> replacers;

	private ReplaceManager() {
		replacers = new ArrayList<>();
	}

	public static ReplaceManager getInstance() {
		if (instance == null) {
			instance = new ReplaceManager();
		}

		return instance;
	}

	public List<VariableReplacer> getReplacers() {
		return Collections.unmodifiableList(replacers);
	}

	public void register(VariableReplacer replacer) {
		replacers.add(replacer);
	}

	public String replace(Player player, String text) {
		// Non-greedy, so "%a% and %b%" yields "a" then "b"; the matcher scans the original text
		// while text is rebuilt.
		Matcher m = Pattern.compile("%(.+?)%").matcher(text);
		while (m.find()) {
			String s = replacers.stream()
					.map(r -> r.onReplace(player, m.group(1)))
					.filter(Objects::nonNull)
					.findFirst()
					.orElse("%" + m.group(1) + "%");

			// numeric values are shown with thousands separators
			if (NumberUtils.isDigits(s)) {
				// For example, "1234567" becomes "1,234,567" (the separator follows the default
				// locale), and String.replace swaps every occurrence of the token at once.
				text = text.replace("%" + m.group(1) + "%", new DecimalFormat("#,###").format(Long.parseLong(s)));
			} else {
				text = text.replace("%" + m.group(1) + "%", s);
			}
		}

		return text;
	}
}
