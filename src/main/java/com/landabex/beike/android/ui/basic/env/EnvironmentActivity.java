/*
 * Screen for inspecting and switching server settings. It lists every environment type from
 * ServerConfig; tapping a row switches the environment through EnvItemClickListener. The title
 * bar's right button opens an IP dialog, whose confirm handler reads its input through ipDialog. A
 * button clears WebView caches, and a text block shows the version, the environment, the server
 * URL, screen size, density and the current user's uid. The helper classes reach envTypes,
 * ipDialog and clearWebCache through their shared reference to this activity.
 */
package com.landabex.beike.android.ui.basic.env;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.logic.db.model.CurrentUser;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.dialog.BaseDialog;
import com.landabex.beike.android.utils.FileUtil;
import com.landabex.beike.android.utils.ScreenSize;
import com.landabex.beike.android.utils.UpgradeHelper;
import com.landabex.beike.framework.component.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EnvironmentActivity extends TitleBarActivity {

    private ListView listView;
    private Button clearCacheButton;
    private TextView infoView;
    /**
     * Package-private so EnvItemClickListener can map a tapped position back to its type.
     */
    List<String> envTypes;
    /**
     * Created during field initialisation with this activity as both owner and context.
     */
    private ItemAdapter<String> adapter = new EnvironmentAdapter(this, this, R.layout.environment_item);

    private void initViews() {
        // Must run before buildInfoText, which reads the width and height from
        // ScreenSize.getInstance().
        ScreenSize.init(this);
        listView = (ListView) findViewById(R.id.environment_listview);
        // A copy of the environment types, kept in the same order as the adapter rows.
        envTypes = new ArrayList<String>(ServerConfig.getAllEnvType());
        adapter.addAll(envTypes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new EnvItemClickListener(this));
        clearCacheButton = (Button) findViewById(R.id.focus_clear_cache);
        clearCacheButton.setOnClickListener(new ClearCacheClickListener(this));

        infoView = (TextView) findViewById(R.id.environment_info);
        // Built once here, so the text does not update after an environment switch on this screen.
        infoView.setText(buildInfoText());
    }

    private String buildInfoText() {
        StringBuilder builder = new StringBuilder();
        builder.append("当前版本：").append(UpgradeHelper.getCurrentVersionName());
        builder.append("\nVersionCode:").append(UpgradeHelper.getCurrentVersionCode());
        builder.append("\n当前网络状态：").append(ServerConfig.getEnvType());
        builder.append("\n当前IP：").append(ServerConfig.getBizServerUrl());
        builder.append("\n屏幕分辨率：").append(ScreenSize.getInstance().getWidth()).append("x").append(ScreenSize.getInstance().getHeight());
        // initTitleBar only returns the density text; it does not touch the title bar.
        builder.append("\n").append(initTitleBar());
        CurrentUser user = CurrentUserStore.getCurrentUser();
        // The user may be null because this screen does not require login; then the uid line is
        // left out.
        if (user != null) {
            builder.append("\n用户Uid：").append(user.getUid());
        }
        return builder.toString();
    }

    /**
     * Set by IpDialogClickListener when the dialog is built, and read by IpConfirmListener to find
     * the edit text.
     */
    BaseDialog ipDialog;

    @Override
    protected boolean requiresLogin() {
        return false;
    }

    @Override
    public boolean returnToMain() {
        // Sets the title, the back button and the right-side IP button that opens the address
        // dialog.
        setTitle(R.string.change_enviroment);
        setBackButton();
        setRightButton(R.string.ip, true , new IpDialogClickListener(this));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.environment_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public String initTitleBar() {
        DisplayMetrics dm = new DisplayMetrics();
        // 取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // density is the scale factor; densityDpi is the matching dots-per-inch value.
        float density = dm.density;

        int densityDpi = dm.densityDpi;
        return "density=" + density + " densityDPI=" + densityDpi;
    }

    public void clearWebCache() {
        // Deleting the databases is guarded so that a failure there still lets the directories be
        // removed.
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Two cache directories are removed: webcache under the files directory and webviewCache
        // under the cache directory.
        File appCacheDir = new File(getFilesDir().getAbsolutePath() + "/webcache");
        Logger.error("appCacheDir path=" + appCacheDir.getAbsolutePath());

        File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
        Logger.error("webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());

        // Directories that do not exist are skipped.
        if (webviewCacheDir.exists()) {
            FileUtil.deleteRecursively(webviewCacheDir);
        }

        if (appCacheDir.exists()) {
            FileUtil.deleteRecursively(appCacheDir);
        }
    }
}
