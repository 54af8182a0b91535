package com.daldalio.linkforparents.host;

import androidx.core.content.FileProvider;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.LFPApp;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.LocalDataSourceImpl;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.data.remote.HttpDataSourceImpl;
import com.daldalio.xgjframe.network.APIManager;
import com.daldalio.xgjframe.network.ServerHost;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.Stream;

import org.robolectric.util.ReflectionHelpers;

import server.LfpServer;

/**
 * The manifest's LFPApp as the host runs it: before the app starts, the server stand-in is
 * started on a free loopback port (unless lfp.server already points somewhere) and, for the start
 * command, the app's data kept from the previous run is put back, as a device keeps it, and the
 * stand-in starts from the data it had at the end of that run, as the backend keeps it. Each start
 * is a new process: the app's singletons of an earlier start (an earlier test in this JVM) are
 * dropped and the stand-in starts again from its seed, so no test sees another's state.
 */
public class HostApp extends LFPApp {

    /** Where the start command keeps the app's data between runs. */
    public static final File SAVED_DATA = new File("target/app-data");

    static LfpServer server;

    /** Set to the stand-in's URL when the host itself points lfp.server at it. */
    private static final String HOST_SET = "lfp.server.host";

    /** The server stand-in's data as the start command left it (the backend keeps its data too). */
    private static final File SAVED_SERVER = new File(SAVED_DATA, "server-seed.json");

    public static boolean keepData;

    @Override
    public void onCreate() {
        if (server != null && !givenServer()) {
            server.stop();
            server = null;
        }
        if (server == null && keepData && SAVED_SERVER.isFile()) {
            try {
                server = LfpServer.start(0, SAVED_SERVER.toPath());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        startServer();
        AppViewModelFactory.destroyInstance();
        AppRepository.destroyInstance();
        LocalDataSourceImpl.destroyInstance();
        HttpDataSourceImpl.destroyInstance();
        APIManager.getInstance().initRefreshTokenModel(null);
        LFPCache.setShouldReLogin(false);
        // the subscribers of an earlier start (its screens, never destroyed) are not this process's
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // FileProvider keeps the folders of the first start (an earlier test's) in a static cache.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        if (keepData) {
            for (File dir : appDirs()) {
                copy(new File(SAVED_DATA, dir.getName()).toPath(), dir.toPath());
            }
        }
        addBackCamera();
        // as on a phone, the shared storage is mounted and the public folders (Pictures, DCIM …) lie in it
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        super.onCreate();
    }

    /** The phone's back camera, which zxing's scanner opens (what it reads is handed back by AppHost.finishWithResult). */
    private static void addBackCamera() {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
    }

    public static synchronized LfpServer startServer() {
        if (server == null) {
            try {
                server = LfpServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!givenServer()) {
            System.setProperty(ServerHost.PROPERTY, server.getUrl());
            System.setProperty(HOST_SET, server.getUrl());
        }
        return server;
    }

    /** lfp.server was set from outside the host (e.g. to a stand-in started alone). */
    private static boolean givenServer() {
        String url = System.getProperty(ServerHost.PROPERTY);
        return url != null && !url.equals(System.getProperty(HOST_SET));
    }

    /** The app's own folders: data (databases, preferences), files and cache. */
    private File[] appDirs() {
        return new File[]{getDataDir(), getFilesDir(), getCacheDir()};
    }

    public void saveData() {
        for (File dir : appDirs()) {
            copy(dir.toPath(), new File(SAVED_DATA, dir.getName()).toPath());
        }
        try {
            server.saveState(SAVED_SERVER.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes {@code to} a copy of {@code from} as it is, files the app deleted gone from it too
     * (a folder never saved, as at a fresh install, leaves {@code to} as it is).
     */
    static void copy(Path from, Path to) {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> old = Files.exists(to) ? Files.walk(to) : Stream.empty()) {
            for (Path p : (Iterable<Path>) old.sorted(Comparator.reverseOrder())::iterator) {
                if (!Files.exists(from.resolve(to.relativize(p).toString()))) {
                    Files.delete(p);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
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
