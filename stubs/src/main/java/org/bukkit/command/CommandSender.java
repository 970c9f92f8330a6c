// Stand-in for the host (Bukkit 1.8.8 API): only the members the plug-in and the stand-in server call.
package org.bukkit.command;

public class CommandSender {
    private final String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }
}
