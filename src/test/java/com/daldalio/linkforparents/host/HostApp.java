package com.daldalio.linkforparents.host;

import com.daldalio.linkforparents.LFPApp;
import com.daldalio.xgjframe.network.ServerHost;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import server.LfpServer;

/**
 * The manifest's LFPApp as the host runs it: before the app starts, the server stand-in is
 * started on a free loopback port (unless lfp.server already points somewhere) and, for the start
 * command, the app's data kept from the previous run is put back, as a device keeps it.
 */
public class HostApp extends LFPApp {

    /** Where the start command keeps the app's data between runs. */
    public static final File SAVED_DATA = new File("target/app-data");

    static LfpServer server;

    public static boolean keepData;

    @Override
    public void onCreate() {
        startServer();
        if (keepData) {
            for (File dir : appDirs()) {
                copy(new File(SAVED_DATA, dir.getName()).toPath(), dir.toPath());
            }
        }
        super.onCreate();
    }

    public static synchronized LfpServer startServer() {
        if (server == null) {
            try {
                server = LfpServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        if (System.getProperty(ServerHost.PROPERTY) == null) {
            System.setProperty(ServerHost.PROPERTY, server.getUrl());
        }
        return server;
    }

    /** The app's own folders: data (databases, preferences), files and cache. */
    private File[] appDirs() {
        return new File[]{getDataDir(), getFilesDir(), getCacheDir()};
    }

    public void saveData() {
        for (File dir : appDirs()) {
            copy(dir.toPath(), new File(SAVED_DATA, dir.getName()).toPath());
        }
    }

    static void copy(Path from, Path to) {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
