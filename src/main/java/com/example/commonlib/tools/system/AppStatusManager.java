/*
 * Holds one process-wide integer status in a lazily created single instance. It lives only in
 * memory, so a restarted process begins at -1 again.
 */
package com.example.commonlib.tools.system;

/**
 * 进程级的应用状态：-1 表示进程未经启动页启动（如被回收后恢复），启动页置为 1
 */
public class AppStatusManager {
    private static AppStatusManager instance;
    private int appStatus = -1;

    public static synchronized AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
