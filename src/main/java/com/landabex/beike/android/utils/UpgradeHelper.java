package com.landabex.beike.android.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.belsario.protocol.Version;
import com.landabex.beike.android.R;
import com.landabex.beike.android.component.service.app.UpgradeService;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.basic.dialog.BaseDialog;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;
import com.landabex.beike.framework.download.DownloadInfo;

/**
 * The app's version against the one the server offers, and the dialog that starts the upgrade
 * download. The newest version number seen is kept in prefs under "version_no".
 */
public class UpgradeHelper {

    private static final String KEY_VERSION_NO = "version_no";

    public static String getCurrentVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getCurrentVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static void saveVersionNo(Context context, String versionNo) {
        AppPrefs.put(KEY_VERSION_NO, versionNo);
    }

    /** True unless the stored server version is newer than the running one. */
    public static boolean isStoredVersionCurrent() {
        return compareVersions(AppPrefs.getString2(KEY_VERSION_NO), getCurrentVersionName()) <= 0;
    }

    /** True when the offered version is newer than the running one. */
    public static boolean shouldUpgrade(Version version) {
        return version != null && compareVersions(version.getVersion_no(), getCurrentVersionName()) > 0;
    }

    /**
     * Shows the version's tips under the upgrade heading; the positive button starts
     * UpgradeService on the version's URL. A forced version (force 1) has no way out but the
     * upgrade.
     */
    public static BaseDialog createUpgradeDialog(Context context, Version version) {
        boolean forced = version.getForce() == 1;
        DialogBuilder builder = new DialogBuilder(context)
                .setTitle(R.string.upgrade_title)
                .setMessage(version.getTips())
                .setPositiveButton(R.string.upgrade_now, new StartUpgradeListener(context, version));
        if (!forced) {
            builder.setNeutralButton(R.string.upgrade_later, null);
        }
        BaseDialog dialog = builder.build();
        dialog.setCancelable(!forced);
        return dialog;
    }

    /**
     * Compares dotted version numbers part by part as numbers ("1.10" is newer than "1.9"); an
     * empty or missing number is the oldest.
     */
    static int compareVersions(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return TextUtils.isEmpty(a) ? (TextUtils.isEmpty(b) ? 0 : -1) : 1;
        }
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int diff = Long.compare(part(pa, i), part(pb, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        String digits = parts[index].replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private static PackageInfo getPackageInfo() {
        Context context = AppEnvironment.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    static final class StartUpgradeListener implements DialogInterface.OnClickListener {
        final Context context;
        final Version version;

        StartUpgradeListener(Context context, Version version) {
            this.context = context;
            this.version = version;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            DownloadInfo info = new DownloadInfo(version.getUrl(), null, "upgrade_" + version.getVersion_no());
            info.description = version.getTips();
            Intent intent = new Intent(context, UpgradeService.class);
            intent.putExtra("extra_serial_downloadable", info);
            context.startService(intent);
        }
    }
}
