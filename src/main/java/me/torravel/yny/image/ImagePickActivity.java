/*
 * Adds images to the shared ImageSelection list from a camera shot or from a gallery picker.
 * Tapping cancel or the empty space closes the screen at once. The gallery item opens the picker
 * limited to the remaining slots. The camera item first asks for camera and storage permission,
 * then creates a temp file and launches the camera to write into it. onActivityResult appends the
 * returned Uris and closes with RESULT_OK, or passes a non-OK code straight back.
 */
package me.torravel.yny.image;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.base.utils.image.MyGlideEngine;
import com.torravel.base.utils.permission.PermissionListener;
import com.nongwei.nongwapplication.R;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.util.List;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.utils.ToastUtils;

public class ImagePickActivity extends BaseActivity {

	@BindView(R.id.image_pick_space)
	View imagePickSpace;
	@BindView(R.id.image_pick_take_photo_tv)
	TextView imagePickTakePhotoTv;
	@BindView(R.id.image_pick_from_gallay_tv)
	TextView imagePickFromGallayTv;
	@BindView(R.id.image_pick_cancel_tv)
	TextView imagePickCancelTv;

	/**
	 * Target of the last capture, read in onActivityResult to add the shot.
	 */
	private Uri photoUri;
	private File photoFile;
	private boolean pickPortrait;//选择头像

	/**
	 * These request codes let onActivityResult tell a camera result from a gallery result.
	 */
	private static final int CAMERA_REQUEST_CODE = 0x01;
	private static final int GALLERY_REQUEST_CODE = 0x02;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pick);

		ButterKnife.bind(this);

		readPickPortrait();
		// The camera app may outlive this activity; its Uri comes back with the saved state.
		if (savedInstanceState != null) {
			photoUri = savedInstanceState.getParcelable("photoUri");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("photoUri", photoUri);
	}

	@Override
	protected void initSystemBar() {
		initFullSystemBar();
	}

	private void readPickPortrait() {
		pickPortrait = getIntent().getBooleanExtra("pickPortrait", false);
	}

	@OnClick({R.id.image_pick_cancel_tv, R.id.image_pick_from_gallay_tv, R.id.image_pick_take_photo_tv, R.id.image_pick_space})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.image_pick_cancel_tv:
			case R.id.image_pick_space:
				finish();
				// overridePendingTransition(0, 0) closes without an exit animation.
				overridePendingTransition(0, 0);
				break;
			case R.id.image_pick_from_gallay_tv:
				Picker.from(this)
					.count(pickPortrait ? 1 : ImageSelection.getRemainingCount())
					.setEngine(new MyGlideEngine())
					.forResult(GALLERY_REQUEST_CODE);
				break;
			case R.id.image_pick_take_photo_tv:
				requestCameraPermission();
				break;
		}
	}

	private void requestCameraPermission() {
		// Both permissions must be granted before capturePhoto runs. A denial only shows a toast,
		// and the screen stays open.
		requestRuntimePermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
			new PermissionListener() {
				@Override
				public void onGranted() {
					capturePhoto();
				}

				@Override
				public void onDenied(List<String> deniedPermission) {
					ToastUtils.showToast(mContext, "权限被拒绝");
				}

			});
	}

	private void capturePhoto() {
		// The timestamp gives each shot a fresh name, so the delete step only matters if a file
		// with the same name already exists.
		photoFile = new File(getExternalCacheDir(), "yny_photo_" + System.currentTimeMillis() + ".jpg");
		try {
			if (photoFile.exists()) photoFile.delete();
			photoFile.createNewFile();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				photoUri = FileProvider.getUriForFile(mContext, "com.nongwei.nongwapplication.fileprovider", photoFile);//通过FileProvider创建一个content类型的Uri
			} else {
				photoUri = Uri.fromFile(photoFile);
			}

			Intent intent = new Intent();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//7.0以上要加上这句表示允许系统打开这个uri
			intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			startActivityForResult(intent, CAMERA_REQUEST_CODE);
		} catch (Exception ex) {
			ex.printStackTrace();
			ToastUtils.showToast("拍摄初始化失败");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The raw code is set first, so a cancel closes the sheet with that code as its result.
		setResult(resultCode);
		if (resultCode != Activity.RESULT_OK) { finish(); return; }

		switch (requestCode) {
			case CAMERA_REQUEST_CODE:
				// A null photoUri adds nothing, but the screen still ends with RESULT_OK below.
				if (photoUri != null) {
					ImageSelection.addUri(photoUri);
				}
				break;
			case GALLERY_REQUEST_CODE:
				// addAllUris trims the list to MAX_COUNT if the picker returns more than the free
				// slots.
				List<Uri> pickedUris = PicturePickerUtils.obtainResult(data);
				ImageSelection.addAllUris(pickedUris);
				break;
		}
		// This replaces the raw code set earlier, so the caller sees RESULT_OK after either
		// source.
		setResult(Activity.RESULT_OK);
		finish();
	}

}
