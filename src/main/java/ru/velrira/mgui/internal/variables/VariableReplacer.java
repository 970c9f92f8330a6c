/*
 * Resolves one variable name for a player; returning null lets the next registered replacer try.
 */
package ru.velrira.mgui.internal.variables;

import org.bukkit.entity.Player;

@FunctionalInterface
public interface VariableReplacer {
	String onReplace(Player player, String variable);
}
