/*
 * Shows one image, given by URL, full screen in a pinch-zoom view. Callers open it through start,
 * which puts the URL in the "url" extra. onCreate binds the views, reads that extra and wires
 * listeners before loading, so imageUrl is set when Glide starts. Tapping the image or going back
 * closes the screen with the same fade pair that start used to open it.
 */
package me.torravel.yny.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;
import com.torravel.base.views.PinchImageView;

import me.torravel.yny.BaseActivity;

public class ImageActivity extends BaseActivity{

	@BindView(R.id.action_bar)
	CustomAcitonBar actionBar;
	@BindView(com.nongwei.nongwapplication.R.id.image_iv)
	PinchImageView imageIv;

	private String imageUrl;

	public static void start(Activity activity, String url) {
		Intent intent = new Intent(activity, ImageActivity.class);
		intent.putExtra("url", url);
		activity.startActivity(intent);
		activity.overridePendingTransition(com.nongwei.nongwapplication.R.anim.fade_in,
			com.nongwei.nongwapplication.R.anim.fade_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.nongwei.nongwapplication.R.layout.activity_image);

		ButterKnife.bind(this);

		readUrlFromIntent();

		setupListeners();

		loadImage();
	}

	private void loadImage() {
		// DiskCacheStrategy.ALL keeps both the downloaded source and the decoded result on disk,
		// so reopening the same URL can skip the network.
		Glide.with(mContext)
			.load(imageUrl)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(imageIv);
	}

	private void readUrlFromIntent() {
		imageUrl = getIntent().getStringExtra("url");
	}

	private void setupListeners() {
		actionBar.setListener(this);
		imageIv.setOnClickListener(this::onImageClick);
	}

	private void onImageClick(View v) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// The fade pair is applied right after finishing so that the close animates like the
		// opening.
		super.onBackPressed();
		overridePendingTransition(com.nongwei.nongwapplication.R.anim.fade_in,
			com.nongwei.nongwapplication.R.anim.fade_out);
	}

}
