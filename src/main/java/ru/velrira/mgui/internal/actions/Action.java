/*
 * Base for clickable GUI actions: click checks the optional permission (sending the optional
 * message on denial), then a per-player cooldown, and only then calls the subclass's run; it
 * returns true only when run was called.
 */
package ru.velrira.mgui.internal.actions;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.bukkit.entity.Player;

import ru.velrira.mgui.Cooldown;

public abstract class Action {
	private long cooldown;
	private String permission;
	private String permissionMessage;

	public Action(long cooldown) {
		this.cooldown = cooldown;
	}

	public boolean click(Player pl) {
		if (permission != null && !pl.hasPermission(permission)) {
			if (permissionMessage != null) {
				pl.sendMessage(permissionMessage);
			}
			
			return false;
		}
		
		// default cooldown when none was configured
		if (cooldown == 0) {
			// The zero is overwritten in the field, so later clicks and toString see 333.
			cooldown = 333;
		}
		
		// The key is this object's hash code, so each action object keeps its own cooldown per
		// player.
		if (Cooldown.has(pl.getName(), "" + this.hashCode())) return false;
		
		Cooldown.set(pl.getName(), "" + this.hashCode(), cooldown);
		
		this.run(pl);
		
		return true;
	}
	
	public abstract void run(Player pl);
	
	public void setPermissionMessage(String permissionMessage) {
		this.permissionMessage = permissionMessage;
	}
	
	public void setPermission(String permission) {
		this.permission = permission;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("cooldown", cooldown)
				.append("permission", permission)
				.append("permissionMessage", permissionMessage)
				.toString();
	}
}
