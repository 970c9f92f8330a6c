/*
 * Answers only "money", with the player's economy balance truncated to a whole number, so 1500.75
 * becomes "1500", which ReplaceManager then shows as 1,500.
 */
package ru.velrira.mgui.internal.variables.defaults;

import org.bukkit.entity.Player;

import ru.velrira.mgui.Main;
import ru.velrira.mgui.internal.variables.VariableReplacer;

public class VaultReplacer implements VariableReplacer {
	@Override
	public String onReplace(Player player, String variable) {
		if (variable.equals("money"))
			return String.valueOf((long) Main.economy.getBalance(player.getName()));
		return null;
	}
}
