package com.alibaba.android.arouter.launcher;

/*
 * Stand-in for the ARouter page router (its API finds routes by scanning the APK's dex files,
 * which a host without an APK does not have): only what this app calls. Routes come from the
 * @Route annotations of the activities the app's manifest declares.
 */

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static Application application;
    private Map<String, Class<?>> routes;

    private ARouter() {
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * Returns the instance even before init, where ARouter throws; build then fails.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public synchronized Postcard build(String path) {
        if (routes == null) {
            routes = loadRoutes();
        }
        return new Postcard(application, path, routes.get(path));
    }

    /** Fills @Autowired fields in the real router; no class of this app declares any. */
    public void inject(Object target) {
    }

    public synchronized void destroy() {
        routes = null;
    }

    private static Map<String, Class<?>> loadRoutes() {
        Map<String, Class<?>> found = new HashMap<>();
        ActivityInfo[] activities;
        try {
            activities = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (activities == null) {
            return found;
        }
        for (ActivityInfo info : activities) {
            try {
                Class<?> type = Class.forName(info.name, false, application.getClassLoader());
                Route route = type.getAnnotation(Route.class);
                if (route != null) {
                    found.put(route.path(), type);
                }
            } catch (ClassNotFoundException | LinkageError e) {
                // A declared activity whose class is not in this build has no route.
            }
        }
        return found;
    }
}
