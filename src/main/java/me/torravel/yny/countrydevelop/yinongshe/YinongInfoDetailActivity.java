/*
 * Shows the full details of one record that the caller passes in as a serialized intent extra.
 * start packs the bean under the key "yinongInfoBean", and onCreate then inflates the layout,
 * binds the views, reads the bean back under that key, wires the click listeners and fills the
 * views. Core fields (image, name, address, seal, code) are always written. Each optional section
 * (summary, service, business, WeChat, online store) is only switched to visible when its field is
 * non-empty. Tapping the online-store text opens the address it shows in the in-app web view.
 */
package me.torravel.yny.countrydevelop.yinongshe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.javabeans.YinongInfoBean;

public class YinongInfoDetailActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_iv)
    ImageView yinongInfoIv;
    @BindView(com.nongwei.nongwapplication.R.id.yn_name_tv)
    TextView ynNameTv;
    @BindView(com.nongwei.nongwapplication.R.id.local_iv)
    ImageView localIv;
    @BindView(com.nongwei.nongwapplication.R.id.address_tv)
    TextView addressTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_type_iv)
    ImageView yinongTypeIv;
    @BindView(com.nongwei.nongwapplication.R.id.id_tv)
    TextView idTv;
    @BindView(com.nongwei.nongwapplication.R.id.manager_name_tv)
    TextView managerNameTv;
    @BindView(com.nongwei.nongwapplication.R.id.messenger_name_tv)
    TextView messengerNameTv;
    @BindView(com.nongwei.nongwapplication.R.id.messenger_phone_tv)
    TextView messengerPhoneTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_preview_title_tv)
    TextView yinongInfoPreviewTitleTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_preview_tv)
    TextView yinongInfoPreviewTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_service_title_tv)
    TextView yinongInfoServiceTitleTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_service_tv)
    TextView yinongInfoServiceTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_business_title_tv)
    TextView yinongInfoBusinessTitleTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_business_tv)
    TextView yinongInfoBusinessTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_wechat_title_tv)
    TextView yinongInfoWechatTitleTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_wechat_iv)
    ImageView yinongInfoWechatIv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_wechat_name_tv)
    TextView yinongInfoWechatNameTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_wechat_ll)
    LinearLayout yinongInfoWechatLl;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_online_store_title_tv)
    TextView yinongInfoOnlineStoreTitleTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_online_store_tv)
    TextView yinongInfoOnlineStoreTv;
    /**
     * Read once in onCreate from the launching intent; null when the extra is absent, and then
     * populateViews leaves the layout as inflated.
     */
    private YinongInfoBean infoBean;

    /**
     * The bean travels as a Serializable extra, and the key must stay equal to the one read in
     * loadBeanFromIntent or the detail screen receives null.
     */
    public static void start(Context ctx, YinongInfoBean infoBean) {
        Intent intent = new Intent(ctx, YinongInfoDetailActivity.class);
        intent.putExtra("yinongInfoBean", infoBean);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_yinong_info_detail);
        // Binding must come before setListeners and populateViews, because both of them use the
        // bound view fields.
        ButterKnife.bind(this);
        loadBeanFromIntent();
        setListeners();
        populateViews();
    }

    private void loadBeanFromIntent() {
        infoBean = (YinongInfoBean) getIntent().getSerializableExtra("yinongInfoBean");
    }

    private void setListeners() {
        actionBar.setListener(this);
        // The lambda only forwards to openOnlineStore, so the click reads whatever URL
        // populateViews last wrote into the text view.
        yinongInfoOnlineStoreTv.setOnClickListener(v -> {
            openOnlineStore(v);
        });
    }

    private void openOnlineStore(View v) {
        // The URL is read from the text view rather than the bean; it is filled only when shopUrl
        // is non-empty, so a tap on an unfilled view opens nothing.
        String url = yinongInfoOnlineStoreTv.getText().toString();
        if (!TextUtils.isEmpty(url))
            WebViewActivity.startWebView(mContext, url, "", false);
    }

    private void populateViews() {
        // Without a bean, no view is touched and every optional section keeps its layout state.
        if (infoBean == null) return;
        YinongInfoBean.ContentBean.DetailBean bean = infoBean.getContent().getDetail();

        // An empty or null images field falls back to a fixed default image address, and the
        // placeholder drawable shows while Glide loads either one.
        String url = TextUtils.isEmpty(bean.getImages()) ? "http://cms.example/image/cms_default_image.jpg" : bean.getImages();
        Glide.with(mContext).load(url).placeholder(com.nongwei.nongwapplication.R.drawable.default_21).into(yinongInfoIv);

        ynNameTv.setText(bean.getYnName());

        // INVISIBLE rather than GONE keeps the address row's space, so the layout does not shift
        // when a record has no address.
        if (TextUtils.isEmpty(bean.getAddress())) {
            localIv.setVisibility(View.INVISIBLE);
            addressTv.setVisibility(View.INVISIBLE);
        } else {
            localIv.setVisibility(View.VISIBLE);
            addressTv.setVisibility(View.VISIBLE);
        }
        addressTv.setText(bean.getAddress());

        // The constant-first equals is null-safe: type "1" gets ic_seal_2, and any other value,
        // including null, gets ic_seal_1.
        int sealId = "1".equals(bean.getType()) ? com.nongwei.nongwapplication.R.drawable.ic_seal_2
                : com.nongwei.nongwapplication.R.drawable.ic_seal_1;
        yinongTypeIv.setImageResource(sealId);

        idTv.setText(TextUtils.concat("编码: ", bean.getId()));

        // The labelled person fields are written only when non-empty; otherwise each view keeps
        // whatever text the layout gave it.
        if (!TextUtils.isEmpty(bean.getManagerName()))
        managerNameTv.setText(TextUtils.concat("负责人: ", bean.getManagerName()));

        if (!TextUtils.isEmpty(bean.getMessengerName()))
        messengerNameTv.setText(TextUtils.concat("信息员: ", bean.getMessengerName()));

        if (!TextUtils.isEmpty(bean.getMessengerPhone()))
        messengerPhoneTv.setText(TextUtils.concat("信息员联系方式: ", bean.getMessengerPhone()));

        // Each section shows its title and its body together, so a record with an empty summary
        // shows neither of them.
        if (!TextUtils.isEmpty(bean.getSummary())){
            yinongInfoPreviewTitleTv.setVisibility(View.VISIBLE);
            yinongInfoPreviewTv.setVisibility(View.VISIBLE);
        yinongInfoPreviewTv.setText(bean.getSummary());}

        if (!TextUtils.isEmpty(bean.getServiceContent())) {
            yinongInfoServiceTitleTv.setVisibility(View.VISIBLE);
            yinongInfoServiceTv.setVisibility(View.VISIBLE);
            yinongInfoServiceTv.setText(bean.getServiceContent());
        }

        if (!TextUtils.isEmpty(bean.getBusiness())) {
            yinongInfoBusinessTitleTv.setVisibility(View.VISIBLE);
            yinongInfoBusinessTv.setVisibility(View.VISIBLE);
            yinongInfoBusinessTv.setText(bean.getBusiness());
        }

        // The WeChat block depends only on the name; the QR-style image inside it is optional.
        if (!TextUtils.isEmpty(bean.getWechatName())) {
            yinongInfoWechatTitleTv.setVisibility(View.VISIBLE);
            yinongInfoWechatLl.setVisibility(View.VISIBLE);
            yinongInfoWechatNameTv.setText(TextUtils.concat("微信公众号名称: ", bean.getWechatName()));

            // With an image, the name is centred next to it; without one, the name is left-aligned
            // so it does not float alone in the row.
            if (!TextUtils.isEmpty(bean.getWechatImg())) {
                yinongInfoWechatIv.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(bean.getWechatImg()).into(yinongInfoWechatIv);
                yinongInfoWechatNameTv.setGravity(Gravity.CENTER);
            } else {
                yinongInfoWechatNameTv.setGravity(Gravity.LEFT);
            }
        }

        // The shop address is both displayed and used as the click target in openOnlineStore.
        if (!TextUtils.isEmpty(bean.getShopUrl())){
            yinongInfoOnlineStoreTitleTv.setVisibility(View.VISIBLE);
        yinongInfoOnlineStoreTv.setVisibility(View.VISIBLE);
        yinongInfoOnlineStoreTv.setText(bean.getShopUrl());}
    }
}
