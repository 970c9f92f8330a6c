/*
 * Static entry points for other plugin code: factories for custom menus, actions with a cooldown
 * and their invokers, plus a way to close open menus of a given class for all online players.
 */
package ru.velrira.mgui.api;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import ru.velrira.mgui.internal.GuiHolder;
import ru.velrira.mgui.internal.actions.ActionRun;

public class GuiAPI {

    public static CustomIconMenu createCustomMenu(String title, int rows) {
        return new CustomIconMenu(title, rows);
    }

    public static ActionRun createActionRun(ActionRun.ActionRunInvoker run, long cooldown) {
        return new ActionRun(run, cooldown);
    }

    public static ActionRun.ActionRunInvoker createActionRunInvoker(Runnable run) {
        // The player passed to the invoker is discarded, so the runnable gets no context about who
        // clicked.
        return pl -> run.run();
    }

    /**
     * Only players whose top inventory belongs to a GuiHolder are checked, and menus that are
     * instances of the type are closed.
     */
    public static void resetMenus(Class<? extends CustomIconMenu> type) {
        for (Player pl : Bukkit.getOnlinePlayers()) {
            if (pl.getOpenInventory().getTopInventory().getHolder() instanceof GuiHolder) {
                GuiHolder holder = (GuiHolder) pl.getOpenInventory().getTopInventory().getHolder();
                if (type.isInstance(holder.getMenu())) pl.closeInventory();
            }
        }
    }

}
