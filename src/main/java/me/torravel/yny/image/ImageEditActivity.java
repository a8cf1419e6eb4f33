/*
 * Previews one image from the shared ImageSelection list, lets the user rotate it in 90-degree
 * steps and reports the choice to the caller. start passes the list index and current rotation as
 * extras and opens the screen for a result. onCreate reads them before the first preview.
 * Confirming returns delete=false, while the action bar's right text returns delete=true. Both
 * results carry the index and the final degree, and they are set before the screen closes.
 */
package me.torravel.yny.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torravel.base.R;
import com.torravel.base.utils.image.GlideBitmapRotateTransformation;
import com.torravel.base.views.CustomAcitonBar;

import me.torravel.yny.BaseActivity;

public class ImageEditActivity extends BaseActivity{

	@BindView(R.id.action_bar)
	CustomAcitonBar actionBar;
	@BindView(com.nongwei.nongwapplication.R.id.edit_iv)
	ImageView editIv;
	@BindView(com.nongwei.nongwapplication.R.id.rotate_tv)
	TextView rotateTv;
	@BindView(com.nongwei.nongwapplication.R.id.confirm_tv)
	TextView confirmTv;

	/**
	 * Position in ImageSelection.getSelectedUris(); 0 when the extra is absent.
	 */
	private int index;
	private int degree = 0;

	public static void start(Activity activity, int index, int degree, int requestCode) {
		Intent intent = new Intent(activity, ImageEditActivity.class);
		intent.putExtra("index", index);
		intent.putExtra("degree", degree);
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(com.nongwei.nongwapplication.R.anim.fade_in,
			com.nongwei.nongwapplication.R.anim.fade_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.nongwei.nongwapplication.R.layout.activity_image_edit);
		ButterKnife.bind(this);

		readIntentExtras();
		setupActionBar();
		showRotatedImage();
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		index = intent.getIntExtra("index", 0);
		degree = intent.getIntExtra("degree", 0);
	}

	private void setupActionBar() {
		actionBar.setListener(this);
	}

	@Override
	public void onRightTvClick() {
		super.onRightTvClick();
		finishWithResult(true);
	}

	@OnClick({com.nongwei.nongwapplication.R.id.confirm_tv, com.nongwei.nongwapplication.R.id.rotate_tv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case com.nongwei.nongwapplication.R.id.confirm_tv:
				finishWithResult(false);
				break;
			case com.nongwei.nongwapplication.R.id.rotate_tv:
				// Example: 180 becomes 270, then 270 wraps to 0 rather than 360. A start value
				// above 270 from the extras also resets to 0 on the next press.
				degree = degree >= 270 ? 0 : degree + 90;
				showRotatedImage();
				break;
		}
	}

	private void showRotatedImage() {
		Uri imageUri = null;
		// An index at or past the end of the list, for example after the list shrank, leaves
		// imageUri null and nothing is loaded.
		if (ImageSelection.getSelectedUris().size() > index) {
			imageUri = ImageSelection.getSelectedUris().get(index);
		}
		if (imageUri == null) return;

		// Each call reloads the original Uri and applies the whole angle, so rotations never stack
		// on a bitmap that is already turned.
		Glide.with(mContext)
			.load(imageUri)
			.diskCacheStrategy(DiskCacheStrategy.NONE)
			.transform(new GlideBitmapRotateTransformation(degree))
			.into(editIv);
	}

	private void finishWithResult(boolean delete) {
		Intent intent = new Intent();
		intent.putExtra("index", index);
		intent.putExtra("delete", delete);
		intent.putExtra("degree", degree);
		// The result must be set before onBackPressed finishes the activity, or the caller would
		// not receive it.
		setResult(Activity.RESULT_OK, intent);
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(com.nongwei.nongwapplication.R.anim.fade_in,
			com.nongwei.nongwapplication.R.anim.fade_out);
	}

}
