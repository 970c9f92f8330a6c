// Stand-in for Vault's economy API: the one member the plug-in calls.
package net.milkbowl.vault.economy;

public interface Economy {
    double getBalance(String playerName);
}
