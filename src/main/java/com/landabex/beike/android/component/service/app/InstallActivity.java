/*
 * Hands a downloaded APK to the system package installer. createIntent stores the file path under
 * the "apk_path" extra, and onCreate reads it back, opens an ACTION_VIEW intent typed as an
 * Android package archive, then finishes at once. This activity never stays on screen, and it
 * opens without a logged-in user.
 */
package com.landabex.beike.android.component.service.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.TitleBarActivity;

import java.io.File;

public class InstallActivity extends TitleBarActivity {

    public static Intent createIntent(Context context, String apkPath) {
        Intent intent = new Intent(context, InstallActivity.class);
        intent.putExtra("apk_path", apkPath);
        return intent;
    }

    @Override
    protected boolean requiresLogin() {
        return false;
    }

    @Override
    public boolean returnToMain() {
        setTitle(R.string.download_complete);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.install_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The path must be present: a missing extra gives a null String to the File constructor,
        // which throws NullPointerException before anything launches.
        Uri data = Uri.fromFile(new File(getIntent().getStringExtra("apk_path")));
        intent.setDataAndType(data, "application/vnd.android.package-archive");

        startActivity(intent);
        finish();
    }

}
