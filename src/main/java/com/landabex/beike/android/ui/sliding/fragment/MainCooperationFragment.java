/*
 * Collects a partner application and an ID photo. Picking a photo copies it into the cache
 * directory and decodes it to make sure it is an image. It then starts a form upload of that file
 * and fills photoUrl before the upload returns. Submitting requires all four trimmed fields and
 * photoUrl to be non-empty before it hands them to the partner uploader. Outcomes arrive as
 * events: one ExtraMessage code opens the success screen and finishes the activity, while the
 * other code and any ErrorInfo only hide the loading dialog.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.partner.PartnerUploader;
import com.landabex.beike.android.logic.partner.PartnerUploaderImpl;
import com.landabex.beike.android.ui.basic.TitleBarFragment;
import com.landabex.beike.android.ui.mobilerecycling.SubmitSuccessActivity;
import com.upyun.library.common.UploadEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Partner application (side menu code 9): name, mobile, ID number, area and an ID photo, which is
 * uploaded to the file store as soon as it is chosen; the form then goes to /v3/partner/upload with
 * the photo's address.
 */
public class MainCooperationFragment extends TitleBarFragment {
    /**
     * onActivityResult checks this request code to pick out the photo picker's answer among the
     * results it receives.
     */
    private static final int REQUEST_PHOTO = 1;

    @Bind(R.id.cooperation_name) EditText nameEdit;
    @Bind(R.id.cooperation_mobile) EditText mobileEdit;
    @Bind(R.id.cooperation_cert_no) EditText certNoEdit;
    @Bind(R.id.cooperation_area) EditText areaEdit;
    @Bind(R.id.image_view) ImageView image_view;

    Bitmap photoBitmap;
    /** Address of the uploaded photo; set when its upload starts, emptied when it fails. */
    String photoUrl = "";
    /** The chosen photo's local copy, deleted once its upload ends. */
    File photoFile;

    private final PartnerUploader partnerUploader = new PartnerUploaderImpl();

    void dismissLoadingDialog() {
        dismissLoading();
    }

    @OnClick(R.id.text_view)
    public void text_viewEvent() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other requests and results without a content URI return early. An
        // earlier photo and its photoUrl then stay as they were.
        if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The millisecond time in the name gives each pick its own file and therefore its own
        // upload key.
        photoFile = new File(getActivity().getCacheDir(), "partner_" + System.currentTimeMillis() + ".jpg");
        try {
            copy(getActivity().getContentResolver().openInputStream(data.getData()), photoFile);
            photoBitmap = BitmapFactory.decodeFile(photoFile.getPath());
        } catch (IOException e) {
            // A failed copy is treated like an undecodable file and is handled by the check below.
            photoBitmap = null;
        }
        // decodeFile returns null for content it cannot read as an image, so this check also turns
        // away non-image picks.
        if (photoBitmap == null) {
            photoFile.delete();
            showToast(R.string.main_cooperation_text_14);
            return;
        }
        String saveKey = "/partner/" + photoFile.getName();
        // Example: a file named partner_X.jpg gives the save key /partner/partner_X.jpg and the
        // address <biz server>/images/partner/partner_X.jpg.
        photoUrl = ServerConfig.getBizServerUrl() + "/images" + saveKey;
        showLoadingMessage(getString(R.string.main_cooperation_text_13));
        Map<String, Object> params = new HashMap<String, Object>();
        // The save key tells the upload service where to store the file, and it matches the path
        // that photoUrl ends with.
        params.put(UploadEngine.SAVE_KEY, saveKey);
        UploadEngine.getInstance().formUpload(photoFile, params, new CooperationUploadCompleteListener(this));
    }

    /**
     * Streams the whole input into the file in 8 KB chunks. The finally block closes both streams
     * whether the copy succeeds or throws.
     */
    private static void copy(InputStream in, File to) throws IOException {
        OutputStream out = new FileOutputStream(to);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    @OnClick(R.id.confirm_btn)
    public void confirm_btnEvent() {
        String name = nameEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        String certNo = certNoEdit.getText().toString().trim();
        String area = areaEdit.getText().toString().trim();
        // The fields are trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(certNo) || TextUtils.isEmpty(area)
                || TextUtils.isEmpty(photoUrl)) {
            showToast(R.string.main_cooperation_text_12);
            return;
        }
        showLoadingMessage(getString(R.string.loading_now));
        // The result comes back through the onEvent methods, which hide the loading dialog shown
        // just above.
        partnerUploader.upload2(name, mobile, certNo, area, photoUrl);
    }

    @Override
    public void onEvent(ExtraMessage message) {
        switch (message.code) {
            // This code hides the loading dialog, opens the success screen with comefrom_code 1
            // and closes the hosting activity.
            case 536870913:
                dismissLoading();
                startActivity(new Intent(getHostContext(), SubmitSuccessActivity.class).putExtra("comefrom_code", 1));
                getActivity().finish();
                break;
            // This code only hides the loading dialog and leaves the form filled in so it can be
            // sent again.
            case 536870914:
                dismissLoading();
                break;
            default:
                break;
        }
    }

    /** A failed request (its message is shown by the host) ends the loading. */
    public void onEvent(ErrorInfo error) {
        dismissLoading();
    }

    @Override
    protected void onContentReady(View contentView) {
    }

    @Override
    public boolean isTitleBarVisible() {
        setTitleRes(R.string.main_cooperation_title);
        // Every call to this method also sets the title, the close button and the right-hand
        // button.
        setLeftButton(R.drawable.icon_close_white_selector, false, new CooperationBackClickListener(this));
        setRightButton(R.string.remark, true, new CooperationFeedbackListener(this));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_above_cooperation;
    }

    /** The row needs no login, so the form shows to everyone. */
    @Override
    public boolean isBackEnabled() {
        return false;
    }
}
