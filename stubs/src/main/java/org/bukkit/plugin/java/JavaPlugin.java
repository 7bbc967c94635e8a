// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;

public abstract class JavaPlugin {

    public Server server;
    public File dataFolder;

    public Server getServer() {
        return server;
    }

    public abstract void onEnable();

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        dataFolder.mkdirs();
        try {
            if (!file.exists()) {
                // A missing resource throws NullPointerException here, where Bukkit throws
                // IllegalArgumentException.
                Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
